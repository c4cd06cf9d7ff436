/*
 * Shows a grid of items read live from the Firebase "Ürünler" node and lets the user compose an
 * image from them. Each database change clears and refills the shared urunler list and installs a
 * new UAdap on the grid. Tapping a grid item writes its title and code into the page and downloads
 * its image with Picasso, adding it to the StickerView as a movable sticker. Buttons routed
 * through duzenleme add a text sticker, clear all stickers or share the urunresim layout as a PNG
 * through a FileProvider. The database listener is registered in onCreate and detached in
 * onDestroy.
 */
package com.sollatro.faryas;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollatro.faryas.adapters.UAdap;
import com.sollatro.faryas.models.Yazilar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UrunActivity extends AppCompatActivity {

    StickerView sv;
    GridView gv;

    TextView txt_girisimci, txt_giris, metin_gizlilik;

    Typeface tip1, tip2, tip3;

    Context context = this;
    Dialog Dialog_gizlilik;

    LinearLayout urunresim;

    /**
     * Filled in place by every snapshot; the adapter built after each refill is given this same
     * list.
     */
    private ArrayList<Yazilar> urunler;
    private UAdap listAdapter;
    /**
     * Picasso holds its Target only weakly, so the latest target is kept here; each tap replaces
     * the previous one.
     */
    private Target mTarget;

    /**
     * Both values are resolved during field initialisation, before onCreate runs.
     */
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference dbb = database.getReference("Ürünler");
    /**
     * Kept so that onDestroy can detach exactly this listener.
     */
    private ValueEventListener dinleyici;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urun);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Ürün");
        actionBar.setIcon(R.drawable.yazi1);
        actionBar.setDisplayShowHomeEnabled(true);

        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);

        urunresim = findViewById(R.id.urunresim);

        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent giris = new Intent(getApplicationContext(), GirisimciGirisi.class);
                startActivity(giris);
                finish();
            }
        });

        sv = findViewById(R.id.stickerView);

        gv = findViewById(R.id.gridView);
        urunler = new ArrayList<>();

        // Firebase calls onDataChange once with the current data and again after each change.
        // Clearing first means removed children also disappear from the grid. Children arrive in
        // Firebase's default order, which sorts them by key. A database error reaches onCancelled,
        // which does nothing, so the grid keeps whatever it last showed.
        dinleyici = dbb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                urunler.clear();
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {

                    // Firebase maps each child onto Yazilar by matching property names, so the
                    // model needs a no-argument constructor.
                    Yazilar urun = dataSnapshot1.getValue(Yazilar.class);
                    urunler.add(urun);
                }

                listAdapter = new UAdap(UrunActivity.this, urunler);
                gv.setAdapter(listAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Reads five properties from the tapped position; the value from getTarih is passed on and
        // shown as the product code.
        gv.setOnItemClickListener((new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String baslik = listAdapter.getItem(i).getBaslik();
                String metin = listAdapter.getItem(i).getMetin();
                String yazar_adi = listAdapter.getItem(i).getYazar();
                String urunno = listAdapter.getItem(i).getTarih();
                String link = listAdapter.getItem(i).getLink();

                dialog(baslik, metin, yazar_adi, urunno, link);
            }

        }));


    }

    /**
     * Shows no dialog. It updates the title and code views already in the activity layout, then
     * loads the item image asynchronously. Repeated taps keep adding stickers rather than
     * replacing them.
     */
    public void dialog(String baslik, String metin, String yazar_adi, String urunno, String link) {


        TextView txtTitle = findViewById(R.id.urun_basligi);
        txtTitle.setText(baslik);

        TextView txtNo = findViewById(R.id.urun_kodu);
        txtNo.setText("Ürün Kodu: " + urunno);

        txtTitle.setTypeface(tip1);
        txtNo.setTypeface(tip3);

        // Never added to the layout; it only converts the downloaded bitmap into a Drawable for
        // the sticker.
        final ImageView rsm = new ImageView(this);

        // Picasso holds a Target only weakly, so this one is kept in a field until it loads.
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                rsm.setImageBitmap(bitmap);

                final Drawable drawable = rsm.getDrawable();
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                sv.addSticker(drawableSticker);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // A null, empty or whitespace-only link becomes null, so Picasso is given no address and
        // no sticker is added.
        Picasso.with(this)
                .load(link == null || link.trim().isEmpty() ? null : link)
                .into(mTarget);
    }

    /**
     * Dispatches on the clicked view's id; any id other than these three is ignored.
     */
    public void duzenleme(View v) {
        switch (v.getId()) {

            case R.id.ekle:
                metinDialog();
                break;

            case R.id.py:
                resimOlarakPaylas(urunresim);
                break;

            case R.id.temizle:
                // Removes both image stickers and text stickers.
                sv.removeAllStickers();
                break;
        }
    }

    /**
     * Same export as the card screen: a snapshot of the given layout, written to
     * cache/images/image.png and shared through the FileProvider authority.
     */
    public void resimOlarakPaylas(LinearLayout ln) {
        ImageView im = new ImageView(UrunActivity.this);
        ln.buildDrawingCache();
        im.setImageBitmap(ln.getDrawingCache());

        BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        try {
            File file = new File(getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

        } catch (IOException e) {
            // A write failure is logged, and nothing is shared.
            e.printStackTrace();
            return;
        }

        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                "com.sollatro.faryas.fileprovider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Uygulama Seç"));
        }

    }

    /**
     * An empty entry is not rejected and still adds a text sticker with no text.
     */
    public void metinDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final AutoCompleteTextView edittext = new AutoCompleteTextView(getApplicationContext());
        edittext.setHint("Metni buraya girebilirsiniz.");

        builder.setTitle("Eklenecek Metni Girin");

        builder.setView(edittext);

        builder.setPositiveButton("Ekle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String yIsim = edittext.getText().toString();

                TextSticker ts = new TextSticker(getApplicationContext());
                // The transparent drawable gives the sticker its bounds; resizeText is called last
                // so sizing uses the final text, colour and alignment.
                ts.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                ts.setTextColor(Color.BLACK);
                ts.setText(yIsim);
                ts.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                ts.resizeText();

                sv.addSticker(ts);
            }
        });
        // Cancel needs no action because the AlertDialog closes itself after any button press.
        builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Firebase from delivering snapshots that would rebuild the adapter of a destroyed
        // activity.
        dbb.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mn, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Restarts this screen with its launching intent, which reloads the grid and starts with
        // no stickers.
        if (id == R.id.yenile) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }

        if (id == R.id.paylas) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            String shareBody = "Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas";
            String shareSub = "Farmasi Yaşam.";
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            i.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            startActivity(Intent.createChooser(i, "Paylaş"));
        }

        // Each id is tested separately, and after any branch the superclass result is returned.
        if (id == R.id.gizlilik) {
            gizlilikDialog();
        }

        if (id == R.id.geri) {
            startActivity(new Intent(getApplicationContext(), AnaSayfa.class));
            finish();
        }

        if (id == R.id.site) {

            Uri uri = Uri.parse("http://site.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        if (id == R.id.giris) {
            startActivity(new Intent(getApplicationContext(), GirisActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new privacy dialog on each call; the field lets both button listeners dismiss it.
     */
    private void gizlilikDialog() {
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
                Uri uri = Uri.parse("https://privacy.example/policy");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens AnaSayfa and finishes this screen, so stickers on the page are lost.
        Intent i = new Intent(getApplicationContext(), AnaSayfa.class);
        startActivity(i);
        finish();

        super.onBackPressed();
    }
}
