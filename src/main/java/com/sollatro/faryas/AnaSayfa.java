/*
 * Drives the app's home screen. It loads fonts and views, fills several sections from the Firebase
 * Realtime Database, and routes taps to dialogs or to other screens. In onCreate it finds its
 * views and starts one-shot reads: one shows a random tip, two show the newest entry of two lists,
 * and one reads the draw button's settings. It also picks a catalog image from the current month.
 * The contact, signup and draw dialogs share the fields ad, no, sehir, mesaj and danisman_dialog,
 * so each time a dialog opens it rebinds them, and the send handler reads the dialog built last.
 * Forms push new children under fixed database nodes, and most navigation starts another activity
 * and finishes this one.
 */
package com.sollatro.faryas;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollatro.faryas.adapters.UlasanlarAdapter;
import com.sollatro.faryas.adapters.anaSayfa_Adapter;
import com.sollatro.faryas.models.Yazilar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * All screen state lives in instance fields. Several fields are set only inside asynchronous
 * database callbacks, so any code that reads them depends on those reads having already completed.
 */
public class AnaSayfa extends AppCompatActivity {
    /**
     * Section headers, form buttons and list titles. All are found in onCreate and given a
     * typeface in yaziTipiAyarlari, and many of them also get the press tint from tiklama.
     */
    TextView txt_giris, t_y, t_h, t_u, txt_uyeOl, txt_hediye, txt_cekilis, txt_kayit, txt_mail, txt_danisman, txt_farmasi_bilgi, txt_bilgi, txt_web, txt_girisimci;
    TextView txt_yazilarSon, txt_haberler, txt_urun, txt_plan, txt_hesaplama_araclari, txt_urunbilgileri, txt_ulas, txt_tebrik;
    /**
     * Inputs of whichever form dialog was built most recently. Both danismanDialog and
     * cekilisDialog reassign these, and the send handlers read the fields when the button is
     * tapped.
     */
    EditText ad, no, sehir, mesaj;
    Button yolla, iptal;
    TextView no2;
    ImageView k_r;
    /**
     * Fourteen level rows, each made of an sv_n and a kz_n view. seviyeler opens the same dialog
     * for both views of a pair.
     */
    TextView sv_1, kz_1, sv_2, sv_3, kz_3, sv_4, kz_4, sv_5, kz_5, sv_6, kz_6, sv_7, kz_7, sv_8, kz_8, kz_2, sv_9, kz_9;
    TextView sv_10, kz_10, sv_11, kz_11, sv_12, kz_12, sv_13, kz_13, sv_14, kz_14;
    /**
     * tip4 is loaded from the asset tip5.otf. The other three typefaces are loaded from files
     * whose numbers match their names.
     */
    Typeface tip1, tip2, tip3, tip4;
    /**
     * Set when the instance is constructed and refers to this activity. It is used to build every
     * dialog and as the Picasso context.
     */
    Context context = this;
    Dialog danisman_dialog, sistem_dialog;
    TextView metin_gizlilik;
    Dialog Dialog_gizlilik;
    /**
     * Draw settings copied from the database by cekilisKontrol. They stay null until that callback
     * runs, and cekilisDialog reads cekilis_tarihi and cekilis_sartlari when the form opens.
     */
    String cekilis_sartlari, cekilis_kontrol, cekilis_tarihi;
    String cekilis_basligi;
    /**
     * Catalog number chosen by katalogOlusturucu from the current month. It holds 0 until a table
     * row matches.
     */
    int katalogSayaci;

    /**
     * These database handles are created during field initialization, before onCreate runs. Node
     * names, including spaces and Turkish letters, are used exactly as written, so every reader
     * and writer of these nodes must spell them the same way.
     */
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference dbRef = database.getReference("haberler");
    private DatabaseReference dbRef2 = database.getReference("yazilar");
    private DatabaseReference dbRef_ulasan = database.getReference("İletişim Kuranlar");
    private DatabaseReference dbRef_bilgi = database.getReference("Biliyor Musunuz");
    private DatabaseReference db_cekilis = database.getReference("Çekilişe Katılanlar");

    /**
     * Each of these lists holds at most one item, because the queries that fill them use
     * limitToLast(1). A new adapter is built on every callback.
     */
    private ArrayList<Yazilar> yazilar;
    private anaSayfa_Adapter listViewAdapter;
    private ListView listView_sonYazilar;

    private ArrayList<Yazilar> haberler;
    private anaSayfa_Adapter listViewAdapterHaber;
    private ListView listView_haberler;

    private ArrayList<Yazilar> ulasan; /* veri yolla */
    private UlasanlarAdapter veriyolla_adapter;

    /**
     * Banner ad view. It receives one load request in onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_sayfa);

        /*Actionbar*/
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Ana Sayfa");
        actionBar.setIcon(R.drawable.yonca2);
        actionBar.setDisplayShowHomeEnabled(true);

        /* katalog değişecek */
        k_r = findViewById(R.id.katalog_resim);

        // Requests a single banner with a default AdRequest. Its result is shown in the adView
        // taken from the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Fonts must be loaded before yaziTipiAyarlari runs and before any dialog opens, because
        // all of them apply these typefaces.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");
        tip4 = Typeface.createFromAsset(getAssets(), "tip5.otf");

        /* yazı tipi */
        txt_giris = findViewById(R.id.txt_giris);
        txt_girisimci = findViewById(R.id.txt_girisimci);
        t_y = findViewById(R.id.t_yazi);
        t_h = findViewById(R.id.t_haber);
        txt_yazilarSon = findViewById(R.id.txt_yazilarSon);
        txt_haberler = findViewById(R.id.txt_haberler);
        txt_urun = findViewById(R.id.txt_urun);
        txt_bilgi = findViewById(R.id.txt_bilgi);
        txt_farmasi_bilgi = findViewById(R.id.txt_farmasi_bilgi);
        txt_kayit = findViewById(R.id.txt_kayit);
        txt_uyeOl = findViewById(R.id.txt_uyeOl);
        txt_hediye = findViewById(R.id.txt_hediye);
        txt_cekilis = findViewById(R.id.txt_cekilis);
        txt_plan = findViewById(R.id.txt_plan);
        txt_urunbilgileri = findViewById(R.id.txt_urunbilgileri);
        txt_ulas = findViewById(R.id.txt_ulas);
        txt_hesaplama_araclari = findViewById(R.id.txt_hesaplama_araclari);
        txt_tebrik = findViewById(R.id.txt_tebrik);
        txt_mail = findViewById(R.id.txt_mail);
        txt_danisman = findViewById(R.id.txt_danisman);
        txt_web = findViewById(R.id.txt_web);

        // Each level has two views, and both are wired to the same case in seviyeler.
        sv_1 = findViewById(R.id.sv_1);
        kz_1 = findViewById(R.id.kz_1);
        sv_2 = findViewById(R.id.sv_2);
        kz_2 = findViewById(R.id.kz_2);
        sv_3 = findViewById(R.id.sv_3);
        kz_3 = findViewById(R.id.kz_3);
        sv_4 = findViewById(R.id.sv_4);
        kz_4 = findViewById(R.id.kz_4);
        sv_5 = findViewById(R.id.sv_5);
        kz_5 = findViewById(R.id.kz_5);
        sv_6 = findViewById(R.id.sv_6);
        kz_6 = findViewById(R.id.kz_6);
        sv_7 = findViewById(R.id.sv_7);
        kz_7 = findViewById(R.id.kz_7);
        sv_8 = findViewById(R.id.sv_8);
        kz_8 = findViewById(R.id.kz_8);
        sv_9 = findViewById(R.id.sv_9);
        kz_9 = findViewById(R.id.kz_9);
        sv_10 = findViewById(R.id.sv_10);
        kz_10 = findViewById(R.id.kz_10);
        sv_11 = findViewById(R.id.sv_11);
        kz_11 = findViewById(R.id.kz_11);
        sv_12 = findViewById(R.id.sv_12);
        kz_12 = findViewById(R.id.kz_12);
        sv_13 = findViewById(R.id.sv_13);
        kz_13 = findViewById(R.id.kz_13);
        sv_14 = findViewById(R.id.sv_14);
        kz_14 = findViewById(R.id.kz_14);

        // Starts only after txt_cekilis has been found, because the asynchronous callback sets
        // that view's text and visibility.
        cekilisKontrol();

        /* listview 1 */
        haberler = new ArrayList<Yazilar>();
        listView_haberler = findViewById(R.id.listView_haberler);
        /* listview 2 */
        yazilar = new ArrayList<Yazilar>();
        listView_sonYazilar = findViewById(R.id.listView_sonYazilar);

        /* metodlar */
        yaziTipiAyarlari();
        biliyorMusunuz();
        yaziOlustur();
        haberOlustur();

        // A tap on any news row opens the full news screen and finishes this one. The row position
        // is ignored, and the list only ever holds the newest item.
        listView_haberler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AnaSayfa.this, HaberlerActivity.class);
                startActivity(intent);
                AnaSayfa.this.finish();
            }
        });

        // Same pattern for the writings list: any row opens the full list screen, and this screen
        // closes.
        listView_sonYazilar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AnaSayfa.this, YazilarActivity.class);
                startActivity(intent);
                AnaSayfa.this.finish();
            }
        });

        // Two solid color frames, each lasting 400 ms, repeat without end because setOneShot is
        // false. The gift button therefore switches between the two colors every 0.8 s.
        final AnimationDrawable animationDrawable = new AnimationDrawable();
        Handler handler = new Handler();
        animationDrawable.addFrame(new ColorDrawable(this.getResources().getColor(R.color.kırmızı)), 400);//R.color.kırmızı
        animationDrawable.addFrame(new ColorDrawable(this.getResources().getColor(R.color.mor)), 400);//R.color.mor
        animationDrawable.setOneShot(false);
        txt_hediye.setBackgroundDrawable(animationDrawable);
        // start() is posted to run 100 ms later rather than called here. This way it runs after
        // onCreate has returned and the drawable is already the view's background.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        }, 100);

        // android.text.format.DateFormat gives the month name in the device's default locale.
        // katalogOlusturucu instead formats with a fixed Turkish locale, so the two can differ on
        // a non-Turkish device.
        String ay = (String) DateFormat.format("MMMM", new Date());
        txt_urun.setText(ay + " Ayı Kataloğu");


        // Opens the entrepreneur entry screen and removes this one from the back stack.
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AnaSayfa.this, GirisimciGirisi.class);
                startActivity(i);
                AnaSayfa.this.finish();
            }
        });


        // Tapping the catalog image opens the catalog screen and finishes this one.
        k_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnaSayfa.this, KatalogActivity.class);
                startActivity(intent);
                AnaSayfa.this.finish();
            }
        });

        // Must run after k_r has been found above, because katalog loads the downloaded image into
        // that view.
        katalogOlusturucu();

        // Only these views get the press tint. txt_giris, txt_kayit, txt_bilgi, txt_farmasi_bilgi
        // and the section headers keep their plain look when touched.
        tiklama(txt_uyeOl);
        tiklama(txt_hediye);
        tiklama(txt_cekilis);
        tiklama(txt_web);
        tiklama(txt_girisimci);
        tiklama(t_y);
        tiklama(t_h);
        tiklama(txt_mail);
        tiklama(txt_danisman);
        tiklama(sv_1);
        tiklama(kz_1);
        tiklama(sv_2);
        tiklama(kz_2);
        tiklama(sv_3);
        tiklama(kz_3);
        tiklama(sv_4);
        tiklama(kz_4);
        tiklama(sv_5);
        tiklama(kz_5);
        tiklama(sv_6);
        tiklama(kz_6);
        tiklama(sv_7);
        tiklama(kz_7);
        tiklama(sv_8);
        tiklama(kz_8);
        tiklama(sv_9);
        tiklama(kz_9);
        tiklama(sv_10);
        tiklama(kz_10);
        tiklama(sv_11);
        tiklama(kz_11);
        tiklama(sv_12);
        tiklama(kz_12);
        tiklama(sv_13);
        tiklama(kz_13);
        tiklama(sv_14);
        tiklama(kz_14);
    }

    /**
     * tip4 goes to the collapsible section headers that AcKapa handles, tip3 to the level rows and
     * small titles, and tip1 to the buttons and the tip text.
     */
    public void yaziTipiAyarlari(){
        txt_yazilarSon.setTypeface(tip4);
        txt_haberler.setTypeface(tip4);
        txt_urun.setTypeface(tip4);
        txt_plan.setTypeface(tip4);
        txt_urunbilgileri.setTypeface(tip4);
        txt_ulas.setTypeface(tip4);
        txt_hesaplama_araclari.setTypeface(tip4);
        txt_tebrik.setTypeface(tip4);

        txt_bilgi.setTypeface(tip3);
        txt_kayit.setTypeface(tip3);

        txt_farmasi_bilgi.setTypeface(tip1);

        txt_uyeOl.setTypeface(tip1);
        txt_hediye.setTypeface(tip1);
        txt_cekilis.setTypeface(tip1);
        txt_mail.setTypeface(tip1);
        txt_danisman.setTypeface(tip1);
        txt_web.setTypeface(tip1);

        t_h.setTypeface(tip3);
        txt_girisimci.setTypeface(tip1);

        txt_giris.setTypeface(tip3);
        t_y.setTypeface(tip3);

        sv_1.setTypeface(tip3);
        kz_1.setTypeface(tip3);

        sv_2.setTypeface(tip3);
        kz_2.setTypeface(tip3);
        sv_3.setTypeface(tip3);
        kz_3.setTypeface(tip3);
        sv_4.setTypeface(tip3);
        kz_4.setTypeface(tip3);
        sv_5.setTypeface(tip3);
        kz_5.setTypeface(tip3);
        sv_6.setTypeface(tip3);
        kz_6.setTypeface(tip3);
        sv_7.setTypeface(tip3);
        kz_7.setTypeface(tip3);
        sv_8.setTypeface(tip3);
        kz_8.setTypeface(tip3);
        sv_9.setTypeface(tip3);
        kz_9.setTypeface(tip3);
        sv_10.setTypeface(tip3);
        kz_10.setTypeface(tip3);
        sv_11.setTypeface(tip3);
        kz_11.setTypeface(tip3);
        sv_12.setTypeface(tip3);
        kz_12.setTypeface(tip3);
        sv_13.setTypeface(tip3);
        kz_13.setTypeface(tip3);
        sv_14.setTypeface(tip3);
        kz_14.setTypeface(tip3);
    }

    /**
     * Gives a view a pressed look. On touch down, a translucent black tint with alpha 0x77 is
     * drawn over the view's background, and touch up or cancel removes it. The listener returns
     * false, so the view's own touch handling still runs and taps still reach its click handler.
     */
    public void tiklama(final TextView txt){
        txt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // SRC_ATOP draws the tint only where the background already has pixels.
                        // invalidate() forces a redraw so the change shows at once.
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                    // Cancel also clears the tint, for example when a scrolling parent takes over
                    // the gesture. Without this the view could stay darkened.
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows one randomly chosen tip from the tip node. The read happens once and does not keep
     * listening for later changes.
     */
    public void biliyorMusunuz() {
        dbRef_bilgi.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // nextInt(n) gives a number from 0 to n-1, and the loop walks the children
                    // until the counter reaches it. For example, with 5 children and rnd = 3, the
                    // fourth child is shown and the method returns.
                    int rnd = (new Random().nextInt((int) dataSnapshot.getChildrenCount()));
                    int counter = 0;
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        if (counter == rnd) {
                            // The key is exactly "Bilgi: ", with a colon and a trailing space. A
                            // child without that key yields null.
                            String detay = data.child("Bilgi: ").getValue(String.class);
                            txt_farmasi_bilgi.setText(detay);
                            return;
                        }
                        counter++;
                    }
                }
            }

            // A failed read is ignored, and the tip text stays as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads only the child with the greatest key under yazilar, using orderByKey and
     * limitToLast(1). Firebase push keys sort by creation time, so this is the newest entry
     * whenever the keys come from push().
     */
    public void yaziOlustur() {
        // Points dbRef2 at the same path it already got during field setup.
        dbRef2 = FirebaseDatabase.getInstance().getReference().child("yazilar");
        Query lastQuery = dbRef2.orderByKey().limitToLast(1);
        lastQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared first so a repeated callback does not add duplicates. A new
                // adapter is then set on every read.
                yazilar.clear();
                for (DataSnapshot yazilar_child : dataSnapshot.getChildren()) {
                    // Firebase maps each child onto Yazilar by property name, so the child keys
                    // must match that class's fields or getters.
                    Yazilar value = yazilar_child.getValue(Yazilar.class);
                    yazilar.add(value);
                }
                listViewAdapter = new anaSayfa_Adapter(AnaSayfa.this, yazilar);
                listView_sonYazilar.setAdapter(listViewAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same single-newest-entry read as yaziOlustur, applied to the news node and its list.
     */
    public void haberOlustur() {
        dbRef = FirebaseDatabase.getInstance().getReference().child("haberler");
        Query lastQuery = dbRef.orderByKey().limitToLast(1);
        lastQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before refilling for the same reason as in yaziOlustur.
                haberler.clear();
                for (DataSnapshot haberler_child : dataSnapshot.getChildren()) {
                    Yazilar value = haberler_child.getValue(Yazilar.class);
                    haberler.add(value);
                }
                listViewAdapterHaber = new anaSayfa_Adapter(AnaSayfa.this, haberler);
                listView_haberler.setAdapter(listViewAdapterHaber);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        // Inflates the mn_as menu. The ids it contains are handled one by one in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.mn_as,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Refresh restarts the screen: finish() and then starting the same intent runs onCreate
        // again, along with every database read. The ifs are independent, but each id matches at
        // most one of them.
        if(id==R.id.yenile){
            Intent gecis=getIntent();
            finish();
            startActivity(gecis);
        }
        if(id==R.id.paylas){
            // Shares a plain-text message with the store link through a system chooser. This
            // screen stays open.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n " + "https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            startActivity(Intent.createChooser(intent, "Paylaş"));
        }
        if(id==R.id.gizlilik){
            gizlilikDialog();
        }
        // Only closes this screen, without starting another one.
        if(id==R.id.geri){
            this.finish();
        }
        if(id==R.id.site){
            Uri url = Uri.parse("http://uygulama-sitesi.example/");
            Intent intent1 = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent1);
        }
        // Opens the login screen and finishes this one.
        if(id==R.id.giris){
            Intent intent2 = new Intent(this,GirisActivity.class);
            startActivity(intent2);
            this.finish();
        }
        // Every branch still falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new privacy dialog on every call and keeps it in Dialog_gizlilik, so both button
     * handlers can dismiss that same instance.
     */
    private void gizlilikDialog(){
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);
        metin_gizlilik = Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);
        Button tamam = Dialog_gizlilik.findViewById(R.id.tamam);
        Button git = Dialog_gizlilik.findViewById(R.id.git);
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_gizlilik.dismiss();
            }
        });
        // Opens the policy page in a browser and then closes the dialog. If no browser is
        // installed, startActivity throws here, since nothing catches the error.
        git.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri url = Uri.parse("https://belgeler.example/gizlilik-politikasi");
                Intent i = new Intent(Intent.ACTION_VIEW, url);
                startActivity(i);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }

    /**
     * Shows the shared form dialog with the given title. amac is placed at the front of the stored
     * message so each entry records why it was sent, for example "(Üye olmak istiyor.)" when it
     * comes from kayit.
     */
    private void danismanDialog(final String amac, String baslik) {
        danisman_dialog = new Dialog(context);
        danisman_dialog.setContentView(R.layout.danismanlar);
        TextView t_d = danisman_dialog.findViewById(R.id.t_d);
        t_d.setTypeface(tip3);
        t_d.setText(baslik);
        ad = danisman_dialog.findViewById(R.id.ad);
        ad.setTypeface(tip3);
        no2 = danisman_dialog.findViewById(R.id.no2);
        no2.setTypeface(tip3);
        no = danisman_dialog.findViewById(R.id.no);
        // The watcher inserts formatting characters as the user types. Those characters count
        // toward the length check on send.
        no.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        no.setTypeface(tip3);
        sehir = danisman_dialog.findViewById(R.id.konu);
        sehir.setTypeface(tip3);
        mesaj = danisman_dialog.findViewById(R.id.mesaj);
        mesaj.setTypeface(tip1);
        yolla = danisman_dialog.findViewById(R.id.yolla);
        iptal = danisman_dialog.findViewById(R.id.iptal);
        yolla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: name, city, phone, message. The first empty field
                // shows its toast and nothing is saved. matches("") is true only for an empty
                // string, so a field holding only spaces passes.
                if (ad.getText().toString().matches("")){
                    Toast.makeText(AnaSayfa.this, "Lütfen isminizi girin!", Toast.LENGTH_SHORT).show();
                }else{
                    if (sehir.getText().toString().matches("")){
                        Toast.makeText(AnaSayfa.this, "Lütfen yaşadığınız şehri girin!", Toast.LENGTH_SHORT).show();
                    }else {
                        // The single | evaluates both sides. The text must be at least 8
                        // characters as shown, formatting included, so a 6-character entry such as
                        // "555 12" is rejected.
                        if (no.getText().toString().matches("") | no.length() < 8) {
                            Toast.makeText(AnaSayfa.this, "Size ulaşabilmemiz için numaranızı girin!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (mesaj.getText().toString().matches("")) {
                                Toast.makeText(AnaSayfa.this, "İletmek istediğiniz mesajı girin!", Toast.LENGTH_SHORT).show();
                            } else {
                                // The timestamp uses the default locale and time zone, with the
                                // pattern day/month/four-digit year and 24-hour hours:minutes.
                                Date currentTime = new Date();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                String formattedDate = sdf.format(currentTime);

                                // push() creates a new unique child key. The four fields are then
                                // written under it with four separate setValue calls.
                                String iletişimefekleme = dbRef_ulasan.push().getKey();
                                String ad_ = ad.getText().toString();
                                String numara = no.getText().toString();
                                String _sehir_ = sehir.getText().toString();
                                String mesaj_ = mesaj.getText().toString();
                                // Fields follow the post shape: baslik holds the name, yazar holds
                                // the number with a "0 " prefix, and tarih holds the city. metin
                                // holds amac, the message and the timestamp, separated by blank
                                // lines.
                                dbRef_ulasan.child(iletişimefekleme).child("baslik").setValue(ad_);
                                dbRef_ulasan.child(iletişimefekleme).child("yazar").setValue("0 " + numara);
                                dbRef_ulasan.child(iletişimefekleme).child("tarih").setValue(_sehir_);
                                dbRef_ulasan.child(iletişimefekleme).child("metin").setValue(amac + "\n\n" + mesaj_ + "\n\n" + formattedDate);

                                ulasan = new ArrayList<Yazilar>();
                                veriyolla_adapter = new UlasanlarAdapter(AnaSayfa.this, ulasan);
                                veriyolla_adapter.notifyDataSetChanged();

                                // The inputs are cleared and the success toast is shown right
                                // after the writes are issued. The code does not wait for the
                                // writes to finish.
                                ad.setText("");
                                no.setText("");
                                sehir.setText("");
                                mesaj.setText("");

                                Toast.makeText(AnaSayfa.this, "Mesajınız İletildi!", Toast.LENGTH_LONG).show();
                                danisman_dialog.dismiss();
                            }
                        }
                    }
                }
            }
        });
        // Cancel closes the dialog without saving anything and leaves the typed text behind in the
        // dismissed dialog.
        iptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                danisman_dialog.dismiss();
            }
        });
        danisman_dialog.show();
    }

    /**
     * Builds the draw form in danisman_dialog, reusing the same input fields. The title and rules
     * come from cekilisKontrol's fields, so they are only filled once that read has finished.
     */
    public void cekilisDialog(){
        danisman_dialog = new Dialog(context);
        danisman_dialog.setContentView(R.layout.cekilis);
        TextView t_d = danisman_dialog.findViewById(R.id.t_d);
        t_d.setTypeface(tip3);
        t_d.setText(cekilis_tarihi);
        ad = danisman_dialog.findViewById(R.id.ad);
        ad.setTypeface(tip3);
        no2 = danisman_dialog.findViewById(R.id.no2);
        no2.setTypeface(tip3);
        no = danisman_dialog.findViewById(R.id.no);
        no.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        no.setTypeface(tip3);
        sehir = danisman_dialog.findViewById(R.id.konu);
        sehir.setTypeface(tip3);
        mesaj = danisman_dialog.findViewById(R.id.mesaj);
        mesaj.setTypeface(tip1);
        // The rules are shown inside the message box. Concatenating a null value here produces the
        // text "null".
        mesaj.setText("ŞARTLAR:\n"+cekilis_sartlari);
        // Making the box non-focusable stops typing into it, and the send handler below does not
        // check it.
        mesaj.setFocusable(false);
        yolla = danisman_dialog.findViewById(R.id.yolla);
        iptal = danisman_dialog.findViewById(R.id.iptal);
        yolla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ad.getText().toString().matches("")){
                    Toast.makeText(AnaSayfa.this, "Lütfen isminizi girin!", Toast.LENGTH_SHORT).show();
                }else{
                    if (sehir.getText().toString().matches("")){
                        Toast.makeText(AnaSayfa.this, "Lütfen yaşadığınız şehri girin!", Toast.LENGTH_SHORT).show();
                    }else {
                        if (no.getText().toString().matches("") | no.length() < 8) {
                            Toast.makeText(AnaSayfa.this, "Size ulaşabilmemiz için numaranızı girin!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each entry is pushed under the same node that cekilisKontrol reads
                            // its settings from. The keys "Ad ", "Numara " and "Şehir " end with a
                            // space and must be matched exactly.
                            String cekilisekleme = db_cekilis.push().getKey();
                            String ad_ = ad.getText().toString();
                            String numara = no.getText().toString();
                            String _sehir_ = sehir.getText().toString();
                            db_cekilis.child(cekilisekleme).child("Ad ").setValue(ad_);
                            db_cekilis.child(cekilisekleme).child("Numara ").setValue("0 " + numara);
                            db_cekilis.child(cekilisekleme).child("Şehir ").setValue(_sehir_);

                            ulasan = new ArrayList<Yazilar>();
                            veriyolla_adapter = new UlasanlarAdapter(AnaSayfa.this, ulasan);
                            veriyolla_adapter.notifyDataSetChanged();

                            ad.setText("");
                            no.setText("");
                            sehir.setText("");
                            // The rules text is cleared together with the inputs, just before the
                            // dialog closes.
                            mesaj.setText("");
                            Toast.makeText(AnaSayfa.this, "KATILIM BAŞARILI!", Toast.LENGTH_LONG).show();
                            danisman_dialog.dismiss();
                        }
                    }
                }
            }
        });
        iptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                danisman_dialog.dismiss();
            }
        });
        danisman_dialog.show();
    }

    /**
     * Reads the draw settings from one child of the draw node. It shows or hides the draw button:
     * "kapalı" or an empty value hides it, "açık" shows it, and any other value leaves the
     * button's visibility unchanged.
     */
    public void cekilisKontrol() {
        db_cekilis.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // yalnızca ilk kayıttaki çekiliş ayarları okunur
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        // The setting keys end with a colon and are read exactly as written.
                        cekilis_kontrol = data.child("Çekiliş Butonu:").getValue(String.class);

                        cekilis_tarihi = data.child("Çekiliş Geçerlilik Tarihi:").getValue(String.class);

                        cekilis_sartlari = data.child("Çekiliş Şartları:").getValue(String.class);

                        cekilis_basligi = data.child("Çekiliş Butonu Yazısı:").getValue(String.class);
                        // The button label is set before the visibility check, so it is updated
                        // even when the button ends up hidden.
                        txt_cekilis.setText(cekilis_basligi);

                        // matches takes a regular expression. These literal words have no special
                        // characters, so each test works as an exact comparison.
                        if (cekilis_kontrol.matches("kapalı")) {
                            txt_cekilis.setVisibility(View.GONE);
                        }
                        if (cekilis_kontrol.matches("açık")) {
                            txt_cekilis.setVisibility(View.VISIBLE);
                        }
                        if (cekilis_kontrol.matches("")) {
                            txt_cekilis.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Dispatches on the tapped view's id. Mail opens a chooser for a send intent with a fixed
     * recipient and subject, the consultant item opens the contact form, and web opens the site in
     * a browser.
     */
    public void iletisim(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.txt_mail:
                String[]mail={"info@uygulama-sitesi.example"};
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setData(Uri.parse("mailto:"));
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, mail);
                email.putExtra(Intent.EXTRA_SUBJECT,"Farmasi Yaşam");
                email.putExtra(Intent.EXTRA_TEXT,"");
                // If the chooser starts, this screen finishes. If no activity can handle the
                // intent, a toast is shown and the screen stays open.
                try{
                    startActivity(Intent.createChooser(email,"E-Posta Gönder"));
                    finish();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "İşlem başarısız, daha sonra tekrar deneyin.", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.txt_danisman:
                // The amac text marks this entry as a plain contact request. The title is shown at
                // the top of the dialog.
                danismanDialog("(İletişim için form bıraktı.)","DANIŞMAN İLETİŞİM FORMU");
                break;

            case R.id.txt_web:
                // Opens the site in a browser. This screen stays open.
                Uri url = Uri.parse("http://uygulama-sitesi.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
                break;
        }
    }

    /**
     * The section title and its container both open the same full list, and this screen finishes.
     */
    public void listviewSayfaDegistirme(View view){
        int id=view.getId();
        switch (id){
            case R.id.t_yazi:
            case R.id.ll_yazilar:{
                startActivity(new Intent(this,YazilarActivity.class));
                this.finish();
                break;
            }
            case R.id.t_haber:
            case R.id.ll_haber:{
                startActivity(new Intent(this,HaberlerActivity.class));
                this.finish();
                break;
            }
        }
    }

    /**
     * Membership and free-sample requests share danismanDialog and differ only in the amac text
     * and the title. The draw button opens its own form instead.
     */
    public void kayit(View v) {
        int kayit = v.getId();
        switch (kayit) {
            case R.id.txt_uyeOl:
                danismanDialog("(Üye olmak istiyor.)","DANIŞMAN KAYIT FORMU");
                break;
            case R.id.txt_hediye:
                danismanDialog("(Ücretsiz katalog ve numune istiyor.)","ÜCRETSİZ ÜRÜN KAYIT FORMU");
                break;
            case R.id.txt_cekilis:
                cekilisDialog();
                break;
        }
    }


    /**
     * Renders the given layout into a bitmap through its drawing cache, saves it as
     * images/image.png in the app cache, and offers it to other apps through FileProvider. Each
     * call overwrites the same file.
     */
    public void resimOlarakPaylas(LinearLayout layoutName) {
        ImageView myImage = new ImageView(this);
        layoutName.buildDrawingCache();
        myImage.setImageBitmap(layoutName.getDrawingCache()); //myImage is a ImageView
        BitmapDrawable drawable = (BitmapDrawable) myImage.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        FileOutputStream stream = null;
        try {
            // The images folder is created if it is missing. mkdirs() does nothing when the folder
            // already exists.
            File dir = new File(getApplicationContext().getCacheDir(), "images");
            dir.mkdirs();
            stream = new FileOutputStream(dir + "/" + "image.png");
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the stack trace is printed and nothing is shared.
            return;
        }

        File dir2 = new File(getApplicationContext().getCacheDir(), "images");
        File dir = new File(dir2, "image.png");
        // The authority must match a FileProvider declared for the app, and the images folder must
        // be one of the paths it exposes. Otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.sollatro.faryas.fileprovider", dir);
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen app open the content URI. The MIME type comes from
            // the provider, which derives it from the .png name.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Uygulama Seç"));
        }
    }

    /**
     * Builds the URL of the first catalog page image from sayac and loads it into k_r with
     * Picasso. The placeholder drawable shows while the image loads and stays if loading fails,
     * for example when sayac is 0 and no such image exists.
     */
    public void katalog(int sayac){
        String url="https://cdn.farmasi.com.tr/onlinecatalog/"+sayac+"/shop/big/001.jpg";
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.farmasi)
                .error(R.drawable.farmasi)
                .into(k_r);
    }

    /**
     * Looks up the catalog number in a table of month-and-year strings. Each row is one month
     * after the row before it and one number higher, so twelve rows further down the number has
     * grown by twelve.
     */
    private void katalogOlusturucu() { //içinde bulunulan ay ve yıla göre katalog numarasını seçer.
        // The month name is written in Turkish whatever the device's language, as the strings below
        // are. "yy" keeps just two year digits. If no line matches, katalogSayaci keeps its earlier
        // value, which is 0 on a fresh instance, and that value is still passed to katalog().
        String tarih = new SimpleDateFormat("MMMM yy", new Locale("tr", "TR")).format(new Date());

        // Every line is checked even after a match. All the strings are distinct, so at most one
        // line can assign.
        if (tarih.equals("Ağustos 19")) katalogSayaci = 113;
        if (tarih.equals("Eylül 19")) katalogSayaci = 114;
        if (tarih.equals("Ekim 19")) katalogSayaci = 115;
        if (tarih.equals("Kasım 19")) katalogSayaci = 116;
        if (tarih.equals("Aralık 19")) katalogSayaci = 117;
        if (tarih.equals("Ocak 20")) katalogSayaci = 118;
        if (tarih.equals("Şubat 20")) katalogSayaci = 119;
        if (tarih.equals("Mart 20")) katalogSayaci = 120;
        if (tarih.equals("Nisan 20")) katalogSayaci = 121;
        if (tarih.equals("Mayıs 20")) katalogSayaci = 122;
        if (tarih.equals("Haziran 20")) katalogSayaci = 123;
        if (tarih.equals("Temmuz 20")) katalogSayaci = 124;
        if (tarih.equals("Ağustos 20")) katalogSayaci = 125;
        if (tarih.equals("Eylül 20")) katalogSayaci = 126;
        if (tarih.equals("Ekim 20")) katalogSayaci = 127;
        if (tarih.equals("Kasım 20")) katalogSayaci = 128;
        if (tarih.equals("Aralık 20")) katalogSayaci = 129;
        if (tarih.equals("Ocak 21")) katalogSayaci = 130;
        if (tarih.equals("Şubat 21")) katalogSayaci = 131;
        if (tarih.equals("Mart 21")) katalogSayaci = 132;
        if (tarih.equals("Nisan 21")) katalogSayaci = 133;
        if (tarih.equals("Mayıs 21")) katalogSayaci = 134;
        if (tarih.equals("Haziran 21")) katalogSayaci = 135;
        if (tarih.equals("Temmuz 21")) katalogSayaci = 136;
        if (tarih.equals("Ağustos 21")) katalogSayaci = 137;
        if (tarih.equals("Eylül 21")) katalogSayaci = 138;
        if (tarih.equals("Ekim 21")) katalogSayaci = 139;
        if (tarih.equals("Kasım 21")) katalogSayaci = 140;
        if (tarih.equals("Aralık 21")) katalogSayaci = 141;
        if (tarih.equals("Ocak 22")) katalogSayaci = 142;
        if (tarih.equals("Şubat 22")) katalogSayaci = 143;
        if (tarih.equals("Mart 22")) katalogSayaci = 144;
        if (tarih.equals("Nisan 22")) katalogSayaci = 145;
        if (tarih.equals("Mayıs 22")) katalogSayaci = 146;
        if (tarih.equals("Haziran 22")) katalogSayaci = 147;
        if (tarih.equals("Temmuz 22")) katalogSayaci = 148;
        if (tarih.equals("Ağustos 22")) katalogSayaci = 149;
        if (tarih.equals("Eylül 22")) katalogSayaci = 150;
        if (tarih.equals("Ekim 22")) katalogSayaci = 151;
        if (tarih.equals("Kasım 22")) katalogSayaci = 152;
        if (tarih.equals("Aralık 22")) katalogSayaci = 153;
        if (tarih.equals("Ocak 23")) katalogSayaci = 154;
        if (tarih.equals("Şubat 23")) katalogSayaci = 155;
        if (tarih.equals("Mart 23")) katalogSayaci = 156;
        if (tarih.equals("Nisan 23")) katalogSayaci = 157;
        if (tarih.equals("Mayıs 23")) katalogSayaci = 158;
        if (tarih.equals("Haziran 23")) katalogSayaci = 159;
        if (tarih.equals("Temmuz 23")) katalogSayaci = 160;
        if (tarih.equals("Ağustos 23")) katalogSayaci = 161;
        if (tarih.equals("Eylül 23")) katalogSayaci = 162;
        if (tarih.equals("Ekim 23")) katalogSayaci = 163;
        if (tarih.equals("Kasım 23")) katalogSayaci = 164;
        if (tarih.equals("Aralık 23")) katalogSayaci = 165;
        if (tarih.equals("Ocak 24")) katalogSayaci = 166;
        if (tarih.equals("Şubat 24")) katalogSayaci = 167;
        if (tarih.equals("Mart 24")) katalogSayaci = 168;
        if (tarih.equals("Nisan 24")) katalogSayaci = 169;
        if (tarih.equals("Mayıs 24")) katalogSayaci = 170;
        if (tarih.equals("Haziran 24")) katalogSayaci = 171;
        if (tarih.equals("Temmuz 24")) katalogSayaci = 172;
        if (tarih.equals("Ağustos 24")) katalogSayaci = 173;
        if (tarih.equals("Eylül 24")) katalogSayaci = 174;
        if (tarih.equals("Ekim 24")) katalogSayaci = 175;
        if (tarih.equals("Kasım 24")) katalogSayaci = 176;
        if (tarih.equals("Aralık 24")) katalogSayaci = 177;
        if (tarih.equals("Ocak 25")) katalogSayaci = 178;
        if (tarih.equals("Şubat 25")) katalogSayaci = 179;
        if (tarih.equals("Mart 25")) katalogSayaci = 180;
        if (tarih.equals("Nisan 25")) katalogSayaci = 181;
        if (tarih.equals("Mayıs 25")) katalogSayaci = 182;
        if (tarih.equals("Haziran 25")) katalogSayaci = 183;
        if (tarih.equals("Temmuz 25")) katalogSayaci = 184;
        if (tarih.equals("Ağustos 25")) katalogSayaci = 185;
        if (tarih.equals("Eylül 25")) katalogSayaci = 186;
        if (tarih.equals("Ekim 25")) katalogSayaci = 187;
        if (tarih.equals("Kasım 25")) katalogSayaci = 188;
        if (tarih.equals("Aralık 25")) katalogSayaci = 189;
        if (tarih.equals("Ocak 26")) katalogSayaci = 190;
        if (tarih.equals("Şubat 26")) katalogSayaci = 191;
        if (tarih.equals("Mart 26")) katalogSayaci = 192;
        if (tarih.equals("Nisan 26")) katalogSayaci = 193;
        if (tarih.equals("Mayıs 26")) katalogSayaci = 194;
        if (tarih.equals("Haziran 26")) katalogSayaci = 195;
        if (tarih.equals("Temmuz 26")) katalogSayaci = 196;
        if (tarih.equals("Ağustos 26")) katalogSayaci = 197;
        if (tarih.equals("Eylül 26")) katalogSayaci = 198;
        if (tarih.equals("Ekim 26")) katalogSayaci = 199;
        if (tarih.equals("Kasım 26")) katalogSayaci = 200;
        if (tarih.equals("Aralık 26")) katalogSayaci = 201;
        if (tarih.equals("Ocak 27")) katalogSayaci = 202;
        if (tarih.equals("Şubat 27")) katalogSayaci = 203;
        if (tarih.equals("Mart 27")) katalogSayaci = 204;
        if (tarih.equals("Nisan 27")) katalogSayaci = 205;
        if (tarih.equals("Mayıs 27")) katalogSayaci = 206;
        if (tarih.equals("Haziran 27")) katalogSayaci = 207;
        if (tarih.equals("Temmuz 27")) katalogSayaci = 208;
        if (tarih.equals("Ağustos 27")) katalogSayaci = 209;
        if (tarih.equals("Eylül 27")) katalogSayaci = 210;
        if (tarih.equals("Ekim 27")) katalogSayaci = 211;
        if (tarih.equals("Kasım 27")) katalogSayaci = 212;
        if (tarih.equals("Aralık 27")) katalogSayaci = 213;
        if (tarih.equals("Ocak 28")) katalogSayaci = 214;
        if (tarih.equals("Şubat 28")) katalogSayaci = 215;
        if (tarih.equals("Mart 28")) katalogSayaci = 216;
        if (tarih.equals("Nisan 28")) katalogSayaci = 217;
        if (tarih.equals("Mayıs 28")) katalogSayaci = 218;
        if (tarih.equals("Haziran 28")) katalogSayaci = 219;
        if (tarih.equals("Temmuz 28")) katalogSayaci = 220;
        if (tarih.equals("Ağustos 28")) katalogSayaci = 221;
        if (tarih.equals("Eylül 28")) katalogSayaci = 222;
        if (tarih.equals("Ekim 28")) katalogSayaci = 223;
        if (tarih.equals("Kasım 28")) katalogSayaci = 224;
        if (tarih.equals("Aralık 28")) katalogSayaci = 225;
        if (tarih.equals("Ocak 29")) katalogSayaci = 226;
        if (tarih.equals("Şubat 29")) katalogSayaci = 227;
        if (tarih.equals("Mart 29")) katalogSayaci = 228;
        if (tarih.equals("Nisan 29")) katalogSayaci = 229;
        if (tarih.equals("Mayıs 29")) katalogSayaci = 230;
        if (tarih.equals("Haziran 29")) katalogSayaci = 231;
        if (tarih.equals("Temmuz 29")) katalogSayaci = 232;
        if (tarih.equals("Ağustos 29")) katalogSayaci = 233;
        if (tarih.equals("Eylül 29")) katalogSayaci = 234;
        if (tarih.equals("Ekim 29")) katalogSayaci = 235;
        if (tarih.equals("Kasım 29")) katalogSayaci = 236;
        if (tarih.equals("Aralık 29")) katalogSayaci = 237;
        if (tarih.equals("Ocak 30")) katalogSayaci = 238;
        if (tarih.equals("Şubat 30")) katalogSayaci = 239;
        if (tarih.equals("Mart 30")) katalogSayaci = 240;
        if (tarih.equals("Nisan 30")) katalogSayaci = 241;
        if (tarih.equals("Mayıs 30")) katalogSayaci = 242;
        if (tarih.equals("Haziran 30")) katalogSayaci = 243;
        if (tarih.equals("Temmuz 30")) katalogSayaci = 244;
        if (tarih.equals("Ağustos 30")) katalogSayaci = 245;
        if (tarih.equals("Eylül 30")) katalogSayaci = 246;
        if (tarih.equals("Ekim 30")) katalogSayaci = 247;
        if (tarih.equals("Kasım 30")) katalogSayaci = 248;
        if (tarih.equals("Aralık 30")) katalogSayaci = 249;
        if (tarih.equals("Ocak 31")) katalogSayaci = 250;
        if (tarih.equals("Şubat 31")) katalogSayaci = 251;
        if (tarih.equals("Mart 31")) katalogSayaci = 252;
        if (tarih.equals("Nisan 31")) katalogSayaci = 253;
        if (tarih.equals("Mayıs 31")) katalogSayaci = 254;
        if (tarih.equals("Haziran 31")) katalogSayaci = 255;
        if (tarih.equals("Temmuz 31")) katalogSayaci = 256;
        if (tarih.equals("Ağustos 31")) katalogSayaci = 257;
        if (tarih.equals("Eylül 31")) katalogSayaci = 258;
        if (tarih.equals("Ekim 31")) katalogSayaci = 259;
        if (tarih.equals("Kasım 31")) katalogSayaci = 260;
        if (tarih.equals("Aralık 31")) katalogSayaci = 261;
        if (tarih.equals("Ocak 32")) katalogSayaci = 262;
        if (tarih.equals("Şubat 32")) katalogSayaci = 263;
        if (tarih.equals("Mart 32")) katalogSayaci = 264;
        if (tarih.equals("Nisan 32")) katalogSayaci = 265;
        if (tarih.equals("Mayıs 32")) katalogSayaci = 266;
        if (tarih.equals("Haziran 32")) katalogSayaci = 267;
        if (tarih.equals("Temmuz 32")) katalogSayaci = 268;
        if (tarih.equals("Ağustos 32")) katalogSayaci = 269;
        if (tarih.equals("Eylül 32")) katalogSayaci = 270;
        if (tarih.equals("Ekim 32")) katalogSayaci = 271;
        if (tarih.equals("Kasım 32")) katalogSayaci = 272;
        if (tarih.equals("Aralık 32")) katalogSayaci = 273;
        if (tarih.equals("Ocak 33")) katalogSayaci = 274;
        if (tarih.equals("Şubat 33")) katalogSayaci = 275;
        if (tarih.equals("Mart 33")) katalogSayaci = 276;
        if (tarih.equals("Nisan 33")) katalogSayaci = 277;
        if (tarih.equals("Mayıs 33")) katalogSayaci = 278;
        if (tarih.equals("Haziran 33")) katalogSayaci = 279;
        if (tarih.equals("Temmuz 33")) katalogSayaci = 280;
        if (tarih.equals("Ağustos 33")) katalogSayaci = 281;
        if (tarih.equals("Eylül 33")) katalogSayaci = 282;
        if (tarih.equals("Ekim 33")) katalogSayaci = 283;
        if (tarih.equals("Kasım 33")) katalogSayaci = 284;
        if (tarih.equals("Aralık 33")) katalogSayaci = 285;
        if (tarih.equals("Ocak 34")) katalogSayaci = 286;
        if (tarih.equals("Şubat 34")) katalogSayaci = 287;
        if (tarih.equals("Mart 34")) katalogSayaci = 288;
        if (tarih.equals("Nisan 34")) katalogSayaci = 289;
        if (tarih.equals("Mayıs 34")) katalogSayaci = 290;
        if (tarih.equals("Haziran 34")) katalogSayaci = 291;
        if (tarih.equals("Temmuz 34")) katalogSayaci = 292;
        if (tarih.equals("Ağustos 34")) katalogSayaci = 293;
        if (tarih.equals("Eylül 34")) katalogSayaci = 294;
        if (tarih.equals("Ekim 34")) katalogSayaci = 295;
        if (tarih.equals("Kasım 34")) katalogSayaci = 296;
        if (tarih.equals("Aralık 34")) katalogSayaci = 297;
        if (tarih.equals("Ocak 35")) katalogSayaci = 298;
        if (tarih.equals("Şubat 35")) katalogSayaci = 299;
        if (tarih.equals("Mart 35")) katalogSayaci = 300;
        if (tarih.equals("Nisan 35")) katalogSayaci = 301;
        if (tarih.equals("Mayıs 35")) katalogSayaci = 302;
        if (tarih.equals("Haziran 35")) katalogSayaci = 303;
        if (tarih.equals("Temmuz 35")) katalogSayaci = 304;
        if (tarih.equals("Ağustos 35")) katalogSayaci = 305;
        if (tarih.equals("Eylül 35")) katalogSayaci = 306;
        if (tarih.equals("Ekim 35")) katalogSayaci = 307;
        if (tarih.equals("Kasım 35")) katalogSayaci = 308;
        if (tarih.equals("Aralık 35")) katalogSayaci = 309;
        if (tarih.equals("Ocak 36")) katalogSayaci = 310;
        if (tarih.equals("Şubat 36")) katalogSayaci = 311;
        if (tarih.equals("Mart 36")) katalogSayaci = 312;
        if (tarih.equals("Nisan 36")) katalogSayaci = 313;
        if (tarih.equals("Mayıs 36")) katalogSayaci = 314;
        if (tarih.equals("Haziran 36")) katalogSayaci = 315;
        if (tarih.equals("Temmuz 36")) katalogSayaci = 316;
        if (tarih.equals("Ağustos 36")) katalogSayaci = 317;
        if (tarih.equals("Eylül 36")) katalogSayaci = 318;
        if (tarih.equals("Ekim 36")) katalogSayaci = 319;
        if (tarih.equals("Kasım 36")) katalogSayaci = 320;
        if (tarih.equals("Aralık 36")) katalogSayaci = 321;
        if (tarih.equals("Ocak 37")) katalogSayaci = 322;
        if (tarih.equals("Şubat 37")) katalogSayaci = 323;
        if (tarih.equals("Mart 37")) katalogSayaci = 324;
        if (tarih.equals("Nisan 37")) katalogSayaci = 325;
        if (tarih.equals("Mayıs 37")) katalogSayaci = 326;
        if (tarih.equals("Haziran 37")) katalogSayaci = 327;
        if (tarih.equals("Temmuz 37")) katalogSayaci = 328;
        if (tarih.equals("Ağustos 37")) katalogSayaci = 329;
        if (tarih.equals("Eylül 37")) katalogSayaci = 330;
        if (tarih.equals("Ekim 37")) katalogSayaci = 331;
        if (tarih.equals("Kasım 37")) katalogSayaci = 332;
        if (tarih.equals("Aralık 37")) katalogSayaci = 333;
        if (tarih.equals("Ocak 38")) katalogSayaci = 334;
        if (tarih.equals("Şubat 38")) katalogSayaci = 335;
        if (tarih.equals("Mart 38")) katalogSayaci = 336;
        if (tarih.equals("Nisan 38")) katalogSayaci = 337;
        if (tarih.equals("Mayıs 38")) katalogSayaci = 338;
        if (tarih.equals("Haziran 38")) katalogSayaci = 339;
        if (tarih.equals("Temmuz 38")) katalogSayaci = 340;
        if (tarih.equals("Ağustos 38")) katalogSayaci = 341;
        if (tarih.equals("Eylül 38")) katalogSayaci = 342;
        if (tarih.equals("Ekim 38")) katalogSayaci = 343;
        if (tarih.equals("Kasım 38")) katalogSayaci = 344;
        if (tarih.equals("Aralık 38")) katalogSayaci = 345;
        if (tarih.equals("Ocak 39")) katalogSayaci = 346;
        if (tarih.equals("Şubat 39")) katalogSayaci = 347;
        if (tarih.equals("Mart 39")) katalogSayaci = 348;
        if (tarih.equals("Nisan 39")) katalogSayaci = 349;
        if (tarih.equals("Mayıs 39")) katalogSayaci = 350;
        if (tarih.equals("Haziran 39")) katalogSayaci = 351;
        if (tarih.equals("Temmuz 39")) katalogSayaci = 352;
        if (tarih.equals("Ağustos 39")) katalogSayaci = 353;
        if (tarih.equals("Eylül 39")) katalogSayaci = 354;
        if (tarih.equals("Ekim 39")) katalogSayaci = 355;
        if (tarih.equals("Kasım 39")) katalogSayaci = 356;
        if (tarih.equals("Aralık 39")) katalogSayaci = 357;
        if (tarih.equals("Ocak 40")) katalogSayaci = 358;
        if (tarih.equals("Şubat 40")) katalogSayaci = 359;
        if (tarih.equals("Mart 40")) katalogSayaci = 360;
        if (tarih.equals("Nisan 40")) katalogSayaci = 361;
        if (tarih.equals("Mayıs 40")) katalogSayaci = 362;
        if (tarih.equals("Haziran 40")) katalogSayaci = 363;
        if (tarih.equals("Temmuz 40")) katalogSayaci = 364;
        if (tarih.equals("Ağustos 40")) katalogSayaci = 365;
        if (tarih.equals("Eylül 40")) katalogSayaci = 366;
        if (tarih.equals("Ekim 40")) katalogSayaci = 367;
        if (tarih.equals("Kasım 40")) katalogSayaci = 368;
        if (tarih.equals("Aralık 40")) katalogSayaci = 369;
        if (tarih.equals("Ocak 41")) katalogSayaci = 370;
        if (tarih.equals("Şubat 41")) katalogSayaci = 371;
        if (tarih.equals("Mart 41")) katalogSayaci = 372;
        if (tarih.equals("Nisan 41")) katalogSayaci = 373;
        if (tarih.equals("Mayıs 41")) katalogSayaci = 374;
        if (tarih.equals("Haziran 41")) katalogSayaci = 375;
        if (tarih.equals("Temmuz 41")) katalogSayaci = 376;
        if (tarih.equals("Ağustos 41")) katalogSayaci = 377;
        if (tarih.equals("Eylül 41")) katalogSayaci = 378;
        if (tarih.equals("Ekim 41")) katalogSayaci = 379;
        if (tarih.equals("Kasım 41")) katalogSayaci = 380;
        if (tarih.equals("Aralık 41")) katalogSayaci = 381;
        if (tarih.equals("Ocak 42")) katalogSayaci = 382;
        if (tarih.equals("Şubat 42")) katalogSayaci = 383;
        if (tarih.equals("Mart 42")) katalogSayaci = 384;
        if (tarih.equals("Nisan 42")) katalogSayaci = 385;
        if (tarih.equals("Mayıs 42")) katalogSayaci = 386;
        if (tarih.equals("Haziran 42")) katalogSayaci = 387;
        if (tarih.equals("Temmuz 42")) katalogSayaci = 388;
        if (tarih.equals("Ağustos 42")) katalogSayaci = 389;
        if (tarih.equals("Eylül 42")) katalogSayaci = 390;
        if (tarih.equals("Ekim 42")) katalogSayaci = 391;
        if (tarih.equals("Kasım 42")) katalogSayaci = 392;
        if (tarih.equals("Aralık 42")) katalogSayaci = 393;
        if (tarih.equals("Ocak 43")) katalogSayaci = 394;
        if (tarih.equals("Şubat 43")) katalogSayaci = 395;
        if (tarih.equals("Mart 43")) katalogSayaci = 396;
        if (tarih.equals("Nisan 43")) katalogSayaci = 397;
        if (tarih.equals("Mayıs 43")) katalogSayaci = 398;
        if (tarih.equals("Haziran 43")) katalogSayaci = 399;
        if (tarih.equals("Temmuz 43")) katalogSayaci = 400;
        if (tarih.equals("Ağustos 43")) katalogSayaci = 401;
        if (tarih.equals("Eylül 43")) katalogSayaci = 402;
        if (tarih.equals("Ekim 43")) katalogSayaci = 403;
        if (tarih.equals("Kasım 43")) katalogSayaci = 404;
        if (tarih.equals("Aralık 43")) katalogSayaci = 405;
        if (tarih.equals("Ocak 44")) katalogSayaci = 406;
        if (tarih.equals("Şubat 44")) katalogSayaci = 407;
        if (tarih.equals("Mart 44")) katalogSayaci = 408;
        if (tarih.equals("Nisan 44")) katalogSayaci = 409;
        if (tarih.equals("Mayıs 44")) katalogSayaci = 410;
        if (tarih.equals("Haziran 44")) katalogSayaci = 411;
        if (tarih.equals("Temmuz 44")) katalogSayaci = 412;
        if (tarih.equals("Ağustos 44")) katalogSayaci = 413;
        if (tarih.equals("Eylül 44")) katalogSayaci = 414;
        if (tarih.equals("Ekim 44")) katalogSayaci = 415;
        if (tarih.equals("Kasım 44")) katalogSayaci = 416;
        if (tarih.equals("Aralık 44")) katalogSayaci = 417;
        if (tarih.equals("Ocak 45")) katalogSayaci = 418;
        if (tarih.equals("Şubat 45")) katalogSayaci = 419;
        if (tarih.equals("Mart 45")) katalogSayaci = 420;
        if (tarih.equals("Nisan 45")) katalogSayaci = 421;
        if (tarih.equals("Mayıs 45")) katalogSayaci = 422;
        if (tarih.equals("Haziran 45")) katalogSayaci = 423;
        if (tarih.equals("Temmuz 45")) katalogSayaci = 424;
        if (tarih.equals("Ağustos 45")) katalogSayaci = 425;
        if (tarih.equals("Eylül 45")) katalogSayaci = 426;
        if (tarih.equals("Ekim 45")) katalogSayaci = 427;
        if (tarih.equals("Kasım 45")) katalogSayaci = 428;
        if (tarih.equals("Aralık 45")) katalogSayaci = 429;
        if (tarih.equals("Ocak 46")) katalogSayaci = 430;
        if (tarih.equals("Şubat 46")) katalogSayaci = 431;
        if (tarih.equals("Mart 46")) katalogSayaci = 432;
        if (tarih.equals("Nisan 46")) katalogSayaci = 433;
        if (tarih.equals("Mayıs 46")) katalogSayaci = 434;
        if (tarih.equals("Haziran 46")) katalogSayaci = 435;
        if (tarih.equals("Temmuz 46")) katalogSayaci = 436;
        if (tarih.equals("Ağustos 46")) katalogSayaci = 437;
        if (tarih.equals("Eylül 46")) katalogSayaci = 438;
        if (tarih.equals("Ekim 46")) katalogSayaci = 439;
        if (tarih.equals("Kasım 46")) katalogSayaci = 440;
        if (tarih.equals("Aralık 46")) katalogSayaci = 441;
        if (tarih.equals("Ocak 47")) katalogSayaci = 442;
        if (tarih.equals("Şubat 47")) katalogSayaci = 443;
        if (tarih.equals("Mart 47")) katalogSayaci = 444;
        if (tarih.equals("Nisan 47")) katalogSayaci = 445;
        if (tarih.equals("Mayıs 47")) katalogSayaci = 446;
        if (tarih.equals("Haziran 47")) katalogSayaci = 447;
        if (tarih.equals("Temmuz 47")) katalogSayaci = 448;
        if (tarih.equals("Ağustos 47")) katalogSayaci = 449;
        if (tarih.equals("Eylül 47")) katalogSayaci = 450;
        if (tarih.equals("Ekim 47")) katalogSayaci = 451;
        if (tarih.equals("Kasım 47")) katalogSayaci = 452;
        if (tarih.equals("Aralık 47")) katalogSayaci = 453;
        if (tarih.equals("Ocak 48")) katalogSayaci = 454;
        if (tarih.equals("Şubat 48")) katalogSayaci = 455;
        if (tarih.equals("Mart 48")) katalogSayaci = 456;
        if (tarih.equals("Nisan 48")) katalogSayaci = 457;
        if (tarih.equals("Mayıs 48")) katalogSayaci = 458;
        if (tarih.equals("Haziran 48")) katalogSayaci = 459;
        if (tarih.equals("Temmuz 48")) katalogSayaci = 460;
        if (tarih.equals("Ağustos 48")) katalogSayaci = 461;
        if (tarih.equals("Eylül 48")) katalogSayaci = 462;
        if (tarih.equals("Ekim 48")) katalogSayaci = 463;
        if (tarih.equals("Kasım 48")) katalogSayaci = 464;
        if (tarih.equals("Aralık 48")) katalogSayaci = 465;
        if (tarih.equals("Ocak 49")) katalogSayaci = 466;
        if (tarih.equals("Şubat 49")) katalogSayaci = 467;
        if (tarih.equals("Mart 49")) katalogSayaci = 468;
        if (tarih.equals("Nisan 49")) katalogSayaci = 469;
        if (tarih.equals("Mayıs 49")) katalogSayaci = 470;
        if (tarih.equals("Haziran 49")) katalogSayaci = 471;
        if (tarih.equals("Temmuz 49")) katalogSayaci = 472;
        if (tarih.equals("Ağustos 49")) katalogSayaci = 473;
        if (tarih.equals("Eylül 49")) katalogSayaci = 474;
        if (tarih.equals("Ekim 49")) katalogSayaci = 475;
        if (tarih.equals("Kasım 49")) katalogSayaci = 476;
        if (tarih.equals("Aralık 49")) katalogSayaci = 477;
        if (tarih.equals("Ocak 50")) katalogSayaci = 478;
        if (tarih.equals("Şubat 50")) katalogSayaci = 479;
        if (tarih.equals("Mart 50")) katalogSayaci = 480;
        if (tarih.equals("Nisan 50")) katalogSayaci = 481;
        if (tarih.equals("Mayıs 50")) katalogSayaci = 482;
        if (tarih.equals("Haziran 50")) katalogSayaci = 483;
        if (tarih.equals("Temmuz 50")) katalogSayaci = 484;
        if (tarih.equals("Ağustos 50")) katalogSayaci = 485;
        if (tarih.equals("Eylül 50")) katalogSayaci = 486;
        if (tarih.equals("Ekim 50")) katalogSayaci = 487;
        if (tarih.equals("Kasım 50")) katalogSayaci = 488;
        if (tarih.equals("Aralık 50")) katalogSayaci = 489;

        // Runs whether or not a row matched.
        katalog(katalogSayaci);
    }

    /**
     * Maps each level's pair of views to one dialog. The title and body come from string
     * resources, plus a requirement line and an earnings figure. Earnings use a dot as the
     * thousands separator and are passed as text, so "1.200" is shown as "Kazanç: 1.200 ₺".
     */
    public void seviyeler(final View view){
        int id = view.getId();
        switch (id) {
            case R.id.sv_1:
            case R.id.kz_1:
                seviyeDialog(getString(R.string.s1_baslik), getString(R.string.s1_icerik), "Gereken Seviye: % 3", "15");
                break;
            case R.id.sv_2:case R.id.kz_2:
                seviyeDialog(getString(R.string.s2_baslik), getString(R.string.s2_icerik), "Gereken Seviye: % 7", "105");
                break;
            case R.id.sv_3:
            case R.id.kz_3:
                seviyeDialog(getString(R.string.s3_baslik), getString(R.string.s3_icerik), "Gereken Seviye: % 11", "440");
                break;
            case R.id.sv_4:
            case R.id.kz_4:
                seviyeDialog(getString(R.string.s4_baslik), getString(R.string.s4_icerik), "Gereken Seviye: % 15", "1.200");
                break;
            case R.id.sv_5:
            case R.id.kz_5:
                seviyeDialog(getString(R.string.s5_baslik), getString(R.string.s5_icerik), "Gereken Seviye: % 18", "2.160");
                break;
            case R.id.sv_6:
            case R.id.kz_6:
                seviyeDialog(getString(R.string.s6_baslik), getString(R.string.s6_icerik), "Gereken Seviye: % 21", "3.780");
                break;
            case R.id.sv_7:
            case R.id.kz_7:
                // From level 7 on, the requirement line names a duration or a number of managers
                // instead of a percentage.
                seviyeDialog(getString(R.string.s7_baslik), getString(R.string.s7_icerik), "5 Aylık Müdürlük", "4.800");
                break;
            case R.id.sv_8:
            case R.id.kz_8:
                seviyeDialog(getString(R.string.s8_baslik), getString(R.string.s8_icerik), "Gereken Müdür: 2", "9.600");
                break;
            case R.id.sv_9:
            case R.id.kz_9:
                seviyeDialog(getString(R.string.s9_baslik), getString(R.string.s9_icerik), "Gereken Müdür: 4", "23.000");
                break;
            case R.id.sv_10:
            case R.id.kz_10:
                seviyeDialog(getString(R.string.s10_baslik), getString(R.string.s10_icerik), "Gereken Müdür: 8", "65.000");
                break;
            case R.id.sv_11:
            case R.id.kz_11:
                seviyeDialog(getString(R.string.s11_baslik), getString(R.string.s11_icerik), "Gereken Müdür: 12", "104.000");
                break;
            case R.id.sv_12:
            case R.id.kz_12:
                seviyeDialog(getString(R.string.s12_baslik), getString(R.string.s12_icerik), "Gereken Müdür: 16", "150.000");
                break;
            case R.id.sv_13:
            case R.id.kz_13:
                seviyeDialog(getString(R.string.s13_baslik), getString(R.string.s13_icerik), "Gereken Müdür: 20", "300.000");
                break;
            case R.id.sv_14:
            case R.id.kz_14:
                seviyeDialog(getString(R.string.s14_baslik), getString(R.string.s14_icerik), "Gereken Müdür: 30", "500.000");
                break;
        }
    }

    /**
     * Reuses the article dialog layout for a level. Earnings go into the date field, the
     * requirement into the author field, and the body text into the main text field.
     */
    public void seviyeDialog(String baslik, String metin, String zorluk, String kazanc) {
        sistem_dialog = new Dialog(context);
        sistem_dialog.setContentView(R.layout.dialog_yazilar);

        LinearLayout lin_0 = sistem_dialog.findViewById(R.id.lin0);
        TextView txt_baslik = sistem_dialog.findViewById(R.id.txt_baslik);
        TextView txt_tarih = sistem_dialog.findViewById(R.id.txt_tarih);
        TextView txt_yazar = sistem_dialog.findViewById(R.id.txt_yazar);
        TextView txt_metin = sistem_dialog.findViewById(R.id.txt_metin);
        ImageView resim = sistem_dialog.findViewById(R.id.resim);
        // The image's existing layout params are given a height of 0 before show(), so the image
        // takes up no space in this dialog.
        resim.getLayoutParams().height = 0;

        txt_baslik.setTypeface(tip1);

        txt_yazar.setTypeface(tip3);
        txt_tarih.setTypeface(tip3);

        txt_metin.setTypeface(tip1);

        txt_baslik.setText(baslik);
        // The lira sign is added here, so callers pass only the number text.
        txt_tarih.setText("Kazanç: " + kazanc + " ₺");
        txt_yazar.setText(zorluk);

        txt_metin.setText(metin);

        // The layout's t_urun view is relabelled as an OK button that just dismisses the dialog.
        TextView t_urun = sistem_dialog.findViewById(R.id.t_urun);
        t_urun.setText("Tamam");
        t_urun.setTypeface(tip3);
        t_urun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sistem_dialog.dismiss();
            }
        });
        sistem_dialog.show();
    }

    /**
     * Rows with a section toggle that section. Product info, calculators and greetings open their
     * own screens and finish this one.
     */
    public void AcKapa(View view) {
        // Header-to-section mapping: txt_yazilarSon toggles l1, txt_haberler toggles l2, txt_plan
        // toggles l3, txt_ulas toggles l5 and txt_urun toggles l6.
        int id = view.getId();
        switch (id) {
            case R.id.txt_yazilarSon:visibille(findViewById(R.id.l1), txt_yazilarSon);break;
            case R.id.txt_haberler:visibille(findViewById(R.id.l2), txt_haberler);break;
            case R.id.txt_plan:visibille(findViewById(R.id.l3), txt_plan);break;

            case R.id.txt_urunbilgileri:startActivity(new Intent(this,UrunActivity.class));this.finish();break;
            case R.id.txt_ulas:visibille(findViewById(R.id.l5), txt_ulas);break;
            case R.id.txt_hesaplama_araclari:startActivity(new Intent(this,Hesaplama.class));this.finish();break;
            case R.id.txt_tebrik:startActivity(new Intent(this,TebrikActivity.class));this.finish();break;
            case R.id.txt_urun:visibille(findViewById(R.id.l6), txt_urun);break;
        }
    }

    /**
     * Toggles a section and its arrow. A VISIBLE section becomes GONE with a down arrow, and a
     * GONE or INVISIBLE section becomes VISIBLE with an up arrow.
     */
    public void visibille(View l, TextView text) {
        if (l.getVisibility() == View.VISIBLE) {
            l.setVisibility(View.GONE);
            // Only the right-hand drawable is set. Passing 0 for the left, top and bottom slots
            // removes anything that was there before.
            text.setCompoundDrawablesWithIntrinsicBounds(0,0, android.R.drawable.arrow_down_float,0);//kapalıyken down, açıkken up
        } else {
            l.setVisibility(View.VISIBLE);
            text.setCompoundDrawablesWithIntrinsicBounds(0,0, android.R.drawable.arrow_up_float,0);
        }
    }
}
