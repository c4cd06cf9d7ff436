/*
 * Shows a live list of posts read from the "yazilar" node of a Realtime Database, with a banner ad
 * below. On each data change the listener refills the yazilar list and builds a new
 * YaziListViewAdapter over it, and item clicks read the tapped post from whichever adapter is
 * current. A click opens itemDialog, which fills the title, date, author, text and image of a
 * detail dialog. The dialog's share button hands its layout to resimOlarakPaylas, which renders it
 * to a PNG in the cache folder and shares it through a FileProvider. The options menu and back key
 * move to other screens or reload this one.
 */
package com.sollatro.faryas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollatro.faryas.adapters.YaziListViewAdapter;
import com.sollatro.faryas.models.Yazilar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class YazilarActivity extends AppCompatActivity {
    Typeface tip1,tip2,tip3;
    /**
     * tb, ty, tm, tt and tu point into the current detail dialog and are reassigned on each
     * itemDialog call.
     */
    TextView metin_gizlilik,txt_giris,txt_girisimci,tb,ty,tm,tt,tu;
    Dialog Dialog_gizlilik,item_dialog;
    Context context=this;
    private AdView mAdView;

    private FirebaseDatabase database=FirebaseDatabase.getInstance();
    private DatabaseReference dbRef=database.getReference("yazilar");
    /**
     * Kept so onDestroy can remove the listener registered in onCreate.
     */
    private ValueEventListener dinleyici;

    private ListView listView_yazi;
    private ArrayList<Yazilar>      yazilar;
    private YaziListViewAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yazilar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("Son Yazılar");
        actionBar.setIcon(R.drawable.yazi4);
        actionBar.setDisplayShowHomeEnabled(true);
        tip1   =Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2=Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3=Typeface.createFromAsset(getAssets(),"tip3.otf");
        txt_giris      =findViewById(R.id.txt_giris); txt_giris.setTypeface(tip3);
        txt_girisimci  =findViewById(R.id.txt_girisimci);txt_girisimci.setTypeface(tip3);


        yazilar         =new ArrayList<>();
        listView_yazi  =findViewById(R.id.listView_yazi);
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent root=new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(root);
                finish();
            }
        });
        // The banner is loaded with a default request and no extra targeting.
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Fires once with the current posts and again after each change under "yazilar".
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps each snapshot from appending duplicates of posts already
                // listed.
                yazilar.clear();
                for(DataSnapshot ds:dataSnapshot.getChildren()){
                    //Firebaseden gelen yazı Yazilar modeline göre objeleştirilir
                    Yazilar yaz=ds.getValue(Yazilar.class);
                    //Objeleştirilen yazı ArrayList içine eklenir
                    yazilar.add(yaz);
                }
                // A new adapter is created on each update over the same list object, and
                // listAdapter is replaced with it.
                listAdapter=new YaziListViewAdapter(YazilarActivity.this,yazilar);
                listView_yazi.setAdapter(listAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        // All five fields come from the post at the clicked position in the current adapter.
        listView_yazi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item_baslik   = listAdapter.getItem(position).getBaslik();
                String item_metin= listAdapter.getItem(position).getMetin();
                String item_yazar   = listAdapter.getItem(position).getYazar();
                String item_tarih   = listAdapter.getItem(position).getTarih();
                String item_link   = listAdapter.getItem(position).getLink();

                itemDialog(item_baslik,item_metin,item_yazar,item_tarih,item_link);
            }
        });
    }

    /**
     * Creates a new detail dialog on each call and points the activity's text fields at its views.
     * The share button captures lin0, the dialog's outer layout, so the image shared is what the
     * dialog displays.
     */
    public void itemDialog(String baslik,String metin,String yazar,String tarih,String link){
        item_dialog=new Dialog(context);
        item_dialog.setContentView(R.layout.dialog_yazilar);

        final LinearLayout lin0=item_dialog.findViewById(R.id.lin0);
        tb=item_dialog.findViewById(R.id.txt_baslik);
        tt=item_dialog.findViewById(R.id.txt_tarih);
        ty=item_dialog.findViewById(R.id.txt_yazar);
        tm=item_dialog.findViewById(R.id.txt_metin);
        ImageView img=item_dialog.findViewById(R.id.resim);

        tb.setTypeface(tip1);
        ty.setTypeface(tip3);
        tt.setTypeface(tip3);
        tm.setTypeface(tip1);

        tb.setText(baslik);
        tt.setText(tarih);
        ty.setText(yazar);
        tm.setText(metin);

        // A blank or whitespace-only link becomes null, which makes Picasso show the placeholder
        // without a request; an empty string would instead make load throw. The same drawable is
        // shown if the download fails.
        Picasso.with(context)
                .load(link == null || link.trim().isEmpty() ? null : link)
                .placeholder(R.drawable.farmasi)
                .error(R.drawable.farmasi)
                .into(img);

        tu=item_dialog.findViewById(R.id.t_urun);
        tu.setTypeface(tip3);
        tu.setOnClickListener(new View.OnClickListener() {
            // Sharing runs before the dialog is dismissed, while lin0 is still laid out and can be
            // drawn.
            @Override            public void onClick(View v) {
                resimOlarakPaylas(lin0);
                item_dialog.dismiss();
            }
        });
        item_dialog.show();
    }

    /**
     * Renders the given layout to a bitmap through its drawing cache, then gets the Bitmap back
     * out of a BitmapDrawable by way of a temporary ImageView. The PNG is always written to
     * cache/images/image.png, so each share overwrites the previous file. If writing fails, the
     * stack trace is printed and nothing is shared.
     */
    public void resimOlarakPaylas(LinearLayout linearLayout){
        ImageView imageView=new ImageView(this);
        linearLayout.buildDrawingCache();
        imageView.setImageBitmap(linearLayout.getDrawingCache());
        BitmapDrawable bitmapDrawable=(BitmapDrawable)imageView.getDrawable();
        Bitmap bitmap=bitmapDrawable.getBitmap();
        try {
            File file=new File(getApplicationContext().getCacheDir(),"images");
            // Creates the images folder when it does not exist yet; the result is not checked.
            file.mkdirs();
            FileOutputStream fos=new FileOutputStream(file+"/image.png");
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath=new File(getApplicationContext().getCacheDir(),"images");
        File newFile=new File(imagePath,"image.png");
        // The authority must match a FileProvider declared for the app, and the file must lie
        // inside one of its configured paths, or getUriForFile throws.
        Uri contentUri= FileProvider.getUriForFile(getApplicationContext(),"com.sollatro.faryas.fileprovider",newFile);

        if(contentUri!=null){
            Intent shareIntent=new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is resolved from the content URI, which for a .png file gives an image
            // type.
            shareIntent.setDataAndType(contentUri,getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM,contentUri);
            startActivity(Intent.createChooser(shareIntent,"Uygulama Seç"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops database callbacks into this activity once it has been destroyed.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        // Restarting with the launching intent creates a fresh instance that loads the posts and
        // the ad again.
        if (id==R.id.yenile){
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
            startActivity(new Intent(YazilarActivity.this,AnaSayfa.class));
            finish();
        }
        if(id==R.id.site){
            Uri uri=Uri.parse("http://site.example/");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
        // On this screen the login item opens GirisActivity and closes the list.
        if(id==R.id.giris){
            startActivity(new Intent(YazilarActivity.this,GirisActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new privacy Dialog on each call; "git" opens the policy document in a browser and
     * then closes the dialog.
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
     * Back opens AnaSayfa and finishes this screen before the default back handling also runs.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(YazilarActivity.this,AnaSayfa.class));
        finish();
        super.onBackPressed();
    }
}
