/*
 * Drives each screen's options menu through Robolectric's clickMenuItem and checks the intent or
 * dialog that each item leads to. The table test walks every screen. On most screens the giris
 * item starts GirisActivity; on the data-entry screens it shows a toast and stays. The geri item
 * then starts the row's parent screen or nothing, and every screen must be finishing afterwards.
 */
package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sollatro.faryas.VeriGir.BilgiGiris;
import com.sollatro.faryas.VeriGir.HaberGiris;
import com.sollatro.faryas.VeriGir.UrunGiris;
import com.sollatro.faryas.VeriGir.YaziGiris;

import org.junit.Test;

/** The options menu of every screen. */
public class MenuTest extends UygulamaTesti {

    @Test
    public void anaSayfaMenusununHerSecenegi() throws Exception {
        AnaSayfa ana = ac(AnaSayfa.class);
        shadowOf(ana).clickMenuItem(R.id.paylas);
        // Share goes through a chooser, and the intent it wraps carries text containing the app's
        // package id.
        Intent paylas = sonrakiEkran(ana).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.sollatro.faryas"));
        shadowOf(ana).clickMenuItem(R.id.site);
        assertEquals(Intent.ACTION_VIEW, sonrakiEkran(ana).getAction());

        shadowOf(ana).clickMenuItem(R.id.gizlilik);
        Dialog gizlilik = sonDialog();
        TextView metin = gizlilik.findViewById(R.id.metin_gizlilik);
        assertEquals(ana.getString(R.string.gizlilik_metni), metin.getText().toString());
        // The dialog text must use the activity's tip1 typeface.
        assertEquals(ana.tip1, metin.getTypeface());
        gizlilik.findViewById(R.id.tamam).performClick();
        assertFalse(gizlilik.isShowing());
        // The dialog is opened again because tamam closed the first one.
        shadowOf(ana).clickMenuItem(R.id.gizlilik);
        sonDialog().findViewById(R.id.git).performClick();
        // git opens the policy link and closes the dialog but leaves the home page running.
        assertEquals("https://belgeler.example/gizlilik-politikasi", sonrakiEkran(ana).getDataString());
        assertFalse(sonDialog().isShowing());
        assertFalse(ana.isFinishing());

        // yenile reloads by starting a new home page and finishing this one.
        shadowOf(ana).clickMenuItem(R.id.yenile);
        assertEquals(AnaSayfa.class, ekran(sonrakiEkran(ana)));
        assertTrue(ana.isFinishing());
        // A fresh activity is needed because the first is finishing.
        AnaSayfa ikinci = ac(AnaSayfa.class);
        shadowOf(ikinci).clickMenuItem(R.id.giris);
        assertEquals(GirisActivity.class, ekran(sonrakiEkran(ikinci)));
    }

    /** Where geri leads from each screen (null: the screen only closes), and giris from the admin screens. */
    @Test
    public void geriVeGirisHerEkranınKendiYolunuIzler() throws Exception {
        // Columns are the screen, where geri leads, and where giris leads. GirisimciGirisi's geri
        // starts nothing, even though its back key leads to the home page.
        Object[][] ekranlar = {
                {GirisimciGirisi.class, null, GirisActivity.class},
                {GirisActivity.class, AnaSayfa.class, GirisActivity.class},
                {HaberlerActivity.class, AnaSayfa.class, GirisActivity.class},
                {YazilarActivity.class, AnaSayfa.class, GirisActivity.class},
                {KatalogActivity.class, AnaSayfa.class, GirisActivity.class},
                {Hesaplama.class, AnaSayfa.class, GirisActivity.class},
                {PrimActivity.class, Hesaplama.class, GirisActivity.class},
                {TebrikActivity.class, AnaSayfa.class, GirisActivity.class},
                {UrunActivity.class, AnaSayfa.class, GirisActivity.class},
                {VeriGirisi.class, AnaSayfa.class, null},
                {BilgiGiris.class, VeriGirisi.class, null},
                {HaberGiris.class, VeriGirisi.class, null},
                {YaziGiris.class, VeriGirisi.class, null},
                {UrunGiris.class, VeriGirisi.class, null}};
        for (Object[] satir : ekranlar) {
            @SuppressWarnings("unchecked")
            Activity ekran = ac((Class<? extends Activity>) satir[0]);
            String ad = ekran.getClass().getSimpleName();
            shadowOf(ekran).clickMenuItem(R.id.giris);
            // A null giris target marks a data-entry screen: it answers with a toast, starts
            // nothing, and geri is then pressed on the same instance.
            if (satir[2] == null) {
                assertEquals(ad, "Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.", toast());
                assertNull(ad, sonrakiEkran(ekran));
                shadowOf(ekran).clickMenuItem(R.id.geri);
            } else {
                assertEquals(ad, satir[2], ekran(sonrakiEkran(ekran)));
                // giris has already started a screen, so a fresh instance is opened; the intent
                // read below then comes from geri alone.
                ekran = ac(ekran.getClass());
                shadowOf(ekran).clickMenuItem(R.id.geri);
            }
            Intent geri = sonrakiEkran(ekran);
            assertEquals(ad, satir[1], geri == null ? null : ekran(geri));
            // Every screen finishes after geri, whether or not it starts another screen.
            assertTrue(ad, ekran.isFinishing());
        }
    }
}
