/*
 * Runs a data-entry hub screen with four tappable entries that open separate entry screens, above
 * a live list of contact requests read from a Realtime Database node. A value listener registered
 * in onCreate refills the ulasanlar list on each change and reattaches the adapter, and onDestroy
 * detaches that same listener through the handle kept in dinleyici. Long-pressing a row takes the
 * name and number from the adapter and passes them to ulasDialog, which offers copy, SMS and
 * WhatsApp actions for the number. The options menu and the back key move to other screens, reload
 * this one or open a privacy dialog.
 */
package com.sollatro.faryas;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollatro.faryas.VeriGir.BilgiGiris;
import com.sollatro.faryas.VeriGir.HaberGiris;
import com.sollatro.faryas.VeriGir.UrunGiris;
import com.sollatro.faryas.VeriGir.YaziGiris;
import com.sollatro.faryas.adapters.UlasanlarAdapter;
import com.sollatro.faryas.models.Yazilar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class VeriGirisi extends AppCompatActivity {
    TextView blog_gir,haber_gir,bilgi_gir,urun_ekle, txt_giris,txt_girisimci,t_i,t_i2;
    Typeface 	tip1,tip2,tip3,tip5;
    TextView	metin_gizlilik;
    Dialog 		Dialog_gizlilik;
    /**
     * Refers to the activity itself; gizlilikDialog builds its Dialog with it.
     */
    Context 	context=this;
    /**
     * Filled in onCreate from shared preferences, falling back to "Anonim Yazar" when nothing has
     * been stored.
     */
    String      kullanıcıAdı;

    private ListView ulasanlar_listview;
    private ArrayList<Yazilar> ulasanlar;
    private UlasanlarAdapter ulasanlarAdapter;

    /**
     * Both the database handle and the reference are taken when the activity object is
     * constructed, before onCreate runs.
     */
    private FirebaseDatabase database=FirebaseDatabase.getInstance();
    private DatabaseReference dbRef=database.getReference("İletişim Kuranlar");
    /**
     * Kept so onDestroy can remove exactly the listener that onCreate added.
     */
    private ValueEventListener dinleyici;

    /**
     * Set only when the copy button in ulasDialog is pressed.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;

    /**
     * The lint warning concerns the touch listeners set in tiklama; they return false, so normal
     * click handling still runs after them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.verigirisi);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("Veri Girişi");
        actionBar.setIcon(R.drawable.yazi1);
        actionBar.setDisplayShowHomeEnabled(true);
        // Each typeface is read from a font file in the app's assets; createFromAsset throws if
        // the file is absent.
        tip1=Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2=Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3=Typeface.createFromAsset(getAssets(),"tip3.otf");
        tip5=Typeface.createFromAsset(getAssets(),"tip5.otf");



        txt_giris           = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);
        txt_girisimci       = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);
        // Opening GirisimciGirisi and then finishing removes this screen from the back stack.
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent root=new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(root);
                finish();
            }
        });
        t_i                 = findViewById(R.id.t_i);
        t_i.setTypeface(tip3);
        t_i2                = findViewById(R.id.t_i2);
        t_i2.setTypeface(tip3);

        blog_gir            = findViewById(R.id.blog_gir);
        blog_gir.setTypeface(tip5);

        haber_gir           = findViewById(R.id.haber_gir);
        haber_gir.setTypeface(tip5);

        bilgi_gir           = findViewById(R.id.bilgi_gir);
        bilgi_gir.setTypeface(tip5);

        urun_ekle           = findViewById(R.id.urun_ekle);
        urun_ekle.setTypeface(tip5);
        // Reads key "adAktar" from the private preferences file of the same name.
        SharedPreferences pref=getSharedPreferences("adAktar",MODE_PRIVATE);
        kullanıcıAdı=pref.getString("adAktar","Anonim Yazar");

        txt_giris.setText("FARMASİ ENTERNASYONEL RESMİ MOBİL UYGULAMASI DEĞİLDİR.\n"+"Kullanıcı: "+kullanıcıAdı);

        // The adapter is built once over this same list object, so refilling the list in place is
        // enough for it to see new rows.
        ulasanlar           = new ArrayList<>();
        ulasanlar_listview  = findViewById(R.id.ulasanlar_listview);
        ulasanlarAdapter=new UlasanlarAdapter(VeriGirisi.this,ulasanlar);

        // The listener fires once with the current data and again after every change under the
        // node.
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list rather than append
                // duplicates of rows already shown.
                ulasanlar.clear();
                for(DataSnapshot ds:dataSnapshot.getChildren()){
                    Yazilar yaz=ds.getValue(Yazilar.class);
                    ulasanlar.add(yaz);
                }
                // Setting the adapter again makes the ListView rebuild its rows from the refilled
                // list.
                ulasanlar_listview.setAdapter(ulasanlarAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        ulasanlar_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The contact form stores the name under baslik and the number under yazar.
                String ad      = ulasanlarAdapter.getItem(position).getBaslik();
                String numara  = ulasanlarAdapter.getItem(position).getYazar();

                ulasDialog(ad,numara);
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

        // tiklama only adds press shading; it does not change what a click on these entries does.
        tiklama(blog_gir);
        tiklama(haber_gir);
        tiklama(bilgi_gir);
        tiklama(urun_ekle);
    }

    /**
     * Shades the view's background while a finger is down and removes the shade when the touch
     * ends. 0x77000000 is black at alpha 0x77 (119 of 255, about 47%), and SRC_ATOP tints only the
     * opaque pixels of the background. Returning false leaves the event unconsumed, so the view's
     * own click handling still sees it.
     */
    public void tiklama(TextView textView){
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:{
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                    // CANCEL arrives when the parent takes over the gesture; without clearing here
                    // the darkened tint would stay on the view.
                    case MotionEvent.ACTION_CANCEL:{
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                    }
                }
                return false;
            }
        });
    }

    /**
     * The name, then the number, are shown as the message. All three buttons act on the number.
     */
    public void ulasDialog(String ad, String numara){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("BU KİŞİYE NASIL ULAŞILSIN?");
        builder.setMessage(ad+"\n"+numara);

        // The clipboard service is fetched on each press, and the number alone is copied under the
        // label "text".
        builder.setPositiveButton("Numarayı Kopyala", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myClipboard = (ClipboardManager)VeriGirisi.this.getSystemService(Context.CLIPBOARD_SERVICE);
                myClip = ClipData.newPlainText("text", numara);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getApplicationContext(), "Numara kopyalandı!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // The number is handed to the messaging app through the "address" extra, with an empty
        // message body.
        builder.setNeutralButton("Mesaj At", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("smsto:"));
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("address",numara);
                intent.putExtra("sms_body","");
                try{
                    // On success this screen finishes; if no app handles the intent the toast is
                    // shown and the screen stays open.
                    startActivity(intent);
                    finish();

                } catch (ActivityNotFoundException ex ) {
                    Toast.makeText(VeriGirisi.this,"İşlem başarısız, daha sonra tekrar deneyin.",Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Whatsapp'tan Yaz", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The number is placed after a fixed leading "9" in the query, and the remaining
                // parameters are left empty.
                Uri uri=Uri.parse("https://api.whatsapp.com/send?phone=9"+numara+"&text=&source=&data=");
                Intent whatsApp=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(whatsApp);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Picks an entry screen by the id of the tapped view and finishes this screen after starting
     * it. An id outside the four cases does nothing.
     */
    public void yaz(View go){
        switch (go.getId()) {
            case R.id.blog_gir:
                startActivity(new Intent(VeriGirisi.this, YaziGiris.class));
                finish();
                break;

            case R.id.haber_gir:
                startActivity(new Intent(VeriGirisi.this, HaberGiris.class));
                finish();
                break;

            case R.id.bilgi_gir:
                startActivity(new Intent(VeriGirisi.this, BilgiGiris.class));
                finish();
                break;

            case R.id.urun_ekle:
                startActivity(new Intent(VeriGirisi.this, UrunGiris.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal the database would keep calling back into a destroyed activity and its
        // views.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.mn, menu);
        // Inflates the shared menu used by the app's screens.
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are tested in separate ifs; at most one matches, and every selection is still
        // passed to super afterwards.
        int id =item.getItemId();
        if (id==R.id.yenile){
            // Reusing the launching intent after finishing starts a fresh instance, which
            // registers a new listener and reads the data again.
            Intent i=getIntent();
            finish();
            startActivity(i);
        }
        if(id==R.id.paylas){
            Intent i= new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT,"Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            i.putExtra(Intent.EXTRA_SUBJECT,"Farmasi Yaşam.");
            startActivity(Intent.createChooser(i,"Paylaş"));
        }
        if(id==R.id.gizlilik){
            gizlilikDialog();
        }
        if(id==R.id.geri){
            startActivity(new Intent(VeriGirisi.this,AnaSayfa.class));
            finish();
        }
        if(id==R.id.site){
            Uri uri=Uri.parse("http://site.example/");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
        // Here the login item only shows a toast, since this screen already is the admin panel.
        if(id==R.id.giris){
            Toast.makeText(VeriGirisi.this, "Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.",Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new Dialog from the privacy layout on each call. "tamam" just closes it; "git"
     * opens the policy document in a browser and then closes it.
     */
    private void gizlilikDialog(){
        Dialog_gizlilik=new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);

        metin_gizlilik=Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);

        Button tamam=Dialog_gizlilik.findViewById(R.id.tamam);
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override            public void onClick(View v) {
                Dialog_gizlilik.dismiss();
            }
        });
        Button git=Dialog_gizlilik.findViewById(R.id.git);
        git.setOnClickListener(new View.OnClickListener() {
            @Override            public void onClick(View v) {
                Uri uri=Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing");
                Intent i=new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }

    /**
     * Back always goes to AnaSayfa and closes this screen; super is not called, so the default
     * back behaviour does not run.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(VeriGirisi.this,AnaSayfa.class));
        finish();

    }
}
