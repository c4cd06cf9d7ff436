/*
 * Checks the picture screens: the monthly catalog, the product sticker board and the greeting
 * card. A picture is compared in one of three ways: by the resource its drawable was created from
 * (resimKaynagi), by the address yuklenen reports for a view, or by counting pixels of one colour
 * in the bitmap a share intent carries (paylasilanResim with renkSayisi). Gestures are built by
 * dokunus with one pointer per finger. Product pictures come from small one-colour PNG files
 * written by resimDosyasi.
 */
package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** The catalog, the product stickers and the greeting card, with the pictures they share. */
public class GorselTest extends UygulamaTesti {

    /**
     * Robolectric's shadow records the resource id that each drawable was created from.
     */
    private static int resimKaynagi(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds a MotionEvent with one pointer per row of parmaklar, giving pointer i the id i and
     * that row's x and y; all pointers share one timestamp.
     */
    private static MotionEvent dokunus(int action, float[][] parmaklar) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[parmaklar.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[parmaklar.length];
        for (int i = 0; i < parmaklar.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = parmaklar[i][0];
            coords[i].y = parmaklar[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // After the coordinates come the meta state and button state, an x and y precision of 1,
        // and then the device id, edge flags, source and flags, all 0.
        return MotionEvent.obtain(now, now, action, parmaklar.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void katalogAyinSayfalariniGosterirYakinlastirirVePaylasir() throws Exception {
        KatalogActivity katalog = ac(KatalogActivity.class);
        Calendar now = Calendar.getInstance();
        // For example, July 2024 has MONTH 6, so the number is 120 + 48 + 6 - 2 = 172.
        int sayi = 120 + 12 * (now.get(Calendar.YEAR) - 2020) + now.get(Calendar.MONTH) - 2;
        GridView izgara = katalog.findViewById(R.id.gridView);
        String[] sayfalar = ((ResimAdapter) izgara.getAdapter()).resims;
        // The grid always lists 200 pages, named with three digits from 001 to 200.
        assertEquals(200, izgara.getAdapter().getCount());
        assertEquals("https://cdn.farmasi.com.tr/onlinecatalog/" + sayi + "/shop/big/001.jpg", sayfalar[0]);
        assertEquals("https://cdn.farmasi.com.tr/onlinecatalog/" + sayi + "/shop/big/200.jpg", sayfalar[199]);

        PhotoView sayfa = katalog.findViewById(R.id.photo_view);
        assertEquals(sayfalar[0], yuklenen(sayfa));
        // The large view first shows simge and later switches to yukle; this waits, with a limit
        // of 500, for that switch before asserting it.
        bekle(() -> resimKaynagi(sayfa) == R.drawable.yukle, 500);
        assertEquals(R.drawable.yukle, resimKaynagi(sayfa));
        // A grid tap loads that page into the large view and puts simge back, so the same wait is
        // needed again.
        izgara.performItemClick(null, 1, 0);
        assertEquals(sayfalar[1], yuklenen(sayfa));
        assertEquals(R.drawable.simge, resimKaynagi(sayfa));
        bekle(() -> resimKaynagi(sayfa) == R.drawable.yukle, 500);
        assertEquals(R.drawable.yukle, resimKaynagi(sayfa));

        // A pinch: the first finger goes down, then the second as pointer index 1, then eight
        // moves each spread the fingers by 10 px per axis. The fingers start 100 px apart on each
        // axis and end 260 px apart, so the span grows 2.6 times.
        sayfa.dispatchTouchEvent(dokunus(MotionEvent.ACTION_DOWN, new float[][] {{100, 100}}));
        sayfa.dispatchTouchEvent(dokunus(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[][] {{100, 100}, {200, 200}}));
        for (int i = 1; i <= 8; i++) {
            sayfa.dispatchTouchEvent(dokunus(MotionEvent.ACTION_MOVE, new float[][] {{100 - 10 * i, 100 - 10 * i},
                    {200 + 10 * i, 200 + 10 * i}}));
        }
        // Only a zoom above 1.5 is required, which leaves room below the 2.6 that the fingers
        // spread.
        assertTrue("" + sayfa.getScaleX(), sayfa.getScaleX() > 1.5f);

        tikla(katalog, R.id.tpaylas);
        Bitmap resim = paylasilanResim(sonrakiEkran(katalog));
        // The shared bitmap must match the ktlg view's width and hold over 1000 pixels of rgb(229,
        // 57, 53).
        assertEquals(katalog.findViewById(R.id.ktlg).getWidth(), resim.getWidth());
        assertTrue(renkSayisi(resim, Color.rgb(229, 57, 53)) > 1000);
        tikla(katalog, R.id.txt_girisimci);
        assertEquals(GirisimciGirisi.class, ekran(sonrakiEkran(katalog)));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void baskaDildekiCihazdaDaAyinKatalogunuGosterir() throws Exception {
        Calendar now = Calendar.getInstance();
        String kapak = "https://cdn.farmasi.com.tr/onlinecatalog/"
                + (120 + 12 * (now.get(Calendar.YEAR) - 2020) + now.get(Calendar.MONTH) - 2) + "/shop/big/001.jpg";
        KatalogActivity katalog = ac(KatalogActivity.class);
        assertEquals(kapak, ((ResimAdapter) ((GridView) katalog.findViewById(R.id.gridView)).getAdapter()).resims[0]);
        AnaSayfa ana = ac(AnaSayfa.class);
        assertEquals(kapak, yuklenen(ana.k_r));
    }

    private static String resimDosyasi(String ad, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), ad);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static Bitmap paylas(UrunActivity urun) throws Exception {
        tikla(urun, R.id.py);
        return paylasilanResim(sonrakiEkran(urun));
    }

    @Test
    public void urunResimleriVeMetinEtiketOlurTasinirVePaylasilir() throws Exception {
        // Each product gets a name, a code, an empty third field and a local picture as its image
        // address.
        ekle("Ürünler", "Mavi Ruj", "1001", "", resimDosyasi("mavi.png", Color.BLUE));
        ekle("Ürünler", "Yeşil Far", "1002", "", resimDosyasi("yesil.png", Color.GREEN));
        UrunActivity urun = ac(UrunActivity.class);
        GridView izgara = urun.findViewById(R.id.gridView);
        assertEquals(2, izgara.getAdapter().getCount());

        // Each tap adds that product's picture to the board as a sticker, and the title and code
        // shown follow the last tap.
        izgara.performItemClick(null, 0, 0);
        resimleriBekle();
        izgara.performItemClick(null, 1, 0);
        resimleriBekle();
        assertEquals("Yeşil Far", metin(urun, R.id.urun_basligi));
        assertEquals("Ürün Kodu: 1002", metin(urun, R.id.urun_kodu));
        Bitmap ikiResim = paylas(urun);
        // Zero blue pixels show that the green sticker covers the blue one completely.
        assertEquals(0, renkSayisi(ikiResim, Color.BLUE));
        assertTrue(renkSayisi(ikiResim, Color.GREEN) > 1000);

        // The green sticker lies over the blue one: a drag moves it aside.
        View etiketler = urun.findViewById(R.id.stickerView);
        // The drag starts at the board's centre, where the top sticker sits, and ends 60 px to the
        // right, uncovering the blue sticker.
        float x = etiketler.getWidth() / 2f, y = etiketler.getHeight() / 2f;
        etiketler.dispatchTouchEvent(dokunus(MotionEvent.ACTION_DOWN, new float[][] {{x, y}}));
        etiketler.dispatchTouchEvent(dokunus(MotionEvent.ACTION_MOVE, new float[][] {{x + 60, y}}));
        etiketler.dispatchTouchEvent(dokunus(MotionEvent.ACTION_UP, new float[][] {{x + 60, y}}));
        tikla(urun, R.id.ekle);
        AlertDialog sor = (AlertDialog) sonDialog();
        // findEdit walks the dialog's whole view tree to reach its text field.
        EditText yazi = findEdit(sor.getWindow().getDecorView());
        yazi.setText("Yeni Yıl");
        sor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle();
        Bitmap hepsi = paylas(urun);
        assertTrue(renkSayisi(hepsi, Color.BLUE) > 1000);
        assertTrue(renkSayisi(hepsi, Color.GREEN) > 1000);
        // Black pixels come from the text sticker; the floor is only 50 because text covers far
        // less area than a picture does.
        assertTrue(renkSayisi(hepsi, Color.BLACK) > 50);

        // temizle removes the stickers, so neither the green picture nor the black text may
        // remain.
        tikla(urun, R.id.temizle);
        Bitmap bos = paylas(urun);
        assertEquals(0, renkSayisi(bos, Color.GREEN) + renkSayisi(bos, Color.BLACK));
    }

    /**
     * Searches depth-first, checking a group's children in order, and returns the first EditText
     * it meets, or null when there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tebrikKartiYazilanlariGosterirVePaylasir() throws Exception {
        TebrikActivity tebrik = ac(TebrikActivity.class);
        tikla(tebrik, R.id.button2);
        // Sharing before anything is typed gives a blank card to compare against later.
        Bitmap bos = paylasilanResim(sonrakiEkran(tebrik));
        yaz(tebrik, R.id.ad_soyad, "Ayşe Yılmaz");
        yaz(tebrik, R.id.seviye, "Altın");
        assertEquals("Ayşe Yılmaz", metin(tebrik, R.id.t2));
        // The level is shown inside quotes, with a space on each side of the word.
        assertEquals("\" Altın \"", metin(tebrik, R.id.t3));
        tikla(tebrik, R.id.button2);
        Bitmap kart = paylasilanResim(sonrakiEkran(tebrik));
        // The shared card has the metinkutusu view's height, and once text is typed its pixels
        // must differ from the blank card.
        assertEquals(tebrik.findViewById(R.id.metinkutusu).getHeight(), kart.getHeight());
        assertFalse(kart.sameAs(bos));
    }
}
