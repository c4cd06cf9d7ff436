/*
 * Lists news entries read live from the "haberler" node of the Firebase Realtime Database. Tapping
 * an entry opens it in a dialog, and the dialog can be shared as an image. onCreate loads a banner
 * ad and registers a value listener whose callback rebuilds the list and its adapter on every
 * change. Item clicks read the entry from the adapter and pass its fields to itemDialog, whose
 * share label calls resimOlarakPaylas to render the dialog to a PNG in the cache and send it
 * through a FileProvider URI. onDestroy removes the listener. The menu, privacy dialog and back
 * button behave as on the app's other screens.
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

public class HaberlerActivity extends AppCompatActivity {

    Context context=this;

    /**
     * item_dialog is replaced on each item click, and the share handler dismisses whichever one is
     * current.
     */
    Dialog Dialog_gizlilik,item_dialog;
    /**
     * tu, tb, tt, ty and tm are rebound inside itemDialog for each new dialog.
     */
    TextView metin_gizlilik,tu,tb,tt,ty,tm,txt_giris,txt_girisimci;
    private AdView mAdView;
    private ListView listView_haber;
    private YaziListViewAdapter listViewAdapter;
    /**
     * Backing list handed to each new adapter. The listener clears and refills it in place.
     */
    private ArrayList<Yazilar> haberler;
        /**
         * Set during field initialization, so the reference exists before onCreate registers the
         * listener on it.
         */
        private FirebaseDatabase database = FirebaseDatabase.getInstance();
        private DatabaseReference dbRef = database.getReference("haberler");
        /**
         * Kept so that onDestroy detaches exactly the listener registered in onCreate.
         */
        private ValueEventListener dinleyici;

    Typeface tip1,tip2,tip3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haberler);

        ActionBar bar = getSupportActionBar();
        bar.setTitle("Farmasi'den Haberler");
        bar.setIcon(R.drawable.yazi5);
        bar.setDisplayShowHomeEnabled(true);

        tip1= Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2=Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3=Typeface.createFromAsset(getAssets(),"tip3.otf");

        txt_giris=findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci=findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(intent);
                finish();
            }
        });

        haberler= new ArrayList<>();
        listView_haber = findViewById(R.id.listView_haber);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The callback fires once with the current data and again after every change under the
        // node, each time with the whole node. That is why the list is cleared first. Example:
        // three children give three rows; when a fourth is added, the list is emptied and refilled
        // with four rather than growing to seven.
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                haberler.clear();

                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    // getValue maps each child's fields onto a Yazilar object, in the order the
                    // snapshot yields the children.
                    Yazilar post = postSnapshot.getValue(Yazilar.class);

                    haberler.add(post);

                }

                // A new adapter is set on each change. The click handler reads from
                // listViewAdapter, so it always sees the latest data.
                listViewAdapter=new YaziListViewAdapter(HaberlerActivity.this, haberler);
                listView_haber.setAdapter(listViewAdapter);

            }

            // Read errors are ignored, and the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError error) {

            }

        });

        listView_haber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Every field comes from the adapter item at the tapped position, so the dialog
                // matches the row that was tapped.
                String baslik = listViewAdapter.getItem(position).getBaslik();
                String metin = listViewAdapter.getItem(position).getMetin();
                String yazar = listViewAdapter.getItem(position).getYazar();
                String tarih = listViewAdapter.getItem(position).getTarih();
                String link = listViewAdapter.getItem(position).getLink();

                itemDialog(baslik,metin,yazar,tarih,link);
            }
        });

    }

    /**
     * Builds a fresh dialog for each call, showing title, date, author and text plus an image
     * loaded from the link. l1 is the section handed to resimOlarakPaylas when the share label is
     * tapped.
     */
    public void itemDialog(String baslikl,String metinl,String yazarl,String tarihl,String linkl) {


        item_dialog=new Dialog(context);
        item_dialog.setContentView(R.layout.dialog_yazilar);

        final LinearLayout l1=item_dialog.findViewById(R.id.lin0);

        tb=item_dialog.findViewById(R.id.txt_baslik);
        tt=item_dialog.findViewById(R.id.txt_tarih);
        ty=item_dialog.findViewById(R.id.txt_yazar);
        tm=item_dialog.findViewById(R.id.txt_metin);

        ImageView img=item_dialog.findViewById(R.id.resim);

        tb.setTypeface(tip1);
        ty.setTypeface(tip3);
        tt.setTypeface(tip3);
        tm.setTypeface(tip1);

        tb.setText(baslikl);
        tt.setText(tarihl);
        ty.setText(yazarl);
        tm.setText(metinl);

        // A blank link is turned into null because Picasso rejects an empty path, but shows the
        // placeholder for null. The error drawable covers downloads that fail.
        Picasso.with(context)
                .load(linkl == null || linkl.trim().isEmpty() ? null : linkl)
                .placeholder(R.drawable.farmasi)
                .error(R.drawable.farmasi)
                .into(img);

        tu=item_dialog.findViewById(R.id.t_urun);
        tu.setTypeface(tip3);
        tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The layout is captured before dismiss, while it is still laid out on screen.
                resimOlarakPaylas(l1);
                item_dialog.dismiss();
            }
        });
        item_dialog.show();

    }


    /**
     * Renders the given layout through its drawing cache, wrapping it in an ImageView only to read
     * it back as a BitmapDrawable. The result is written as a PNG to cache/images/image.png,
     * replacing any earlier share, and the file's content URI is offered to a chooser. If the
     * write throws, the error is logged and nothing is shared.
     */
    public void resimOlarakPaylas(LinearLayout ln) {


        ImageView img=new ImageView(HaberlerActivity.this);
        ln.buildDrawingCache();
        img.setImageBitmap(ln.getDrawingCache());

        BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        File file = null;
        try {
            file = new File(getApplicationContext().getCacheDir(), "images");
            // mkdirs returns false when the folder already exists. The result is not needed,
            // because only the folder's existence matters.
            file.mkdirs();

            FileOutputStream out = new FileOutputStream(file + "/image.png");
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Rebuilds the same folder and file name used by the write above. The two must stay in
        // step or the URI would point at a missing file.
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority must equal the one declared for the FileProvider, and the images folder
        // must be among its shared paths, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.sollatro.faryas.fileprovider", newFile);


        if (contentUri != null) {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);

            // Lets the chosen app read the content URI without the provider being exported.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The MIME type comes from the provider, which resolves it from the .png extension.
            intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));

            intent.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(intent, "Uygulama Seç"));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops database updates from calling into a destroyed activity.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One case per switch, so only the block for the selected id runs before the super call.
        switch(item.getItemId()){
            case R.id.yenile:
                Intent intent=getIntent();
                finish();
                startActivity(intent);
        }
        switch(item.getItemId()){
            case R.id.paylas:
                Intent intent1=new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                intent1.putExtra(Intent.EXTRA_TEXT,"Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
                intent1.putExtra(Intent.EXTRA_SUBJECT,"Farmasi Yaşam.");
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
        switch(item.getItemId()){
            case R.id.giris:
                Intent intent3=new Intent(this,GirisActivity.class);
                startActivity(intent3);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new dialog per call using tip1 from onCreate. tamam only closes it, while git
     * opens the policy document and then closes it.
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
    @Override
    public void onBackPressed() {
        // Starts a fresh AnaSayfa and finishes this screen before the default back handling runs.
        Intent intent=new Intent(this,AnaSayfa.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
