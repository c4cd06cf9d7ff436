/*
 * Covers Hesaplama's VAT and discount sections, PrimActivity's premium table, and the
 * GirisimciGirisi web page. A section opens when its heading is tapped; values are typed with yaz,
 * and a button runs the sum. Results are read as text in Turkish number format, with a comma
 * before the decimals. Missing or bad input raises a toast and leaves the earlier results on
 * screen.
 */
package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;

import org.junit.Test;

/** The VAT, discount and premium calculators, and the entrepreneur page. */
public class HesaplamaTest extends UygulamaTesti {

    @Test
    public void kdvHaricVeDahilHesaplanir() {
        Hesaplama hesap = ac(Hesaplama.class);
        tikla(hesap, R.id.txt_kdv);
        assertTrue(gorunur(hesap, R.id.l_kdv));
        // Each rate button writes its rate into edit_digerkdv, which also accepts a typed rate.
        tikla(hesap, R.id.rb1);
        assertEquals("1", metin(hesap, R.id.edit_digerkdv));
        tikla(hesap, R.id.rb8);
        assertEquals("8", metin(hesap, R.id.edit_digerkdv));
        tikla(hesap, R.id.rb18);
        assertEquals("18", metin(hesap, R.id.edit_digerkdv));

        yaz(hesap, R.id.edit_tutar, "100");
        // An empty rate is refused even when an amount is given.
        yaz(hesap, R.id.edit_digerkdv, "");
        tikla(hesap, R.id.btn_hsp);
        assertEquals("KDV Oranı Girişi Yapılmadı!", toast());
        yaz(hesap, R.id.edit_digerkdv, "18");
        tikla(hesap, R.id.btn_hsp);
        // As a net amount, 100 plus 18% gives 18 tax and 118 in total. As a gross amount, 100
        // already holds the tax, so the net is 100 / 1.18 = 84.745..., shown as 84,75, with 15,25
        // tax.
        assertEquals("100 18 118", metin(hesap, R.id.haric_tutar) + " " + metin(hesap, R.id.haric_kdv)
                + " " + metin(hesap, R.id.haric_toplam));
        assertEquals("84,75 15,25 100", metin(hesap, R.id.dahil_tutar) + " " + metin(hesap, R.id.dahil_kdv)
                + " " + metin(hesap, R.id.dahil_toplam));
        // Entering 118 makes the gross row give back exactly 100 and 18.
        yaz(hesap, R.id.edit_tutar, "118");
        tikla(hesap, R.id.btn_hsp);
        assertEquals("100 18 118", metin(hesap, R.id.dahil_tutar) + " " + metin(hesap, R.id.dahil_kdv)
                + " " + metin(hesap, R.id.dahil_toplam));

        // A lone dot counts as no amount, and the last results stay on screen.
        yaz(hesap, R.id.edit_tutar, ".");
        tikla(hesap, R.id.btn_hsp);
        assertEquals("Tutar Girişi Yapılmadı!", toast());
        assertEquals("118", metin(hesap, R.id.dahil_toplam));
        tikla(hesap, R.id.txt_kdv);
        assertFalse(gorunur(hesap, R.id.l_kdv));
    }

    @Test
    public void indirimSecilenOranlaHesaplanir() throws Exception {
        Hesaplama hesap = ac(Hesaplama.class);
        tikla(hesap, R.id.txt_puan);
        assertTrue(gorunur(hesap, R.id.l_puan));
        yaz(hesap, R.id.edit_katalog_fiyatı, "130");
        tikla(hesap, R.id.btn_puan_hsp);
        assertEquals("İndirim Oranı Seçilmedi!", toast());
        // A price of 130 at 30% gives 130 / 1.30 = 100, so the rate divides the price by one plus
        // the rate instead of taking 30% off, which would give 91.
        tikla(hesap, R.id.rb30);
        tikla(hesap, R.id.btn_puan_hsp);
        assertEquals("130 30 100", metin(hesap, R.id.tl_puan) + " " + metin(hesap, R.id.indirim) + " "
                + metin(hesap, R.id.katalog_fiyati));
        tikla(hesap, R.id.rb40);
        // The rate buttons form one group, so choosing 40 clears 30.
        assertFalse(((RadioButton) hesap.findViewById(R.id.rb30)).isChecked());
        yaz(hesap, R.id.edit_katalog_fiyatı, "140");
        tikla(hesap, R.id.btn_puan_hsp);
        // Here too, 140 / 1.40 gives 100.
        assertEquals("40 100", metin(hesap, R.id.indirim) + " " + metin(hesap, R.id.katalog_fiyati));
        // A single space is treated as an empty price.
        yaz(hesap, R.id.edit_katalog_fiyatı, " ");
        tikla(hesap, R.id.btn_puan_hsp);
        assertEquals("Katalog Fiyatı Girişi Yapılmadı!", toast());

        tikla(hesap, R.id.txt_prim_hesaplama);
        // Going to the premium screen closes the calculator, and pressing back on the premium
        // screen starts the calculator again.
        assertEquals(PrimActivity.class, ekran(sonrakiEkran(hesap)));
        assertTrue(hesap.isFinishing());
        PrimActivity prim = ac(PrimActivity.class);
        prim.onBackPressed();
        assertEquals(Hesaplama.class, ekran(sonrakiEkran(prim)));
    }

    @Test
    public void primSeviyeyeGoreSatirSatirHesaplanir() throws Exception {
        PrimActivity prim = ac(PrimActivity.class);
        // The rows stay hidden until a level is chosen.
        assertFalse(gorunur(prim, R.id.l0));
        tikla(prim, R.id.r21);
        assertEquals("Şimdi istenilen değerleri girin.", metin(prim, R.id.textView1));
        assertTrue(gorunur(prim, R.id.l0));
        assertFalse(gorunur(prim, R.id.l3));

        yaz(prim, R.id.ciro_0, "118");
        // With level r21 chosen, row 0 turns 118 into 16,80, while row 21 turns the same 118 into
        // 2,40; row 0's rate depends on the chosen level.
        assertEquals("16,80", metin(prim, R.id.kz_0));
        // Typing into the first row reveals l3 and the total line.
        assertTrue(gorunur(prim, R.id.l3));
        assertTrue(gorunur(prim, R.id.l_toplam));
        yaz(prim, R.id.ciro_21, "118");
        assertEquals("2,40", metin(prim, R.id.kz_21));
        tikla(prim, R.id.hspl);
        assertTrue(gorunur(prim, R.id.toplam));
        // The total adds the row results (16,80 + 2,40 = 19,20), and the turnover adds the inputs
        // (118 + 118 = 236,00).
        assertEquals("19,20", metin(prim, R.id.kz_toplam));
        assertEquals("Cironuz: 236,00 ₺", metin(prim, R.id.ciro_toplam));
        yaz(prim, R.id.ciro_21, "");
        // Clearing a row clears its result, and the next sum leaves that row out.
        assertEquals("", metin(prim, R.id.kz_21));
        tikla(prim, R.id.hspl);
        assertEquals("16,80", metin(prim, R.id.kz_toplam));
        assertEquals("Cironuz: 118,00 ₺", metin(prim, R.id.ciro_toplam));
        yaz(prim, R.id.ciro_21, ".");
        // A lone dot gives 0,00 instead of an error.
        assertEquals("0,00", metin(prim, R.id.kz_21));

        // tmz restarts the screen and drops the chosen level: in the new screen, row 0 gives 2,40
        // for 118 instead of 16,80.
        tikla(prim, R.id.tmz);
        assertEquals(PrimActivity.class, ekran(sonrakiEkran(prim)));
        assertTrue(prim.isFinishing());
        PrimActivity yeni = ac(PrimActivity.class);
        yaz(yeni, R.id.ciro_0, "118");
        assertEquals("2,40", metin(yeni, R.id.kz_0));
    }

    @Test
    public void girisimciSayfasiHesapSayfasiniYukler() throws Exception {
        GirisimciGirisi sayfa = ac(GirisimciGirisi.class);
        WebView web = sayfa.findViewById(R.id.webview);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page loads with JavaScript turned on, and back from it leads to the home page.
        assertEquals("https://www.farmasiint.com/pages/customer/account", shadowOf(web).getLastLoadedUrl());
        sayfa.onBackPressed();
        assertEquals(AnaSayfa.class, ekran(sonrakiEkran(sayfa)));
    }
}
