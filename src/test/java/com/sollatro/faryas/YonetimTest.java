/*
 * Drives the admin screens as a user would, through the shared helpers that type or tap and then
 * run the main looper, and checks both the screen and the in-memory database after each step. Each
 * test starts from the database's starting data, because the shared setup resets the database
 * instance, and the counts asserted here expect one starting entry under the article, news and
 * info nodes and none under the contact and product nodes. Tables of Object[] rows let one test
 * body serve several screens, reading each row's cells by position. Saves, lists and deletes are
 * checked against the same node, so a list that stops updating or a changed key order shows up as
 * a wrong count or a wrong last entry.
 */
package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.sollatro.faryas.VeriGir.BilgiGiris;
import com.sollatro.faryas.VeriGir.HaberGiris;
import com.sollatro.faryas.VeriGir.UrunGiris;
import com.sollatro.faryas.VeriGir.YaziGiris;
import com.sollatro.faryas.models.Yazilar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Admin login, the admin panel, content entry and the article and news lists. */
public class YonetimTest extends UygulamaTesti {

    /**
     * Fills both fields and then taps, and each step idles the main looper, so the toast and any
     * started screen are already recorded when the caller asserts.
     */
    private static void girisYap(GirisActivity giris, String ad, String sifre) {
        yaz(giris, R.id.edit_kull_adi, ad);
        yaz(giris, R.id.edit_sifre, sifre);
        tikla(giris, R.id.button);
    }

    /**
     * Wrong and empty credentials must both give the error toast and start nothing. Only the
     * matching pair opens VeriGirisi and stores the display name, and the login screen opened
     * again must show that pair prefilled.
     */
    @Test
    public void yoneticiGirisiSifreyiDenetlerVeAdiAktarir() throws Exception {
        GirisActivity giris = ac(GirisActivity.class);
        girisYap(giris, "selin", "yanlis");
        assertEquals("Kullanıcı Adı ya da Şifre Hatalı!", toast());
        assertNull(sonrakiEkran(giris));
        girisYap(giris, "", "");
        assertEquals("Kullanıcı Adı ya da Şifre Hatalı!", toast());
        assertNull(sonrakiEkran(giris));

        girisYap(giris, "selin", "SIFRE_PLACEHOLDER_2");
        assertEquals("Sayın Selin KAYA,\nHoş Geldiniz!", toast());
        assertEquals(VeriGirisi.class, ekran(sonrakiEkran(giris)));
        // The name is read back from the same preference file and key that the admin panel reads,
        // and the panel test below writes that key directly instead of logging in.
        assertEquals("Selin KAYA", giris.getSharedPreferences("adAktar", Context.MODE_PRIVATE).getString("adAktar", null));
        GirisActivity tekrar = ac(GirisActivity.class);
        assertEquals("selin", metin(tekrar, R.id.edit_kull_adi));
        assertEquals("SIFRE_PLACEHOLDER_2", metin(tekrar, R.id.edit_sifre));
    }

    /**
     * Writes a contact entry straight to the node, reusing the list fields: baslik holds the name,
     * yazar the phone number and tarih the city; the panel's dialog is expected to show name and
     * number joined by a newline.
     */
    private static void ulasan(String ad, String numara) {
        com.google.firebase.database.DatabaseReference ref =
                FirebaseDatabase.getInstance().getReference("İletişim Kuranlar").push();
        ref.child("baslik").setValue(ad);
        ref.child("yazar").setValue(numara);
        ref.child("tarih").setValue("İzmir");
        ref.child("metin").setValue("(Üye olmak istiyor.)");
        bekle();
    }

    @Test
    public void yonetimPaneliUlasanlariListelerVeUlasmayiSunar() throws Exception {
        // With no name stored, the panel is expected to show "Anonim Yazar"; the name is then
        // written with commit, which saves at once, so the next panel opened reads it.
        assertTrue(metin(ac(VeriGirisi.class), R.id.txt_giris).endsWith("Kullanıcı: Anonim Yazar"));
        RuntimeEnvironment.getApplication().getSharedPreferences("adAktar", Context.MODE_PRIVATE).edit().putString("adAktar", "Nur ÖZDEMİR").commit();
        ulasan("Ayşe", "0 5551234567");
        ulasan("Can", "0 5329876543");
        VeriGirisi panel = ac(VeriGirisi.class);
        assertTrue(metin(panel, R.id.txt_giris).endsWith("Kullanıcı: Nur ÖZDEMİR"));
        ListView liste = panel.findViewById(R.id.ulasanlar_listview);
        // The two entries are pushed in order and sort by their time-based keys, so Can, pushed
        // second, is row 1.
        assertEquals(2, liste.getAdapter().getCount());
        assertEquals("Can", ((Yazilar) liste.getAdapter().getItem(1)).getBaslik());

        // Each pass long-presses the first row again because a button press closes its dialog. The
        // clipboard, the address extra of the second started screen and the link of the third are
        // checked after the loop, so the buttons must act in this order: positive, neutral,
        // negative.
        int[] butonlar = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_NEGATIVE};
        List<Intent> acilan = new ArrayList<>();
        for (int buton : butonlar) {
            liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(0), 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Ayşe\n0 5551234567", shadowOf(dialog).getMessage().toString());
            dialog.getButton(buton).performClick();
            bekle();
            acilan.add(sonrakiEkran(panel));
        }
        ClipboardManager pano = (ClipboardManager) panel.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0 5551234567", pano.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("0 5551234567", acilan.get(1).getStringExtra("address"));
        // The link is checked only by its prefix, with the number as stored after 90.
        assertTrue(acilan.get(2).getDataString().startsWith("https://api.whatsapp.com/send?phone=90 5551234567"));

        // Each button gets a freshly opened panel, because getNextStartedActivity takes the
        // started intent off the queue, and one panel per button keeps the checks apart.
        int[] dugmeler = {R.id.blog_gir, R.id.haber_gir, R.id.bilgi_gir, R.id.urun_ekle};
        Class<?>[] ekranlar = {YaziGiris.class, HaberGiris.class, BilgiGiris.class, UrunGiris.class};
        for (int i = 0; i < dugmeler.length; i++) {
            VeriGirisi yeni = ac(VeriGirisi.class);
            // A touch darkens the button's background while it is down: each needs one.
            yeni.findViewById(dugmeler[i]).dispatchTouchEvent(
                    android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            tikla(yeni, dugmeler[i]);
            assertEquals(ekranlar[i], ekran(sonrakiEkran(yeni)));
        }
    }

    /**
     * Returns the field of the last child in key order, which for pushed keys is the entry pushed
     * most recently; it gives null for a node with no children or a last child without that field.
     */
    private static String sonMetin(DataSnapshot node, String alan) {
        String value = null;
        for (DataSnapshot child : node.getChildren()) {
            value = child.child(alan).getValue(String.class);
        }
        return value;
    }

    /** Long-presses the row and answers "SİL". */
    private static void sil(AdapterView<?> liste, int position) {
        // Passing null as the row view means the app's listener must work from the position alone.
        // The cast throws ClassCastException if the latest dialog is not a support-library
        // AlertDialog.
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, position, 0);
        ((android.support.v7.app.AlertDialog) sonDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle();
    }

    /**
     * Table columns: entry screen, node, title, text, link, author and date fields, save button,
     * list, back button and the expected delete toast.
     */
    @Test
    public void yaziVeHaberGirisiKaydederListelerVeSecileniSiler() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("adAktar", Context.MODE_PRIVATE).edit()
                .putString("adAktar", "Derya TAN").commit();
        Object[][] ekranlar = {
                {YaziGiris.class, "yazilar", R.id.baslik_blog, R.id.metin_blog, R.id.link_blog, R.id.yazar_blog,
                        R.id.tarih_blog, R.id.kaydet_blog, R.id.yazi_listView, R.id.geri_blog, "Blog Yazısı Silindi!"},
                {HaberGiris.class, "haberler", R.id.baslik_haber, R.id.metin_haber, R.id.link_haber, R.id.yazar_haber,
                        R.id.tarih_haber, R.id.kaydet_haber, R.id.haber_listView, R.id.geri_haber, "Haber Yazısı Silindi!"}};
        for (Object[] e : ekranlar) {
            @SuppressWarnings("unchecked")
            android.app.Activity giris = ac((Class<? extends android.app.Activity>) e[0]);
            assertEquals("Derya TAN", metin(giris, (Integer) e[5]));
            // The date field is expected to open with today's date as day/month/year.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), metin(giris, (Integer) e[6]));
            // Saves twice, first with an empty link and then with one; each save must clear the
            // title but keep the author.
            for (String link : new String[] {"", "https://resim.example/1.jpg"}) {
                yaz(giris, (Integer) e[2], "Yeni Başlık");
                yaz(giris, (Integer) e[3], "Yeni metin");
                yaz(giris, (Integer) e[4], link);
                tikla(giris, (Integer) e[7]);
                assertEquals("Kayıt Başarılı!", toast());
                assertEquals("", metin(giris, (Integer) e[2]));
                assertEquals("Derya TAN", metin(giris, (Integer) e[5]));
            }
            // Three children: the node's one starting entry plus the two saves.
            DataSnapshot kayitlar = oku((String) e[1]);
            assertEquals(3, kayitlar.getChildrenCount());
            // Skips the first child and takes the first later one titled "Yeni Başlık", which the
            // assertions treat as the empty-link save; that save is expected to store "...", and
            // the last child in key order must be the save with the link.
            DataSnapshot ilk = kayitlar.getChildren().iterator().next();
            DataSnapshot yeni = null;
            for (DataSnapshot k : kayitlar.getChildren()) {
                if (yeni == null && k != ilk && "Yeni Başlık".equals(k.child("baslik").getValue(String.class))) {
                    yeni = k;
                }
            }
            assertEquals("...", yeni.child("link").getValue(String.class));
            assertEquals("Derya TAN", yeni.child("yazar").getValue(String.class));
            assertEquals("https://resim.example/1.jpg", sonMetin(kayitlar, "link"));

            ListView liste = giris.findViewById((Integer) e[8]);
            assertEquals(3, liste.getAdapter().getCount());
            // Row 2 is expected to be the save with the link, so after the delete the last stored
            // link is "..." again; this holds only if the adapter lists children in key order.
            sil(liste, 2);
            assertEquals(e[10], toast());
            assertEquals(2, oku((String) e[1]).getChildrenCount());
            assertEquals("...", sonMetin(oku((String) e[1]), "link"));
            assertEquals(2, liste.getAdapter().getCount());
            // The back button must open the admin panel.
            tikla(giris, (Integer) e[9]);
            assertEquals(VeriGirisi.class, ekran(sonrakiEkran(giris)));
        }
    }

    /**
     * Saving the same text twice gives two entries, and the node is read by the field "Bilgi: ",
     * colon and space included, as the key the entry is stored under.
     */
    @Test
    public void bilgiGirisiKaydederListelerVeMetneGoreSiler() {
        BilgiGiris giris = ac(BilgiGiris.class);
        for (String bilgi : new String[] {"Su için.", "Uyuyun.", "Su için."}) {
            yaz(giris, R.id.bilgi_metni, bilgi);
            tikla(giris, R.id.kydt);
            assertEquals("Kayıt Başarılı!", toast());
        }
        assertEquals("Su için.", sonMetin(oku("Biliyor Musunuz"), "Bilgi: "));
        ListView liste = giris.findViewById(R.id.listBilgi);
        // Four rows: one starting entry plus three saves. Deleting row 1, the first "Su için.",
        // must leave two children, so both entries with that text go, and "Uyuyun." is the last
        // left.
        assertEquals(4, liste.getAdapter().getCount());
        sil(liste, 1);
        DataSnapshot kalan = oku("Biliyor Musunuz");
        assertEquals(2, kalan.getChildrenCount());
        assertEquals("Uyuyun.", sonMetin(kalan, "Bilgi: "));
        assertEquals(2, liste.getAdapter().getCount());
    }

    /**
     * Here tarih_urun holds the product code, and an empty link is expected to be stored as ".",
     * not the "..." of the article and news screens.
     */
    @Test
    public void urunGirisiKaydederIzgaradaGosterirDoldururVeSiler() {
        UrunGiris giris = ac(UrunGiris.class);
        String[][] urunler = {{"Ruj", "1001", ""}, {"Maskara", "1002", "file:///yok.png"}, {"Ruj", "1003", ""}};
        for (String[] urun : urunler) {
            yaz(giris, R.id.baslik_urun, urun[0]);
            yaz(giris, R.id.tarih_urun, urun[1]);
            yaz(giris, R.id.link_urun, urun[2]);
            tikla(giris, R.id.kaydet_urun);
            assertEquals("Kayıt Başarılı!", toast());
            assertEquals("", metin(giris, R.id.tarih_urun));
        }
        DataSnapshot kayitlar = oku("Ürünler");
        // The count of three below shows the node starts empty, so the first child is the first
        // save, Ruj with an empty link.
        assertEquals(".", kayitlar.getChildren().iterator().next().child("link").getValue(String.class));
        android.widget.GridView izgara = giris.findViewById(R.id.gridView);
        assertEquals(3, izgara.getAdapter().getCount());
        izgara.measure(480, 800);
        izgara.layout(0, 0, 480, 800);
        assertEquals("Maskara", ((android.widget.TextView) izgara.getAdapter().getView(1, null, izgara)
                .findViewById(R.id.txt_baslik)).getText().toString());

        // Tapping a cell is expected to copy its title, code and link back into the entry fields.
        izgara.performItemClick(null, 1, 0);
        assertEquals("Maskara", metin(giris, R.id.baslik_urun));
        assertEquals("1002", metin(giris, R.id.tarih_urun));
        assertEquals("file:///yok.png", metin(giris, R.id.link_urun));
        // Unlike the info screen, deleting cell 0 removes only the first Ruj: two remain and the
        // last is still code 1003.
        sil(izgara, 0);
        assertEquals("Ürün Silindi!", toast());
        assertEquals(2, oku("Ürünler").getChildrenCount());
        assertEquals("1003", sonMetin(oku("Ürünler"), "tarih"));
        assertEquals(2, izgara.getAdapter().getCount());
    }

    /**
     * For each public list screen, adding a child and then removing one must each change the row
     * count through the screen's own listener, without reopening the screen.
     */
    @Test
    public void yaziVeHaberListeleriGuncellenirVeAyrintiResimOlarakPaylasilir() throws Exception {
        Object[][] ekranlar = {{YazilarActivity.class, "yazilar", R.id.listView_yazi},
                {HaberlerActivity.class, "haberler", R.id.listView_haber}};
        for (Object[] e : ekranlar) {
            @SuppressWarnings("unchecked")
            android.app.Activity liste = ac((Class<? extends android.app.Activity>) e[0]);
            ListView view = liste.findViewById((Integer) e[2]);
            assertEquals(1, view.getAdapter().getCount());
            ekle((String) e[1], "İkinci", "03/12/2026", "İkinci metin", "");
            assertEquals(2, view.getAdapter().getCount());
            // The first child is the starting entry, so after its removal row 0 is the "İkinci"
            // entry added above.
            DataSnapshot ilk = oku((String) e[1]).getChildren().iterator().next();
            ilk.getRef().removeValue();
            bekle();
            assertEquals(1, view.getAdapter().getCount());

            view.performItemClick(null, 0, 0);
            android.app.Dialog ayrinti = sonDialog();
            assertEquals("İkinci", metin(ayrinti, R.id.txt_baslik));
            assertEquals("03/12/2026", metin(ayrinti, R.id.txt_tarih));
            assertEquals("Test Yazarı", metin(ayrinti, R.id.txt_yazar));
            assertEquals("İkinci metin", metin(ayrinti, R.id.txt_metin));
            // Picasso loads the detail dialog's picture late, so the share tap waits for it. The
            // shared PNG must have the size of the dialog's lin0 view, and the dialog must be
            // closed after sharing.
            resimleriBekle();
            ayrinti.findViewById(R.id.t_urun).performClick();
            Bitmap resim = paylasilanResim(sonrakiEkran(liste));
            android.view.View lin0 = ayrinti.findViewById(R.id.lin0);
            assertEquals(lin0.getWidth(), resim.getWidth());
            assertEquals(lin0.getHeight(), resim.getHeight());
            assertFalse(ayrinti.isShowing());
        }
    }

    /**
     * Builds each screen, destroys it, then writes to the node it showed. An adapter count
     * unchanged after the write shows that the screen stopped listening when destroyed.
     */
    @Test
    public void kapananEkranVeriyiDinlemeyiBirakir() {
        Object[][] ekranlar = {{HaberlerActivity.class, "haberler", R.id.listView_haber},
                {YazilarActivity.class, "yazilar", R.id.listView_yazi}, {UrunActivity.class, "Ürünler", R.id.gridView},
                {HaberGiris.class, "haberler", R.id.haber_listView}, {YaziGiris.class, "yazilar", R.id.yazi_listView},
                {UrunGiris.class, "Ürünler", R.id.gridView}, {BilgiGiris.class, "Biliyor Musunuz", R.id.listBilgi}};
        for (Object[] e : ekranlar) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends android.app.Activity> ekran =
                    Robolectric.buildActivity((Class<? extends android.app.Activity>) e[0]).setup();
            bekle();
            AdapterView<?> liste = ekran.get().findViewById((Integer) e[2]);
            int sayi = liste.getAdapter().getCount();
            // The write comes only after destroy; ekle then runs the looper, so a listener still
            // registered would be handed a fresh snapshot and change the count.
            ekran.pause().stop().destroy();
            ekle((String) e[1], "Sonra", "04/12/2026", "Kapandıktan sonra", "...");
            assertEquals(e[0].toString(), sayi, liste.getAdapter().getCount());
        }
    }
}
