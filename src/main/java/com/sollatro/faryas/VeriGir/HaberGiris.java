/*
 * Lets a user write news items into the "haberler" node of a Firebase Realtime Database and delete
 * them again. onCreate fills in the author from shared preferences and today's date, then attaches
 * a value listener that rebuilds two index-aligned lists: the Yazilar objects shown by
 * YaziListViewAdapter, and their database keys. yaziEkle pushes a new key and writes the title,
 * author, date, text and link as separate children. A long press uses the key at the same position
 * to delete exactly that item, and onDestroy removes the listener. The back button, the menu's
 * back item and the system back key each go to VeriGirisi.
 */
package com.sollatro.faryas.VeriGir;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollatro.faryas.R;
import com.sollatro.faryas.VeriGirisi;
import com.sollatro.faryas.adapters.YaziListViewAdapter;
import com.sollatro.faryas.models.Yazilar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HaberGiris extends AppCompatActivity {

    Button geri_h,kaydet_h;
    TextView yazar_h,tarih_h,txt_giris;
    EditText baslik_h,metin_h,link_h;
    /**
     * Scratch values that are overwritten on every save; they hold no state between saves.
     */
    String link,title,text,date,author;


    private YaziListViewAdapter listViewAdapterhaber;
    /**
     * Filled only by the value listener; the adapter reads this same list instance.
     */
    private ArrayList<Yazilar> haberler;
    /**
     * Parallel to haberler: index i holds the database key of haberler.get(i). Both are cleared
     * and refilled together, which is what lets a list position be turned into a key.
     */
    private ArrayList<String> anahtarlar = new ArrayList<>();

    Context context = this;

    Dialog item_dialog,Dialog_gizlilik;

    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root of the news items; the listener, yaziEkle and deleteData all work on the children of
     * this node.
     */
    private DatabaseReference dbRef = database.getReference("haberler");
    /**
     * Kept so onDestroy can remove the same listener instance.
     */
    private ValueEventListener dinleyici;

    private ListView dataListViewhaber;
    TextView metin_gizlilik;

    Typeface tip2,tip1,tip3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_haber);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle("Yeni Haber");
        ab.setIcon(R.drawable.yazi1);
        ab.setDisplayShowHomeEnabled(true);

        //Font Tanımlama
        tip1 = Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(),"tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        baslik_h = findViewById(R.id.baslik_haber);
        metin_h = findViewById(R.id.metin_haber);
        link_h = findViewById(R.id.link_haber);
        yazar_h = findViewById(R.id.yazar_haber);
        tarih_h = findViewById(R.id.tarih_haber);
        geri_h = findViewById(R.id.geri_haber);
        kaydet_h = findViewById(R.id.kaydet_haber);

        //Font Button - EditTExt - TextView
        baslik_h.setTypeface(tip1);
        metin_h.setTypeface(tip3);
        yazar_h.setTypeface(tip3);
        tarih_h.setTypeface(tip1);

        kaydet_h.setTypeface(tip3);
        geri_h.setTypeface(tip3);
        link_h.setTypeface(tip3);

        //TARIH - YAZAR DEĞERLERİ EKLENMESİ
        tarihVeYazarDoldur(yazar_h,tarih_h);

        haberler = new ArrayList<>();
        dataListViewhaber = findViewById(R.id.haber_listView);
        // The adapter is built over the empty list now and attached to the list view in the
        // listener, after data has arrived.
        listViewAdapterhaber = new YaziListViewAdapter(this, haberler);


        //GERİ KAYDET BUTONLARI ATAMASI
        kaydet_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yaziEkle();
            }
        });

        geri_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HaberGiris.this,VeriGirisi.class);
                startActivity(intent);

                finish();
            }
        });

        //KAYDET BUTONU ANİMASYONU
        kaydet_h.setOnTouchListener(new View.OnTouchListener() {
            // Darkens the pressed button with a semi-transparent black overlay; returning false
            // keeps the event unconsumed, so the click listener still fires.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }

                    // Clearing on cancel stops the overlay from sticking when the gesture is
                    // aborted.
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        //GERİ BUTONU ANİMASYONU
        geri_h.setOnTouchListener(new View.OnTouchListener() {
            // Gives the back button the same press effect as the save button.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });



        // Fires once with the current items and again after every change, so both lists are
        // cleared first to avoid duplicates and to keep their indices aligned.
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                haberler.clear();
                anahtarlar.clear();
                for(DataSnapshot ds : dataSnapshot.getChildren())
                {
                    // Maps each child's fields onto a Yazilar object; the child names written in
                    // yaziEkle ("baslik", "yazar", "tarih", "metin", "link") are what this mapping
                    // reads.
                    Yazilar yazilar = ds.getValue(Yazilar.class);

                    haberler.add(yazilar);
                    anahtarlar.add(ds.getKey());
                }
                // Setting the adapter again on each change makes the list view redraw from the
                // refilled list.
                dataListViewhaber.setAdapter(listViewAdapterhaber);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        //VERİ SİLME
        dataListViewhaber.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The title is shown, and deletion removes the item by its key.
                final String baslik = listViewAdapterhaber.getItem(position).getBaslik();
                // Read at long-press time, so the key belongs to the row that was pressed in the
                // current snapshot.
                final String anahtar = anahtarlar.get(position);

                AlertDialog.Builder builder = new AlertDialog.Builder(HaberGiris.this);
                builder.setTitle("BU HABER SİLİNECEK, EMİN MİSİNİZ?");
                builder.setMessage("\"" + baslik + "\"");

                // add the buttons
                builder.setPositiveButton("SİL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //DELETE ACTION
                        deleteData(anahtar);
                    }
                });
                builder.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //CANCEL ACTION
                        dialog.cancel();
                    }
                });

                // create and show the alert dialog
                builder.show();

                // Consumes the long press so no item click follows it.
                return true;
            }
        });

    }

    private void deleteData(String anahtar) {
        // equalTo on the key matches only the chosen item, even when others share its title. The
        // query runs once through a single-value listener.
        Query deleteQuery = dbRef.orderByKey().equalTo(anahtar);

        deleteQuery.addListenerForSingleValueEvent(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot ds: dataSnapshot.getChildren())

                            ds.getRef().removeValue();

                // Shown once the removals are issued, whether or not any child matched.
                Toast.makeText(getApplicationContext(),"Haber Yazısı Silindi!",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void yaziEkle(){
        // The author and date come from the text views filled in by tarihVeYazarDoldur, so they
        // are saved exactly as shown.
        title = baslik_h.getText().toString();
        author = yazar_h.getText().toString();
        date = tarih_h.getText().toString();
        text = metin_h.getText().toString();
        // matches("") is true only for an empty field, so an empty link is stored as "..."; any
        // other text, even a single space, is stored as it was typed.
        if(link_h.getText().toString().matches("")){link = "...";}
        else {link = link_h.getText().toString();}

        // push().getKey() only creates a unique, time-ordered key locally; nothing is written
        // until the setValue calls below.
        String tid = dbRef.push().getKey();

        // The fields are cleared only after their text has been copied into the fields above; the
        // author and date views are left as they are for the next item.
        baslik_h.setText("");
        metin_h.setText("");
        link_h.setText("");

        // Five separate writes under the same key; each one can fire the value listener on its
        // own, so the list may briefly show an item with only some fields set.
        dbRef.child(tid).child("baslik").setValue(title);
        dbRef.child(tid).child("yazar").setValue(author);
        dbRef.child(tid).child("tarih").setValue(date);
        dbRef.child(tid).child("metin").setValue(text);
        dbRef.child(tid).child("link").setValue(link);

        listViewAdapterhaber.notifyDataSetChanged();

        // Shown right after the writes are issued, not after the server confirms them.
        Toast.makeText(this,"Kayıt Başarılı!",Toast.LENGTH_LONG).show();


    }


    /**
     * Takes both views as parameters and sets their text; the date uses day/month/year with zero
     * padding, so the fifth day of the third month becomes "05/03/" followed by the four-digit
     * year.
     */
    public void tarihVeYazarDoldur(TextView yazar_h,TextView tarih_h) {
        // "Anonim Yazar" is used when no name was stored under "adAktar".
        SharedPreferences ad = getSharedPreferences("adAktar", MODE_PRIVATE);
        String adSoyad = ad.getString("adAktar", "Anonim Yazar");

        Date dateObj = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String tarih = dateFormat.format(dateObj);

        yazar_h.setText(adSoyad);
        tarih_h.setText(tarih);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so it stops refilling the lists after the activity is destroyed.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.mn,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Refresh finishes this activity and restarts it with its own intent, so onCreate runs
        // again, re-reads the author and date, and re-attaches the listener.
        if(itemId == R.id.yenile){
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        if(itemId == R.id.paylas){
            // Shares a fixed plain-text message through the system chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n" +
                    " https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Farmasi Yaşam.");
            startActivity(Intent.createChooser(intent,"Paylaş"));
        }
        if(itemId == R.id.gizlilik) {
            gizlilikDialog();
        }
        if(itemId == R.id.geri){
            startActivity(new Intent(HaberGiris.this,VeriGirisi.class));
            finish();
        }
        if(itemId == R.id.site){
            // Opens the website in whatever app handles the view intent.
            String url = "http://www.site.example/";
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(newIntent);
        }
        if(itemId == R.id.giris){
            // This item only shows a toast that the user is already in the admin panel.
            Toast.makeText(HaberGiris.this,"Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.",Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }

    //GİZLİLİK DİALOG
    private void gizlilikDialog() {
        // A new dialog is built on each call and stored in the field, so the handlers below
        // dismiss the one that is currently shown.
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);
        metin_gizlilik = Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);
        Button btn_tamam = Dialog_gizlilik.findViewById(R.id.tamam);
        btn_tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_gizlilik.dismiss();
            }
        });
        Button git = Dialog_gizlilik.findViewById(R.id.git);
        git.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy document in a viewer app, then closes the dialog.
                Uri website = Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
                Intent intent = new Intent(Intent.ACTION_VIEW,website);
                startActivity(intent);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }



    /**
     * super is not called, so back always goes to VeriGirisi instead of the previous screen on the
     * stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(HaberGiris.this,VeriGirisi.class));
        finish();
    }
}
