/*
 * Sign-in screen that checks the typed user name and password against a fixed set of accounts
 * listed in the button's click handler, and opens VeriGirisi when one matches. onCreate loads the
 * fonts, fills both fields from this activity's own preferences and wires the buttons. Each press
 * of the sign-in button runs sifreKontrol once per account and then beniHatirla, which saves
 * whatever was typed so the next onCreate can fill it in again. A successful match also writes the
 * account's display name to the "adAktar" preferences file before switching screens. The options
 * menu, the privacy dialog and the back button lead to other screens of the app.
 */
package com.sollatro.faryas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class GirisActivity extends AppCompatActivity {

    EditText kull_adi,sifre;
    TextView txt_giris,txt_girisimci;

    Button giris;

    LinearLayout linear_giris;

    /**
     * Read from preferences in onCreate and used only to fill the two input fields.
     */
    String kullanici_kayit;
    String sifre_kayit;

    /**
     * Loaded in onCreate and reused by gizlilikDialog, so that dialog can only be built after
     * onCreate has run.
     */
    Typeface tip1,tip2,tip3;
    Context context=this;
    Dialog Dialog_gizlilik;
    TextView metin_gizlilik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);

        // The bar is used without a null check, so the activity's theme must provide an action bar
        // or onCreate throws here.
        ActionBar bar = getSupportActionBar();
        bar.setTitle("Yönetici Paneli");
        bar.setIcon(R.drawable.yazi1);
        bar.setDisplayShowHomeEnabled(true);

        tip1= Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2=Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3=Typeface.createFromAsset(getAssets(),"tip3.otf");

        txt_giris=findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci=findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);

        kull_adi=findViewById(R.id.edit_kull_adi);
        sifre=findViewById(R.id.edit_sifre);

        giris=findViewById(R.id.button);

        kull_adi.setTypeface(tip1);
        sifre.setTypeface(tip1);
        giris.setTypeface(tip1);

        // getPreferences uses a preferences file private to this activity class, so these keys are
        // separate from other activities' getPreferences. The empty default leaves both fields
        // blank on first launch.
        kullanici_kayit=getPreferences(Context.MODE_PRIVATE).getString("kullaniciAdi_sh","");
        sifre_kayit=getPreferences(Context.MODE_PRIVATE).getString("sifre_sh","");

        kull_adi.setText(kullanici_kayit);
        sifre.setText(sifre_kayit);

        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() takes this screen off the back stack, so leaving the entrepreneur
                // screen does not return here.
                Intent intent=new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(intent);
                finish();
            }
        });

        linear_giris=findViewById(R.id.linear_giris);

        // Each sifreKontrol call compares the fields with one account. The user names differ, so
        // at most one call can match and start VeriGirisi. The remaining calls still run after a
        // match, because finish() only schedules the close.
        giris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //kullanici ve sifre kontrol edilecek

                sifreKontrol("yönetici","SIFRE_PLACEHOLDER_1","Sistem Yöneticisi");
                sifreKontrol("selin","SIFRE_PLACEHOLDER_2","Selin KAYA");
                sifreKontrol("kemal","SIFRE_PLACEHOLDER_3","Kemal KAYA");
                sifreKontrol("nur","SIFRE_PLACEHOLDER_4","Nur ÖZDEMİR");
                sifreKontrol("derya","SIFRE_PLACEHOLDER_5","Derya TAN");
                sifreKontrol("sibel","SIFRE_PLACEHOLDER_6","Sibel ERDEM");
                sifreKontrol("ceren","SIFRE_PLACEHOLDER_7","Ceren AKSOY");
                sifreKontrol("emre","SIFRE_PLACEHOLDER_8","Emre AKSOY");
                sifreKontrol("ebru","SIFRE_PLACEHOLDER_9","Ebru Seda KORKMAZ");

                // Runs after every attempt, successful or not, so the last typed values are filled
                // in next time.
                beniHatirla();

            }
        });
    }

    /**
     * Overwritten by every sifreKontrol call from the current field text.
     */
    String s_kull,s_sifre;

    /**
     * The outcome is chosen by case. A matching user and password show a welcome, store the name
     * and open VeriGirisi. A matching user with a wrong password shows the error toast. Any other
     * user name produces nothing from this call. An empty user name shows the error toast. Because
     * the handler makes nine calls, an empty name queues the error toast nine times, and an
     * unknown non-empty name shows no message at all.
     */
    public void sifreKontrol(String kullanici,String dogru_sifre,String ad){
        s_kull=kull_adi.getText().toString();
        s_sifre=sifre.getText().toString();
        if (s_kull.equals(kullanici) ){
            if (s_sifre.equals(dogru_sifre)){
                    Toast.makeText(getApplicationContext(),"Sayın "+ad+",\nHoş Geldiniz!",Toast.LENGTH_LONG).show();
                //adSoyad aktarıyoruz
                    SharedPreferences.Editor editor = getSharedPreferences("adAktar", MODE_PRIVATE).edit();
                    editor.putString("adAktar", ad);
                    // commit writes synchronously, so the name is already stored when VeriGirisi
                    // is started on the next lines.
                    editor.commit();

                    Intent intent=new Intent(this,VeriGirisi.class);
                    startActivity(intent);
                    finish();
            }else{
                Toast.makeText(getApplicationContext(),"Kullanıcı Adı ya da Şifre Hatalı!",Toast.LENGTH_LONG).show();
            }
        }

        if (s_kull.equals("")){
            Toast.makeText(getApplicationContext(),"Kullanıcı Adı ya da Şifre Hatalı!",Toast.LENGTH_LONG).show();
        }

    }


        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.mn, menu);
            return super.onCreateOptionsMenu(menu);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Each switch holds a single case and the ids differ, so only the block for the
            // selected id runs. The missing breaks cause no fall-through, and control always
            // reaches the super call.
            switch(item.getItemId()){
                case R.id.yenile:
                    // Finishing and then restarting with the same intent recreates this screen
                    // from scratch.
                    Intent intent=getIntent();
                    finish();
                    startActivity(intent);
            }
            switch(item.getItemId()){
                case R.id.paylas:
                    Intent intent1=new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_TEXT,"Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
                    intent1.putExtra(Intent.EXTRA_SUBJECT,"Farmasi Yaşam");
                    startActivity(Intent.createChooser(intent1,"Paylaş"));
            }
            switch(item.getItemId()){
                case R.id.gizlilik:
                    gizlilikDialog();
            }
            switch(item.getItemId()){
                case R.id.geri:
                    Intent intent=new Intent(this,AnaSayfa.class);
                    startActivity(intent);
                    finish();
            }
            switch(item.getItemId()){
                case R.id.site:
                    Uri uri=Uri.parse("http://site.example/");
                    Intent intent2=new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent2);
            }

            // Opens a new instance of this same activity and closes the current one.
            switch(item.getItemId()){
                case R.id.giris:
                    Intent intent3=new Intent(this,GirisActivity.class);
                    startActivity(intent3);
                    finish();
            }
            return super.onOptionsItemSelected(item);
        }

    /**
     * Builds a new dialog on every call. tamam only closes it, while git opens the policy document
     * in an external viewer and then closes it.
     */
    private void gizlilikDialog() {

        Dialog_gizlilik=new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);

        metin_gizlilik=Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);

        Button tamam=Dialog_gizlilik.findViewById(R.id.tamam);
        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_gizlilik.dismiss();
            }
        });

        Button git=Dialog_gizlilik.findViewById(R.id.git);
        git.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_PLACEHOLDER/edit?usp=sharing");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                Dialog_gizlilik.dismiss();
            }
        });

        Dialog_gizlilik.show();
    }


    //girilen kullanici adı ve sifreyi bir sonraki giris icin kaydeder
    public void beniHatirla(){
        String kullanici = kull_adi.getText().toString();
        String sifre_deger = sifre.getText().toString();
        // Two editors are committed one after the other with the same keys that onCreate reads.
        // The password text is saved as typed, including when it is empty.
        SharedPreferences.Editor editor=getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString("kullaniciAdi_sh",kullanici);
        editor.commit();
        SharedPreferences.Editor editor2=getPreferences(Context.MODE_PRIVATE).edit();
        editor2.putString("sifre_sh",sifre_deger);
        editor2.commit();

    }
    @Override
    public void onBackPressed() {
        // Starts a fresh AnaSayfa and finishes this screen before the default back handling runs.
        Intent intent=new Intent(this,AnaSayfa.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
