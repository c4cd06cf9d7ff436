/*
 * Runs an admin screen for writing blog posts. It shows a form with the author and date filled in,
 * pushes each submitted post to the "yazilar" node of a Firebase Realtime Database, and lists the
 * stored posts below the form. A value listener attached in onCreate and removed in onDestroy
 * keeps that list in step with the database. On each change it rebuilds both the post list and a
 * parallel list of keys, so a long press can map a row position to the key that deleteData
 * removes. Menu items and the back button move to other screens, share the app or open a privacy
 * dialog.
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
import android.widget.AutoCompleteTextView;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity whose view fields are bound once in onCreate; the Firebase fields are set at
 * construction, so the database reference exists before any listener is attached to it.
 */
public class YaziGiris extends AppCompatActivity {

    Button geri_b, kaydet_b;
    AutoCompleteTextView metin_b, baslik_b;
    TextView yazar_b, tarih_b, metin_gizlilik;
    EditText link_b;
    Typeface tip1, tip2, tip3;
    TextView txt_giris;
    Dialog Dialog_gizlilik;
    Context context = this;

    /**
     * Filled from the form in yaziEkle just before the push, then written as the child values of
     * the new entry.
     */
    String baslikText, metinText, yazarText, tarihText, linkText;

    //Firebase tanımlamaları
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference dbRef = database.getReference("yazilar");
    /**
     * Kept so onDestroy can detach the same listener that onCreate attached.
     */
    private ValueEventListener dinleyici;

    /**
     * yazilar and anahtarlar are filled in the same loop, so index i of one matches index i of the
     * other; the long-click handler relies on this to find a row's key.
     */
    private ArrayList<Yazilar> yazilar;
    private ArrayList<String> anahtarlar = new ArrayList<>();
    private ListView dataListView;
    /**
     * Replaced with a new instance on each data change; null until the first snapshot arrives.
     */
    private YaziListViewAdapter listViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_yazi);

        ActionBar ab = getSupportActionBar();
        ab.setTitle("Yeni Blog");
        ab.setIcon(R.drawable.yazi1);
        ab.setDisplayShowHomeEnabled(true);

        // Fonts are loaded by file name from the app's assets, so these files must exist there for
        // onCreate to complete.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        baslik_b = findViewById(R.id.baslik_blog);
        metin_b = findViewById(R.id.metin_blog);
        yazar_b = findViewById(R.id.yazar_blog);
        tarih_b = findViewById(R.id.tarih_blog);
        geri_b = findViewById(R.id.geri_blog);
        kaydet_b = findViewById(R.id.kaydet_blog);
        link_b = findViewById(R.id.link_blog);

        baslik_b.setTypeface(tip1);
        metin_b.setTypeface(tip3);
        link_b.setTypeface(tip3);
        yazar_b.setTypeface(tip3);
        tarih_b.setTypeface(tip1);
        kaydet_b.setTypeface(tip3);
        geri_b.setTypeface(tip3);

        // Prefills author and date before any input, so a post saved without touching those fields
        // still carries them.
        tarihVeYazarDoldur(yazar_b, tarih_b);

        //Firebase veri çekme tanımı
        yazilar = new ArrayList<>();

        //ListView kısmı
        dataListView = findViewById(R.id.yazi_listView);

        kaydet_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziEkle();
            }
        });

        geri_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the data-entry screen and finishes this one so it is not left on the back
                // stack; onBackPressed and the menu's geri item do the same.
                Intent i = new Intent(YaziGiris.this, com.sollatro.faryas.VeriGirisi.class);
                startActivity(i);
                finish();
            }
        });

        // Darkens the button while pressed by tinting its background with a translucent black
        // filter, and clears the tint when the touch ends or is cancelled. Returning false leaves
        // the event unconsumed, so the click listener above still fires.
        kaydet_b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }

                return false;
            }

        });

        // Same press feedback as for kaydet_b, for the same reason.
        geri_b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }

                return false;
            }

        });

        // This listener stays attached until onDestroy and runs on every change under "yazilar",
        // so the list is rebuilt each time rather than patched.
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing both lists first keeps them the same length as the snapshot's children.
                yazilar.clear();
                anahtarlar.clear();

                for (DataSnapshot yaziSnapShot : dataSnapshot.getChildren()) {
                    Yazilar yazi = yaziSnapShot.getValue(Yazilar.class);
                    yazilar.add(yazi);
                    anahtarlar.add(yaziSnapShot.getKey());
                }

                listViewAdapter = new YaziListViewAdapter(YaziGiris.this, yazilar);
                dataListView.setAdapter(listViewAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        dataListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Read before the dialog opens, so the delete acts on the item shown in the
                // message.
                final String baslik = listViewAdapter.getItem(position).getBaslik();
                // position indexes anahtarlar directly because it was filled in the same order as
                // yazilar, the list the adapter was built from.
                final String anahtar = anahtarlar.get(position);

                AlertDialog.Builder alert = new AlertDialog.Builder(YaziGiris.this);
                alert.setTitle("BU BLOG YAZISI SİLİNECEK, EMİN MİSİNİZ?");
                alert.setMessage("\"" + baslik + "\"");
                alert.setPositiveButton("SİL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData(anahtar);
                    }
                });
                alert.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alert.show();

                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }

        });

    }

    /**
     * Looks up the entry by its push key and removes each match; since keys are unique, at most
     * one child is found. The toast appears even when the query matches nothing.
     */
    private void deleteData(String anahtar) {
        // Matches by key, not by title, so only the chosen entry is removed.
        Query eslesme = dbRef.orderByKey().equalTo(anahtar);

        // A single-value listener fires once and then detaches itself, unlike the list listener in
        // onCreate.
        eslesme.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    data.getRef().removeValue();
                }
                Toast.makeText(getApplicationContext(), "Blog Yazısı Silindi!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the form, clears the text fields, then writes the post under a new push key, one child
     * value per field.
     */
    public void yaziEkle() {

        baslikText = baslik_b.getText().toString();
        yazarText = yazar_b.getText().toString();
        tarihText = tarih_b.getText().toString();
        metinText = metin_b.getText().toString();
        // matches("") is true only for an empty field, so an empty link is stored as "..." while a
        // field holding only spaces is stored as typed.
        if (link_b.getText().toString().matches("")) {
            linkText = "...";
        } else {
            linkText = link_b.getText().toString();
        }

        // push() makes a unique, time-ordered key on the client without a network round trip, so
        // the key can be used at once.
        String yeniYaziId = dbRef.push().getKey();

        // The text was already copied into the String fields above, so clearing the form here does
        // not change what is written below. Author and date are left as they are for the next
        // post.
        baslik_b.setText("");
        metin_b.setText("");
        link_b.setText("");

        // Each setValue is a separate write, and the listener in onCreate sees each one, so the
        // list is rebuilt as the fields arrive.
        dbRef.child(yeniYaziId).child("baslik").setValue(baslikText);
        dbRef.child(yeniYaziId).child("yazar").setValue(yazarText);
        dbRef.child(yeniYaziId).child("tarih").setValue(tarihText);
        dbRef.child(yeniYaziId).child("metin").setValue(metinText);
        dbRef.child(yeniYaziId).child("link").setValue(linkText);

        // The adapter exists only after the first data load
        if (listViewAdapter != null) {
            listViewAdapter.notifyDataSetChanged();
        }

        // Shown as soon as the writes are queued; it does not wait for the server to confirm them.
        Toast.makeText(getApplicationContext(), "Kayıt Başarılı!", Toast.LENGTH_LONG).show();

    }

    public void tarihVeYazarDoldur(TextView y, TextView t) {

        // The author name comes from the private preferences file and key both named adAktar; with
        // no stored name, "Anonim Yazar" is shown.
        SharedPreferences bilgi = getSharedPreferences("adAktar", MODE_PRIVATE);
        String ad = bilgi.getString("adAktar", "Anonim Yazar");

        Date tarih = new Date();
        // Day and month are zero-padded to two digits and the year has four, separated by slashes,
        // in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String tarihFormat = dateFormat.format(tarih);

        y.setText(ad);
        t.setText(tarihFormat);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the listener would keep receiving updates and keep a reference to the
        // activity after it is gone.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Refresh restarts this activity with its own intent, which attaches a new listener and
        // reloads the list.
        if (id == R.id.yenile) {
            Intent i = getIntent();
            finish();
            startActivity(i);
        }
        // Sends the share text through a chooser to any app that accepts plain text.
        if (id == R.id.paylas) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "Örnek Blog Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            i.putExtra(Intent.EXTRA_SUBJECT, "Örnek Blog.");
            startActivity(Intent.createChooser(i, "Paylaş"));
        }
        if (id == R.id.gizlilik) {
            gizlilikDialog();
        }
        if (id == R.id.geri){
            Intent i = new Intent(this, VeriGirisi.class);
            startActivity(i);
            finish();
        }
        if (id == R.id.site) {
            Uri uri = Uri.parse("http://ornekblog.example/");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
        if (id == R.id.giris){
            Toast.makeText(YaziGiris.this,"Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.",Toast.LENGTH_LONG).show();
        }

        // The ifs are separate checks on one id, and the call to super runs in every case.
        return super.onOptionsItemSelected(item);
    }

    private void gizlilikDialog() {

        // A new dialog is built on each call and stored in Dialog_gizlilik so the button listeners
        // can dismiss it.
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);

        metin_gizlilik = Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);

        Button tamam = Dialog_gizlilik.findViewById(R.id.tamam);
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_gizlilik.dismiss();
            }
        });

        Button git = Dialog_gizlilik.findViewById(R.id.git);
        git.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://docs.example/gizlilik");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                // Dismissed after the browser intent starts, so the dialog is not still open on
                // return.
                Dialog_gizlilik.dismiss();
            }
        });

        Dialog_gizlilik.show();

    }

   @Override
    public void onBackPressed() {
       // Back opens the data-entry screen as a new activity instead of returning through the
       // stack, and finishes this one.
       Intent i = new Intent(YaziGiris.this, VeriGirisi.class);
       startActivity(i);
       finish();
   }

}
