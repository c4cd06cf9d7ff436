/*
 * Exercises the splash and home screen in Robolectric: each test opens a new activity with ac,
 * acts on views by id, and then checks the text shown, the dialog or toast raised, the intent
 * started next, or what was stored in the database. Data a screen reads is written before that
 * screen is opened, as in the second test. Tests that check stored data call bekle after the last
 * click and before oku. A screen change is judged by passing sonrakiEkran's intent to ekran and
 * comparing the result with the expected activity class, and several tests also check that the old
 * screen is finishing.
 */
package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/** The splash and the home screen's jobs. */
public class AnaSayfaTest extends UygulamaTesti {

    @Test
    public void acilisEkraniUcSaniyeSonraAnaSayfayaGecer() throws Exception {
        MainActivity splash = ac(MainActivity.class);
        assertEquals("Hoş Geldiniz", splash.getSupportActionBar().getTitle());
        // computeDurationHint counts the start offset and all repeats, so 3000 is the whole run of
        // anim1, not one pass.
        assertEquals(3000, splash.anim1.computeDurationHint());
        assertEquals(Animation.REVERSE, splash.anim1.getRepeatMode());
        assertEquals(AnaSayfa.class, ekran(sonrakiEkran(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anaSayfaBilgiyiSonYaziyiVeAyinKatalogunuGosterir() throws Exception {
        // Adds a second fact beside the screen's own text; the check below accepts either this
        // text or one beginning with Cildinizi, so the test does not depend on which fact is
        // picked.
        FirebaseDatabase.getInstance().getReference("Biliyor Musunuz").push().child("Bilgi: ").setValue("İkinci bilgi");
        // Builds a 200-character run of the letter a, longer than the 150 characters the row is
        // expected to show.
        String uzun = new String(new char[200]).replace('\0', 'a');
        ekle("yazilar", "En Yeni Yazı", "02/12/2026", uzun, "...");
        AnaSayfa ana = ac(AnaSayfa.class);

        String bilgi = metin(ana, R.id.txt_farmasi_bilgi);
        assertTrue(bilgi, bilgi.equals("İkinci bilgi") || bilgi.startsWith("Cildinizi"));
        ListView yazilar = ana.findViewById(R.id.listView_sonYazilar);
        assertEquals(1, yazilar.getAdapter().getCount());
        View satir = yazilar.getChildAt(0);
        assertEquals("En Yeni Yazı", metin(satir, R.id.txt_baslik));
        // The row cuts the body text: 200 characters go in and exactly 150 come out.
        assertEquals(150, metin(satir, R.id.txt_metin).length());
        ListView haberler = ana.findViewById(R.id.listView_haberler);
        assertEquals("Aralık Kataloğu Yayında", metin(haberler.getChildAt(0), R.id.txt_baslik));

        // The catalog number follows the month: 120 for March 2020, one more each month.
        Calendar now = Calendar.getInstance();
        // The MMMM pattern gives the month name in the device language, so this label follows both
        // the locale and the current month.
        assertEquals(DateFormat.format("MMMM", new Date()) + " Ayı Kataloğu", metin(ana, R.id.txt_urun));
        // Calendar.MONTH counts from 0, which is why 2 is subtracted: January 2021 gives 120 + 12
        // + 0 - 2 = 130, and December 2026 gives 120 + 72 + 11 - 2 = 201.
        int sayi = 120 + 12 * (now.get(Calendar.YEAR) - 2020) + now.get(Calendar.MONTH) - 2;
        assertEquals("https://cdn.farmasi.com.tr/onlinecatalog/" + sayi + "/shop/big/001.jpg", yuklenen(ana.k_r));

        // A post, the news heading and the catalog picture each start their own screen; the home
        // page is found finishing after the catalog tap.
        yazilar.performItemClick(satir, 0, 0);
        assertEquals(YazilarActivity.class, ekran(sonrakiEkran(ana)));
        tikla(ana, R.id.t_haber);
        assertEquals(HaberlerActivity.class, ekran(sonrakiEkran(ana)));
        tikla(ana, R.id.katalog_resim);
        assertEquals(KatalogActivity.class, ekran(sonrakiEkran(ana)));
        assertTrue(ana.isFinishing());
    }

    /**
     * Reads the text of a TextView inside a list row or any other view; a wrong id fails the test
     * with a null pointer, and a non-TextView id fails it with a cast error.
     */
    private static String metin(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bolumBasliklariAcarKapatirVeEkranlaraGider() throws Exception {
        AnaSayfa ana = ac(AnaSayfa.class);
        // A touch darkens each button's background while it is down: each needs one.
        for (View buton : new View[] {ana.txt_uyeOl, ana.txt_hediye, ana.txt_cekilis, ana.txt_web, ana.txt_girisimci,
                ana.t_y, ana.t_h, ana.txt_mail, ana.txt_danisman, ana.sv_1, ana.kz_14}) {
            // CANCEL follows DOWN so that no click fires and the pressed look is undone; nothing
            // is asserted, so the loop fails only if a touch listener throws.
            buton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            buton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        }
        // The posts section starts open: the first tap hides l1 and turns its arrow down, and the
        // second tap shows l1 again with the arrow up.
        tikla(ana, R.id.txt_yazilarSon);
        assertFalse(gorunur(ana, R.id.l1));
        // Index 2 of getCompoundDrawables is the drawable on the right-hand side of the text.
        assertEquals(android.R.drawable.arrow_down_float,
                shadowOf(ana.txt_yazilarSon.getCompoundDrawables()[2]).getCreatedFromResId());
        tikla(ana, R.id.txt_yazilarSon);
        assertTrue(gorunur(ana, R.id.l1));
        assertEquals(android.R.drawable.arrow_up_float,
                shadowOf(ana.txt_yazilarSon.getCompoundDrawables()[2]).getCreatedFromResId());
        tikla(ana, R.id.txt_plan);
        assertTrue(gorunur(ana, R.id.l3));
        tikla(ana, R.id.txt_urunbilgileri);
        assertEquals(UrunActivity.class, ekran(sonrakiEkran(ana)));
        tikla(ana, R.id.txt_hesaplama_araclari);
        assertEquals(Hesaplama.class, ekran(sonrakiEkran(ana)));
        tikla(ana, R.id.txt_tebrik);
        assertEquals(TebrikActivity.class, ekran(sonrakiEkran(ana)));
    }

    @Test
    public void seviyeDialoguSeviyeninKosulunuVeKazanciniGosterir() {
        AnaSayfa ana = ac(AnaSayfa.class);
        tikla(ana, R.id.txt_plan);
        tikla(ana, R.id.kz_4);
        Dialog dialog = sonDialog();
        assertEquals(ana.getString(R.string.s4_baslik), metin(dialog, R.id.txt_baslik));
        // The dialog reuses a layout with three text slots: the level title goes in txt_baslik,
        // the required share in txt_yazar, and the earnings in txt_tarih, with a dot as the
        // thousands separator (1.200 ₺).
        assertEquals("Gereken Seviye: % 15", metin(dialog, R.id.txt_yazar));
        assertEquals("Kazanç: 1.200 ₺", metin(dialog, R.id.txt_tarih));
        // t_urun is the button that closes this dialog.
        dialog.findViewById(R.id.t_urun).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void iletisimFormuAlanlariSirayslaDenetlerVeKaydeder() {
        AnaSayfa ana = ac(AnaSayfa.class);
        // The member and gift buttons open the same form layout, told apart only by the heading in
        // t_d; only the contact variant is filled in.
        tikla(ana, R.id.txt_uyeOl);
        assertEquals("DANIŞMAN KAYIT FORMU", metin(sonDialog(), R.id.t_d));
        tikla(ana, R.id.txt_hediye);
        assertEquals("ÜCRETSİZ ÜRÜN KAYIT FORMU", metin(sonDialog(), R.id.t_d));
        tikla(ana, R.id.txt_danisman);
        Dialog form = sonDialog();
        assertEquals("DANIŞMAN İLETİŞİM FORMU", metin(form, R.id.t_d));
        // Each row holds a field's id name, the value typed into it after the check, and the toast
        // expected while that field is still wrong. The form checks fields in this order and stops
        // at the first bad one. The phone row appears twice because the short number 555 12 is
        // still rejected with the same toast, and only the ten-digit number passes.
        String[][] adimlar = {
                {"ad", "Ayşe Yılmaz", "Lütfen isminizi girin!"},
                {"konu", "İzmir", "Lütfen yaşadığınız şehri girin!"},
                {"no", "555 12", "Size ulaşabilmemiz için numaranızı girin!"},
                {"no", "5551234567", "Size ulaşabilmemiz için numaranızı girin!"},
                {"mesaj", "Bilgi almak istiyorum", "İletmek istediğiniz mesajı girin!"}};
        // Each pass clicks send with only the fields filled so far, so the form must stay open and
        // name exactly the next missing field.
        for (String[] adim : adimlar) {
            form.findViewById(R.id.yolla).performClick();
            assertEquals(adim[2], toast());
            assertTrue(form.isShowing());
            ((EditText) form.findViewById(ana.getResources().getIdentifier(adim[0], "id", ana.getPackageName())))
                    .setText(adim[1]);
        }
        // The number is read before sending because a successful send empties the fields, as the
        // check on ad afterwards shows.
        String numara = ((EditText) form.findViewById(R.id.no)).getText().toString();
        form.findViewById(R.id.yolla).performClick();
        bekle();

        assertEquals("Mesajınız İletildi!", toast());
        assertFalse(form.isShowing());
        assertEquals("", ((EditText) form.findViewById(R.id.ad)).getText().toString());
        // The panel below lists exactly one entry, so the first child is the one just stored.
        DataSnapshot giris = oku("İletişim Kuranlar").getChildren().iterator().next();
        assertEquals("Ayşe Yılmaz", giris.child("baslik").getValue(String.class));
        // The form stores the name as baslik, the number with a leading "0 " as yazar, the city as
        // tarih, and the message after a fixed note as metin.
        assertEquals("0 " + numara, giris.child("yazar").getValue(String.class));
        assertEquals("İzmir", giris.child("tarih").getValue(String.class));
        assertTrue(giris.child("metin").getValue(String.class)
                .startsWith("(İletişim için form bıraktı.)\n\nBilgi almak istiyorum\n\n"));
        // VeriGirisi lists entries from the same node, so the stored contact must appear there as
        // its single row.
        ListView panel = ac(VeriGirisi.class).findViewById(R.id.ulasanlar_listview);
        assertEquals(1, panel.getAdapter().getCount());
    }

    @Test
    public void cekilisAyarGoreGorunurVeKatilimiKaydeder() {
        AnaSayfa ana = ac(AnaSayfa.class);
        assertEquals("Yılbaşı Çekilişine Katıl", metin(ana, R.id.txt_cekilis));
        assertTrue(gorunur(ana, R.id.txt_cekilis));
        tikla(ana, R.id.txt_cekilis);
        Dialog form = sonDialog();
        // The message box holds read-only terms, so only the name, city and phone are filled in.
        assertEquals("Son katılım: 31/12/2026", metin(form, R.id.t_d));
        assertTrue(metin(form, R.id.mesaj).startsWith("ŞARTLAR:\nKatılım ücretsizdir."));
        assertFalse(form.findViewById(R.id.mesaj).isFocusable());
        ((EditText) form.findViewById(R.id.ad)).setText("Can Demir");
        ((EditText) form.findViewById(R.id.konu)).setText("Bursa");
        ((EditText) form.findViewById(R.id.no)).setText("5321112233");
        form.findViewById(R.id.yolla).performClick();
        bekle();
        assertEquals("KATILIM BAŞARILI!", toast());
        DataSnapshot katilim = null;
        // The settings child !ayarlar lives in this same node, and Firebase orders keys so that !
        // sorts before every push key character; the last child is therefore the new entry.
        for (DataSnapshot giris : oku("Çekilişe Katılanlar").getChildren()) {
            katilim = giris;
        }
        // These keys end with a space; a lookup without the trailing space would find nothing.
        assertEquals("Can Demir", katilim.child("Ad ").getValue(String.class));
        assertTrue(katilim.child("Numara ").getValue(String.class).startsWith("0 532"));
        assertEquals("Bursa", katilim.child("Şehir ").getValue(String.class));

        // Turning the button setting to kapalı hides the raffle button the next time the home page
        // opens; the page that is already open is not checked.
        FirebaseDatabase.getInstance().getReference("Çekilişe Katılanlar").child("!ayarlar")
                .child("Çekiliş Butonu:").setValue("kapalı");
        assertFalse(gorunur(ac(AnaSayfa.class), R.id.txt_cekilis));
    }

    @Test
    public void iletisimBaglantilariDisUygulamalariAcar() throws Exception {
        AnaSayfa ana = ac(AnaSayfa.class);
        tikla(ana, R.id.txt_ulas);
        tikla(ana, R.id.txt_web);
        assertEquals("http://uygulama-sitesi.example/", sonrakiEkran(ana).getDataString());
        tikla(ana, R.id.txt_girisimci);
        assertEquals(GirisimciGirisi.class, ekran(sonrakiEkran(ana)));
        tikla(ana, R.id.txt_mail);
        // The mail link goes through a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = sonrakiEkran(ana).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@uygulama-sitesi.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(ana.isFinishing());
    }
}
