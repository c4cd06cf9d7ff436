/*
 * Keeps a product list in the Firebase Realtime Database node "Ürünler" and edits it from one
 * screen. A form saves new entries with title, author, date, text and link. A grid shows the
 * stored entries live: a tap copies an entry into the form, and a long press deletes it after
 * confirmation. A value listener attached in onCreate rebuilds two parallel lists, the products
 * and their database keys, on every change; grid positions index both, so the lists must stay
 * aligned. The listener is detached in onDestroy. The back button, the form's back button and the
 * "geri" menu item all open VeriGirisi and finish this activity.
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
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollatro.faryas.R;
import com.sollatro.faryas.VeriGirisi;
import com.sollatro.faryas.adapters.UAdap;
import com.sollatro.faryas.models.Yazilar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class UrunGiris extends AppCompatActivity{
    EditText baslik_u,tarih_u,link_u,metin_u;
    TextView yazar_u,txt_giris;

    Button geri_u,kaydet_u;
    Typeface tip1,tip2,tip3;
    Context context = this;
    TextView tu,tt,tm,ty,tb,metin_gizlilik;

    Dialog Dialog_gizlilik,item_dialog;

    String baslik,yazar,tarih,link,metin;

    /**
     * Filled only by the value listener, in step with anahtarlar, so index i here and index i
     * there describe the same database child.
     */
    private ArrayList<Yazilar> urunler;
    /**
     * Database keys of the entries in urunler, at matching positions; long-press deletion looks up
     * the key by grid position.
     */
    private ArrayList<String> anahtarlar = new ArrayList<>();
    private UAdap urunAdapter;

    GridView gvv;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Every read, write and delete in this activity goes through this single reference.
     */
    private DatabaseReference URUNLER = database.getReference("Ürünler");
    /**
     * Kept so that onDestroy can detach exactly the listener that was attached.
     */
    private ValueEventListener dinleyici;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_urun);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Ürün Girişi");
        actionBar.setIcon(R.drawable.yazi1);
        actionBar.setDisplayShowHomeEnabled(true);

        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        baslik_u = findViewById(R.id.baslik_urun);
        metin_u = findViewById(R.id.metin_urun);
        link_u = findViewById(R.id.link_urun);
        yazar_u = findViewById(R.id.yazar_urun);
        tarih_u = findViewById(R.id.tarih_urun);
        geri_u = findViewById(R.id.geri_urun);
        kaydet_u = findViewById(R.id.kaydet_urun);


        baslik_u.setTypeface(tip1);
        metin_u.setTypeface(tip3);
        yazar_u.setTypeface(tip3);
        tarih_u.setTypeface(tip1);
        kaydet_u.setTypeface(tip3);
        geri_u.setTypeface(tip3);
        link_u.setTypeface(tip3);
        // The author label is filled once from preferences; yaziEkle reads it on each save and
        // never clears it.
        tarihVeYazarDoldur(yazar_u);

        urunler = new ArrayList<>();

        // The adapter wraps the same list object that the listener clears and refills, so those
        // in-place changes are what the grid displays.
        urunAdapter = new UAdap(this,urunler);
        kaydet_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaziEkle();
            }
        });
        geri_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UrunGiris.this,VeriGirisi.class);
                startActivity(intent);
                finish();
            }
        });
        // darken the button while it is pressed
        kaydet_u.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                // Returning false leaves the touch unconsumed, so the button's click listener
                // still runs yaziEkle after the darkening.
                return false;
            }
        });
        geri_u.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        gvv = findViewById(R.id.gridView);
        // Runs once with the current contents and again after every change under the node,
        // including this activity's own saves and deletes. Each run clears both lists before
        // refilling them, so they never keep stale or duplicated rows. Setting the adapter again
        // redraws the grid.
        dinleyici = URUNLER.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                urunler.clear();
                anahtarlar.clear();
                for (DataSnapshot eleman :dataSnapshot.getChildren()) {
                    Yazilar urun = eleman.getValue(Yazilar.class);
                    urunler.add(urun);
                    anahtarlar.add(eleman.getKey());
                }
                gvv.setAdapter(urunAdapter);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        gvv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Only title, date and link are copied into the form. Saving afterwards creates a
                // new entry rather than updating this one, because yaziEkle always pushes a fresh
                // key.
                String baslik = urunAdapter.getItem( position).getBaslik();
                String tarih = urunAdapter.getItem( position).getTarih();
                String link = urunAdapter.getItem( position).getLink();

                baslik_u.setText(baslik);
                tarih_u.setText(tarih);
                link_u.setText(link);

               }
        });
        gvv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id)
            {
                final String selectedBaslik = urunAdapter.getItem(pos).getBaslik();
                // The same position indexes the key list; this holds only because both lists are
                // rebuilt together.
                final String selectedKey = anahtarlar.get(pos);
                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(UrunGiris.this);
                alertDialogBuilder.setTitle("BU ÜRÜN SİLİNECEK, EMİN MİSİNİZ?");
                alertDialogBuilder.setMessage("\"" +selectedBaslik + "\"");
                alertDialogBuilder.setPositiveButton("SİL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        // The grid is not touched here; it refreshes when the value listener sees
                        // the removal.
                        deleteData(selectedKey);
                    }
                });
                alertDialogBuilder.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                android.support.v7.app.AlertDialog alert = alertDialogBuilder.create();
                alert.show();

                // Returning true consumes the long press, so the short-click handler does not also
                // fill the form.
                return true;
            }
        });
    }
    private void deleteData(String key)
    {
        // Matches on the key, so only the product that was long-pressed is removed, even when
        // others share its title.
        Query deleteQuery = URUNLER.orderByKey().equalTo(key);
        // Keys are unique, so the snapshot holds at most one child. The toast appears even when
        // nothing matched, and it does not wait for the removal to reach the server.
        deleteQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot snapshot: dataSnapshot.getChildren()){
                    snapshot.getRef().removeValue();
                }
                Toast.makeText(UrunGiris.this, "Ürün Silindi!", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(UrunGiris.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }
    public void yaziEkle(){
        baslik = baslik_u.getText().toString();
        yazar = yazar_u.getText().toString();
        tarih = tarih_u.getText().toString();
        metin = metin_u.getText().toString();
        // an empty link is stored as "."
        if (link_u.getText().toString().matches("")){
            link = ".";
        }
        else {
            link = link_u.getText().toString();
        }
        // push() generates a new unique key on the device without a server round trip, so every
        // save adds a child and never overwrites one.
        String key = URUNLER.push().getKey();
        // The form is cleared only after its values have been copied into the fields above, so
        // clearing does not affect what is written.
        baslik_u.setText("");
        metin_u.setText("");
        link_u.setText("");
        tarih_u.setText("");

        // The five fields are five separate writes, so the value listener can fire between them
        // and briefly show an entry with only some fields set.
        URUNLER.child(key).child("baslik").setValue(baslik);
        URUNLER.child(key).child("yazar").setValue(yazar);
        URUNLER.child(key).child("tarih").setValue(tarih);
        URUNLER.child(key).child("metin").setValue(metin);
        URUNLER.child(key).child("link").setValue(link);

        // The list itself is changed only by the value listener; this call just asks the grid to
        // redraw with whatever it already holds.
        urunAdapter.notifyDataSetChanged();
        // The success toast is shown as soon as the writes are queued, not when the server
        // confirms them.
        Toast.makeText(this, "Kayıt Başarılı!", Toast.LENGTH_LONG).show();
    }
    /**
     * Reads the "adAktar" key from the private preferences file of the same name and falls back to
     * "Anonim Yazar" when no value was stored.
     */
    public void tarihVeYazarDoldur (TextView obj){
        String ad = "Anonim Yazar";
        SharedPreferences alma = getSharedPreferences("adAktar", Context.MODE_PRIVATE);
        ad = alma.getString("adAktar",ad);
        obj.setText(ad);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the listener would keep refilling the lists and resetting the adapter of a
        // finished activity.
        URUNLER.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Restarts the activity with its own intent; the new instance attaches a fresh listener
        // and reloads the list.
        if (id == R.id.yenile) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        // The item checks are independent ifs, and every path still reaches
        // super.onOptionsItemSelected.
        if (id == R.id.paylas) {
            Intent ozIntent = new Intent(android.content.Intent.ACTION_SEND);
            ozIntent.setType("text/plain");
            ozIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.example.app");
            ozIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Farmasi Yaşam.");
            startActivity(Intent.createChooser(ozIntent, "Paylaş"));
        }
        if (id == R.id.gizlilik) {
            gizlilikDialog();
        }
        if (id == R.id.geri) {
            Intent intent = new Intent(this,VeriGirisi.class);
            startActivity(intent);
            finish();
        }
        if (id == R.id.site) {
            Uri uri = Uri.parse("http://shop.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        if (id == R.id.giris) {
            Toast.makeText(this,"Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.", Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new dialog on every call and overwrites Dialog_gizlilik and metin_gizlilik, so the
     * click handlers dismiss the dialog that was just shown.
     */
    private void gizlilikDialog(){
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);

        metin_gizlilik = Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);
        Button onay = Dialog_gizlilik.findViewById(R.id.tamam);
        onay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_gizlilik.dismiss();
            }
        });
        Button git = Dialog_gizlilik.findViewById(R.id.git);
        git.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,VeriGirisi.class);
        startActivity(intent);
        finish();
    }
}
