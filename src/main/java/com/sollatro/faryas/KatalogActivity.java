/*
 * Shows a month-dependent image catalog and lets the user browse, zoom and share it. onCreate
 * wires the labels and their listeners, assigns gridView, then calls katalogOlusturucu.
 * katalogOlusturucu turns the current Turkish month name and two-digit year into a catalog number
 * and hands it to katalog. katalog builds 200 page URLs, gives them to ResimAdapter for the grid
 * and loads page 1 into the zoomable PhotoView; tapping a cell loads that page instead. The share
 * label saves a PNG snapshot of ktlg in the cache folder and offers it through a FileProvider URI,
 * while the options menu and the back key restart the screen, share a text message, show a privacy
 * dialog or open other screens.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activity that owns one catalog screen: a grid fed with page URLs, a large page view, a share
 * label and an options menu, all driven from onCreate and the menu callbacks below.
 */
public class KatalogActivity extends AppCompatActivity {
    /**
     * Catalog number placed in every page URL. katalogOlusturucu sets it once per instance, and it
     * keeps the int default 0 when the current month has no entry there.
     */
    int katalogSayaci;
    /**
     * Grid whose adapter and click listener are set in katalog. It must be looked up before
     * katalogOlusturucu runs, because that path calls methods on it.
     */
    GridView gridView;
    /**
     * Holds the most recently built privacy dialog. Its button listeners read this field when
     * clicked, so they dismiss whatever dialog the field points to at that moment.
     */
    Dialog Dialog_gizlilik;
    /**
     * Large page view. It is looked up in katalog rather than in onCreate, first receives page 1,
     * and is then refilled with whichever page is tapped in the grid.
     */
    PhotoView pw;
    /**
     * Fonts read from the app's assets in onCreate. tip3 styles the three labels there and tip1
     * the dialog text, so gizlilikDialog relies on onCreate having already run.
     */
    Typeface tip1, tip2, tip3;
    /**
     * Labels from the activity layout, apart from metin_gizlilik, which is found inside each newly
     * built dialog instead.
     */
    TextView tpaylas, txt_giris, txt_girisimci, metin_gizlilik;
    /**
     * Layout that is captured as a bitmap when the share label is tapped.
     */
    LinearLayout ktlg;
    /**
     * Set to the activity itself when the instance is constructed, so the Dialog below is built on
     * an activity context rather than the application context.
     */
    Context context = this;

    /**
     * Sets up the screen in a fixed order: layout, action bar, fonts, labels and their listeners,
     * then the grid, and only then katalogOlusturucu, which depends on gridView already being
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katalog2);

        // The action bar gets a fixed title and an icon. Home display is enabled as well, because
        // the icon only appears when it is.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Katalog");
        actionBar.setIcon(R.drawable.yazi7);
        actionBar.setDisplayShowHomeEnabled(true);

        // Each createFromAsset call reads the named font file from the assets folder. A missing
        // file makes the call throw, so these three names must exist there.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        // The views must be looked up after setContentView, otherwise findViewById has no layout
        // to search.
        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);

        tpaylas = findViewById(R.id.tpaylas);
        tpaylas.setTypeface(tip3);

        ktlg = findViewById(R.id.ktlg);

        // Opens the GirisimciGirisi screen and finishes this one, so backing out of that screen
        // does not land here again.
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent git = new Intent(getApplicationContext(), GirisimciGirisi.class);
                startActivity(git);
                finish();
            }
        });

        // Shares the current look of ktlg as an image; resimOlarakPaylas does the capture, the
        // file write and the chooser.
        tpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resimOlarakPaylas(ktlg);

            }
        });

        // gridView has to be assigned here, before katalogOlusturucu, because katalog calls
        // setAdapter and setOnItemClickListener on it.
        gridView = findViewById(R.id.gridView);
        katalogOlusturucu();

    }

    /**
     * Snapshot-and-share in three steps. It renders ln into its drawing cache and pulls the Bitmap
     * out, writes it as PNG to a fixed file under the cache directory, then exposes that file
     * through FileProvider and opens an ACTION_SEND chooser. An IOException during the write ends
     * the method before any intent is sent.
     */
    public void resimOlarakPaylas(LinearLayout ln) {
        ImageView imageview = new ImageView(this);
        // The drawing cache is a bitmap of the layout as currently drawn, so ln must already be
        // measured and laid out. The tap that calls this only happens once the screen is visible.
        ln.buildDrawingCache();
        imageview.setImageBitmap(ln.getDrawingCache());

        // setImageBitmap wraps the bitmap in a BitmapDrawable, which is why this cast holds. The
        // ImageView only carries the bitmap and is never added to the screen.
        Bitmap bitmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();
        try {

            // mkdirs creates cache/images when it is missing and does nothing when it exists. Its
            // result is not checked; if the folder is still absent, the stream open below throws
            // an IOException.
            File file = new File(getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            // The file name is fixed, so every share overwrites the previous snapshot and only one
            // image is ever kept in this folder.
            FileOutputStream outputStream = new FileOutputStream(file + "/image.png");
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // These two lines rebuild the exact path written above. The folder name and file name must
        // stay in step with the write step, or the URI will point at a different file.
        File imageFolder = new File(getApplicationContext().getCacheDir(), "images");
        File imagepath = new File(imageFolder, "image.png");
        // The authority string must equal the one the app declares for its FileProvider, and the
        // cache images folder must be listed in that provider's paths. Otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.sollatro.faryas.fileprovider", imagepath);
        if (imageUri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // This flag gives the receiving app temporary read access to the content URI. Without
            // it the target could not open a file that lives in this app's private cache.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The provider derives the MIME type from the .png extension. The URI goes both in the
            // data field and in EXTRA_STREAM, so share targets that read either one can find the
            // image.
            intent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(intent, "Uygulama Seç"));
        }

    }

    /**
     * Builds the page URL list for catalog number say, fills the grid with it and shows page 1 in
     * the PhotoView; tapping a grid cell then loads that cell's page. Only katalogOlusturucu calls
     * it, once per activity instance.
     */
    public void katalog(int say) {

        // Index i holds page i + 1. The page number is zero-padded to three digits, and say goes
        // in unpadded as its own path segment. For say = 130, katalog[4] has 130 as its catalog
        // segment and 005.jpg as its file name. The list is always 200 entries long whatever say
        // is, and it is final so the click listener below can capture it.
        final String katalog[] = {"https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/001.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/002.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/003.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/004.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/005.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/006.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/007.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/008.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/009.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/010.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/011.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/012.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/013.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/014.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/015.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/016.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/017.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/018.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/019.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/020.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/021.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/022.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/023.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/024.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/025.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/026.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/027.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/028.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/029.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/030.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/031.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/032.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/033.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/034.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/035.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/036.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/037.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/038.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/039.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/040.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/041.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/042.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/043.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/044.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/045.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/046.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/047.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/048.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/049.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/050.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/051.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/052.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/053.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/054.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/055.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/056.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/057.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/058.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/059.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/060.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/061.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/062.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/063.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/064.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/065.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/066.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/067.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/068.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/069.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/070.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/071.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/072.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/073.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/074.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/075.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/076.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/077.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/078.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/079.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/080.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/081.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/082.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/083.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/084.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/085.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/086.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/087.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/088.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/089.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/090.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/091.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/092.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/093.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/094.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/095.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/096.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/097.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/098.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/099.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/100.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/101.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/102.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/103.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/104.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/105.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/106.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/107.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/108.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/109.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/110.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/111.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/112.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/113.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/114.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/115.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/116.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/117.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/118.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/119.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/120.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/121.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/122.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/123.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/124.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/125.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/126.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/127.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/128.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/129.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/130.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/131.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/132.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/133.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/134.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/135.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/136.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/137.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/138.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/139.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/140.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/141.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/142.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/143.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/144.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/145.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/146.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/147.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/148.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/149.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/150.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/151.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/152.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/153.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/154.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/155.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/156.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/157.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/158.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/159.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/160.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/161.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/162.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/163.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/164.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/165.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/166.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/167.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/168.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/169.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/170.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/171.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/172.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/173.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/174.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/175.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/176.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/177.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/178.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/179.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/180.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/181.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/182.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/183.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/184.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/185.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/186.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/187.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/188.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/189.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/190.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/191.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/192.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/193.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/194.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/195.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/196.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/197.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/198.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/199.jpg",
                "https://cdn.farmasi.com.tr/onlinecatalog/" + say + "/shop/big/200.jpg",
        };

        // Looked up here rather than in onCreate, so pw only becomes non-null once katalog has
        // run.
        pw = findViewById(R.id.photo_view);
        // Picasso fetches page 1 off the main thread. It shows the simge drawable until the image
        // arrives and the yukle drawable if the request fails, for example when no image exists at
        // that URL.
        Picasso.with(getApplicationContext()).load(katalog[0]).placeholder(R.drawable.simge).error(R.drawable.yukle).into(pw);
        // The adapter gets the activity, the application context and the whole URL array. Grid
        // positions are used below as indexes into this same array, so the adapter's items must
        // follow array order.
        ResimAdapter adapter = new ResimAdapter(KatalogActivity.this, getApplicationContext(), katalog);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Skipping INVALID_POSITION (-1) ensures katalog[-1] is never read, which would
                // throw ArrayIndexOutOfBoundsException.
                if (position != AdapterView.INVALID_POSITION) {

                    // Each tap starts a new Picasso request into the same view. Picasso cancels
                    // any earlier request still pending for pw, so the last tapped page is the one
                    // that ends up shown.
                    Picasso.with(getApplicationContext()).load(katalog[position]).placeholder(R.drawable.simge).error(R.drawable.yukle).into(pw);



                }
            }
        });
    }

    /**
     * Works out the catalog number for the current month and passes it to katalog. The number
     * rises by one per month from 120 at Mart 20. For month m (Ocak = 1) and two-digit year y it
     * equals 12 × (y − 20) + m + 117, so Ekim 23 gives 36 + 10 + 117 = 163, the value on its line
     * below.
     */
    private void katalogOlusturucu() {

        // Catalog number is picked from the current month name, in Turkish whatever the device's
        // language, and two-digit year
        String s = new SimpleDateFormat("MMMM yy", new Locale("tr", "TR")).format(new Date());
        // This is the first entry. Ocak 20 and Şubat 20 have no line, so those two months, like
        // any month outside the chain, leave katalogSayaci untouched.
        if (s.equals("Mart 20")) {
            katalogSayaci = 120;
        }
        if (s.equals("Nisan 20")) {
            katalogSayaci = 121;
        }
        // Literals are compared with equals, exactly and case-sensitively. They must therefore
        // carry the same letters the Turkish formatter emits, such as the dotless ı in Mayıs.
        if (s.equals("Mayıs 20")) {
            katalogSayaci = 122;
        }
        if (s.equals("Haziran 20")) {
            katalogSayaci = 123;
        }
        if (s.equals("Temmuz 20")) {
            katalogSayaci = 124;
        }
        // Each test is a separate if rather than an else-if, so every comparison runs on each
        // call. Every literal is distinct, so at most one can match.
        if (s.equals("Ağustos 20")) {
            katalogSayaci = 125;
        }
        if (s.equals("Eylül 20")) {
            katalogSayaci = 126;
        }
        if (s.equals("Ekim 20")) {
            katalogSayaci = 127;
        }
        if (s.equals("Kasım 20")) {
            katalogSayaci = 128;
        }
        if (s.equals("Aralık 20")) {
            katalogSayaci = 129;
        }
        // At the year rollover Aralık 20 was 129 and Ocak 21 continues at 130, so the count never
        // restarts in January.
        if (s.equals("Ocak 21")) {
            katalogSayaci = 130;
        }
        if (s.equals("Şubat 21")) {
            katalogSayaci = 131;
        }
        if (s.equals("Mart 21")) {
            katalogSayaci = 132;
        }
        if (s.equals("Nisan 21")) {
            katalogSayaci = 133;
        }
        if (s.equals("Mayıs 21")) {
            katalogSayaci = 134;
        }
        if (s.equals("Haziran 21")) {
            katalogSayaci = 135;
        }
        if (s.equals("Temmuz 21")) {
            katalogSayaci = 136;
        }
        if (s.equals("Ağustos 21")) {
            katalogSayaci = 137;
        }
        if (s.equals("Eylül 21")) {
            katalogSayaci = 138;
        }
        if (s.equals("Ekim 21")) {
            katalogSayaci = 139;
        }
        if (s.equals("Kasım 21")) {
            katalogSayaci = 140;
        }
        if (s.equals("Aralık 21")) {
            katalogSayaci = 141;
        }
        // Ocak 22 is 142, twelve more than Ocak 21; each January value is 130 + 12 × (y − 21).
        if (s.equals("Ocak 22")) {
            katalogSayaci = 142;
        }
        if (s.equals("Şubat 22")) {
            katalogSayaci = 143;
        }
        if (s.equals("Mart 22")) {
            katalogSayaci = 144;
        }
        if (s.equals("Nisan 22")) {
            katalogSayaci = 145;
        }
        if (s.equals("Mayıs 22")) {
            katalogSayaci = 146;
        }
        if (s.equals("Haziran 22")) {
            katalogSayaci = 147;
        }
        if (s.equals("Temmuz 22")) {
            katalogSayaci = 148;
        }
        if (s.equals("Ağustos 22")) {
            katalogSayaci = 149;
        }
        if (s.equals("Eylül 22")) {
            katalogSayaci = 150;
        }
        if (s.equals("Ekim 22")) {
            katalogSayaci = 151;
        }
        if (s.equals("Kasım 22")) {
            katalogSayaci = 152;
        }
        if (s.equals("Aralık 22")) {
            katalogSayaci = 153;
        }
        // Ocak 23 is 130 + 12 × 2 = 154.
        if (s.equals("Ocak 23")) {
            katalogSayaci = 154;
        }
        if (s.equals("Şubat 23")) {
            katalogSayaci = 155;
        }
        if (s.equals("Mart 23")) {
            katalogSayaci = 156;
        }
        if (s.equals("Nisan 23")) {
            katalogSayaci = 157;
        }
        if (s.equals("Mayıs 23")) {
            katalogSayaci = 158;
        }
        if (s.equals("Haziran 23")) {
            katalogSayaci = 159;
        }
        if (s.equals("Temmuz 23")) {
            katalogSayaci = 160;
        }
        if (s.equals("Ağustos 23")) {
            katalogSayaci = 161;
        }
        if (s.equals("Eylül 23")) {
            katalogSayaci = 162;
        }
        if (s.equals("Ekim 23")) {
            katalogSayaci = 163;
        }
        if (s.equals("Kasım 23")) {
            katalogSayaci = 164;
        }
        if (s.equals("Aralık 23")) {
            katalogSayaci = 165;
        }
        // The year has only two digits, so a device clock a century later formats to the same
        // strings and selects the same numbers. Ocak 24 is 130 + 36 = 166.
        if (s.equals("Ocak 24")) {
            katalogSayaci = 166;
        }
        if (s.equals("Şubat 24")) {
            katalogSayaci = 167;
        }
        if (s.equals("Mart 24")) {
            katalogSayaci = 168;
        }
        if (s.equals("Nisan 24")) {
            katalogSayaci = 169;
        }
        if (s.equals("Mayıs 24")) {
            katalogSayaci = 170;
        }
        if (s.equals("Haziran 24")) {
            katalogSayaci = 171;
        }
        if (s.equals("Temmuz 24")) {
            katalogSayaci = 172;
        }
        if (s.equals("Ağustos 24")) {
            katalogSayaci = 173;
        }
        if (s.equals("Eylül 24")) {
            katalogSayaci = 174;
        }
        if (s.equals("Ekim 24")) {
            katalogSayaci = 175;
        }
        if (s.equals("Kasım 24")) {
            katalogSayaci = 176;
        }
        if (s.equals("Aralık 24")) {
            katalogSayaci = 177;
        }
        // The month comes from the device clock in its default time zone. Near midnight at a
        // month's end, two devices in different zones can therefore pick adjacent numbers. Ocak 25
        // is 178.
        if (s.equals("Ocak 25")) {
            katalogSayaci = 178;
        }
        if (s.equals("Şubat 25")) {
            katalogSayaci = 179;
        }
        if (s.equals("Mart 25")) {
            katalogSayaci = 180;
        }
        if (s.equals("Nisan 25")) {
            katalogSayaci = 181;
        }
        if (s.equals("Mayıs 25")) {
            katalogSayaci = 182;
        }
        if (s.equals("Haziran 25")) {
            katalogSayaci = 183;
        }
        if (s.equals("Temmuz 25")) {
            katalogSayaci = 184;
        }
        if (s.equals("Ağustos 25")) {
            katalogSayaci = 185;
        }
        if (s.equals("Eylül 25")) {
            katalogSayaci = 186;
        }
        if (s.equals("Ekim 25")) {
            katalogSayaci = 187;
        }
        if (s.equals("Kasım 25")) {
            katalogSayaci = 188;
        }
        if (s.equals("Aralık 25")) {
            katalogSayaci = 189;
        }
        if (s.equals("Ocak 26")) {
            katalogSayaci = 190;
        }
        if (s.equals("Şubat 26")) {
            katalogSayaci = 191;
        }
        // Mart 26 is 12 × 6 + 3 + 117 = 192, matching the formula given at the top of this method.
        if (s.equals("Mart 26")) {
            katalogSayaci = 192;
        }
        if (s.equals("Nisan 26")) {
            katalogSayaci = 193;
        }
        if (s.equals("Mayıs 26")) {
            katalogSayaci = 194;
        }
        if (s.equals("Haziran 26")) {
            katalogSayaci = 195;
        }
        if (s.equals("Temmuz 26")) {
            katalogSayaci = 196;
        }
        if (s.equals("Ağustos 26")) {
            katalogSayaci = 197;
        }
        if (s.equals("Eylül 26")) {
            katalogSayaci = 198;
        }
        if (s.equals("Ekim 26")) {
            katalogSayaci = 199;
        }
        if (s.equals("Kasım 26")) {
            katalogSayaci = 200;
        }
        if (s.equals("Aralık 26")) {
            katalogSayaci = 201;
        }
        // Ocak 27 is 130 + 12 × 6 = 202.
        if (s.equals("Ocak 27")) {
            katalogSayaci = 202;
        }
        if (s.equals("Şubat 27")) {
            katalogSayaci = 203;
        }
        if (s.equals("Mart 27")) {
            katalogSayaci = 204;
        }
        if (s.equals("Nisan 27")) {
            katalogSayaci = 205;
        }
        if (s.equals("Mayıs 27")) {
            katalogSayaci = 206;
        }
        if (s.equals("Haziran 27")) {
            katalogSayaci = 207;
        }
        if (s.equals("Temmuz 27")) {
            katalogSayaci = 208;
        }
        if (s.equals("Ağustos 27")) {
            katalogSayaci = 209;
        }
        if (s.equals("Eylül 27")) {
            katalogSayaci = 210;
        }
        if (s.equals("Ekim 27")) {
            katalogSayaci = 211;
        }
        if (s.equals("Kasım 27")) {
            katalogSayaci = 212;
        }
        if (s.equals("Aralık 27")) {
            katalogSayaci = 213;
        }
        if (s.equals("Ocak 28")) {
            katalogSayaci = 214;
        }
        if (s.equals("Şubat 28")) {
            katalogSayaci = 215;
        }
        if (s.equals("Mart 28")) {
            katalogSayaci = 216;
        }
        // Nisan 28 is 96 + 4 + 117 = 217.
        if (s.equals("Nisan 28")) {
            katalogSayaci = 217;
        }
        if (s.equals("Mayıs 28")) {
            katalogSayaci = 218;
        }
        if (s.equals("Haziran 28")) {
            katalogSayaci = 219;
        }
        if (s.equals("Temmuz 28")) {
            katalogSayaci = 220;
        }
        if (s.equals("Ağustos 28")) {
            katalogSayaci = 221;
        }
        if (s.equals("Eylül 28")) {
            katalogSayaci = 222;
        }
        if (s.equals("Ekim 28")) {
            katalogSayaci = 223;
        }
        if (s.equals("Kasım 28")) {
            katalogSayaci = 224;
        }
        if (s.equals("Aralık 28")) {
            katalogSayaci = 225;
        }
        // Ocak 29 is 130 + 96 = 226.
        if (s.equals("Ocak 29")) {
            katalogSayaci = 226;
        }
        if (s.equals("Şubat 29")) {
            katalogSayaci = 227;
        }
        if (s.equals("Mart 29")) {
            katalogSayaci = 228;
        }
        if (s.equals("Nisan 29")) {
            katalogSayaci = 229;
        }
        if (s.equals("Mayıs 29")) {
            katalogSayaci = 230;
        }
        if (s.equals("Haziran 29")) {
            katalogSayaci = 231;
        }
        if (s.equals("Temmuz 29")) {
            katalogSayaci = 232;
        }
        if (s.equals("Ağustos 29")) {
            katalogSayaci = 233;
        }
        if (s.equals("Eylül 29")) {
            katalogSayaci = 234;
        }
        if (s.equals("Ekim 29")) {
            katalogSayaci = 235;
        }
        if (s.equals("Kasım 29")) {
            katalogSayaci = 236;
        }
        if (s.equals("Aralık 29")) {
            katalogSayaci = 237;
        }
        // Ocak 30 is 238, exactly 118 above Mart 20's 120: ten years minus two months is 118
        // months.
        if (s.equals("Ocak 30")) {
            katalogSayaci = 238;
        }
        if (s.equals("Şubat 30")) {
            katalogSayaci = 239;
        }
        if (s.equals("Mart 30")) {
            katalogSayaci = 240;
        }
        if (s.equals("Nisan 30")) {
            katalogSayaci = 241;
        }
        if (s.equals("Mayıs 30")) {
            katalogSayaci = 242;
        }
        if (s.equals("Haziran 30")) {
            katalogSayaci = 243;
        }
        if (s.equals("Temmuz 30")) {
            katalogSayaci = 244;
        }
        if (s.equals("Ağustos 30")) {
            katalogSayaci = 245;
        }
        if (s.equals("Eylül 30")) {
            katalogSayaci = 246;
        }
        if (s.equals("Ekim 30")) {
            katalogSayaci = 247;
        }
        if (s.equals("Kasım 30")) {
            katalogSayaci = 248;
        }
        if (s.equals("Aralık 30")) {
            katalogSayaci = 249;
        }
        // Ocak 31 is 130 + 120 = 250.
        if (s.equals("Ocak 31")) {
            katalogSayaci = 250;
        }
        if (s.equals("Şubat 31")) {
            katalogSayaci = 251;
        }
        if (s.equals("Mart 31")) {
            katalogSayaci = 252;
        }
        if (s.equals("Nisan 31")) {
            katalogSayaci = 253;
        }
        if (s.equals("Mayıs 31")) {
            katalogSayaci = 254;
        }
        if (s.equals("Haziran 31")) {
            katalogSayaci = 255;
        }
        if (s.equals("Temmuz 31")) {
            katalogSayaci = 256;
        }
        if (s.equals("Ağustos 31")) {
            katalogSayaci = 257;
        }
        if (s.equals("Eylül 31")) {
            katalogSayaci = 258;
        }
        if (s.equals("Ekim 31")) {
            katalogSayaci = 259;
        }
        if (s.equals("Kasım 31")) {
            katalogSayaci = 260;
        }
        if (s.equals("Aralık 31")) {
            katalogSayaci = 261;
        }
        // Ocak 32 is 262; from here each further January adds 12.
        if (s.equals("Ocak 32")) {
            katalogSayaci = 262;
        }
        if (s.equals("Şubat 32")) {
            katalogSayaci = 263;
        }
        if (s.equals("Mart 32")) {
            katalogSayaci = 264;
        }
        if (s.equals("Nisan 32")) {
            katalogSayaci = 265;
        }
        if (s.equals("Mayıs 32")) {
            katalogSayaci = 266;
        }
        if (s.equals("Haziran 32")) {
            katalogSayaci = 267;
        }
        if (s.equals("Temmuz 32")) {
            katalogSayaci = 268;
        }
        if (s.equals("Ağustos 32")) {
            katalogSayaci = 269;
        }
        if (s.equals("Eylül 32")) {
            katalogSayaci = 270;
        }
        if (s.equals("Ekim 32")) {
            katalogSayaci = 271;
        }
        if (s.equals("Kasım 32")) {
            katalogSayaci = 272;
        }
        if (s.equals("Aralık 32")) {
            katalogSayaci = 273;
        }
        if (s.equals("Ocak 33")) {
            katalogSayaci = 274;
        }
        if (s.equals("Şubat 33")) {
            katalogSayaci = 275;
        }
        if (s.equals("Mart 33")) {
            katalogSayaci = 276;
        }
        if (s.equals("Nisan 33")) {
            katalogSayaci = 277;
        }
        if (s.equals("Mayıs 33")) {
            katalogSayaci = 278;
        }
        if (s.equals("Haziran 33")) {
            // Haziran 33 is 12 × 13 + 6 + 117 = 279.
            katalogSayaci = 279;
        }
        if (s.equals("Temmuz 33")) {
            katalogSayaci = 280;
        }
        if (s.equals("Ağustos 33")) {
            katalogSayaci = 281;
        }
        if (s.equals("Eylül 33")) {
            katalogSayaci = 282;
        }
        if (s.equals("Ekim 33")) {
            katalogSayaci = 283;
        }
        if (s.equals("Kasım 33")) {
            katalogSayaci = 284;
        }
        if (s.equals("Aralık 33")) {
            katalogSayaci = 285;
        }
        if (s.equals("Ocak 34")) {
            katalogSayaci = 286;
        }
        if (s.equals("Şubat 34")) {
            katalogSayaci = 287;
        }
        if (s.equals("Mart 34")) {
            katalogSayaci = 288;
        }
        if (s.equals("Nisan 34")) {
            katalogSayaci = 289;
        }
        if (s.equals("Mayıs 34")) {
            katalogSayaci = 290;
        }
        if (s.equals("Haziran 34")) {
            katalogSayaci = 291;
        }
        if (s.equals("Temmuz 34")) {
            katalogSayaci = 292;
        }
        if (s.equals("Ağustos 34")) {
            katalogSayaci = 293;
        }
        if (s.equals("Eylül 34")) {
            katalogSayaci = 294;
        }
        if (s.equals("Ekim 34")) {
            katalogSayaci = 295;
        }
        if (s.equals("Kasım 34")) {
            katalogSayaci = 296;
        }
        if (s.equals("Aralık 34")) {
            katalogSayaci = 297;
        }
        // Ocak 35 is 130 + 12 × 14 = 298.
        if (s.equals("Ocak 35")) {
            katalogSayaci = 298;
        }
        if (s.equals("Şubat 35")) {
            katalogSayaci = 299;
        }
        if (s.equals("Mart 35")) {
            katalogSayaci = 300;
        }
        if (s.equals("Nisan 35")) {
            katalogSayaci = 301;
        }
        if (s.equals("Mayıs 35")) {
            katalogSayaci = 302;
        }
        if (s.equals("Haziran 35")) {
            katalogSayaci = 303;
        }
        if (s.equals("Temmuz 35")) {
            katalogSayaci = 304;
        }
        if (s.equals("Ağustos 35")) {
            katalogSayaci = 305;
        }
        if (s.equals("Eylül 35")) {
            katalogSayaci = 306;
        }
        if (s.equals("Ekim 35")) {
            katalogSayaci = 307;
        }
        if (s.equals("Kasım 35")) {
            katalogSayaci = 308;
        }
        if (s.equals("Aralık 35")) {
            katalogSayaci = 309;
        }
        if (s.equals("Ocak 36")) {
            katalogSayaci = 310;
        }
        if (s.equals("Şubat 36")) {
            katalogSayaci = 311;
        }
        if (s.equals("Mart 36")) {
            katalogSayaci = 312;
        }
        if (s.equals("Nisan 36")) {
            katalogSayaci = 313;
        }
        if (s.equals("Mayıs 36")) {
            katalogSayaci = 314;
        }
        if (s.equals("Haziran 36")) {
            katalogSayaci = 315;
        }
        if (s.equals("Temmuz 36")) {
            katalogSayaci = 316;
        }
        // Ağustos 36 is 192 + 8 + 117 = 317. The literal needs the Turkish ğ to match the
        // formatter's output.
        if (s.equals("Ağustos 36")) {
            katalogSayaci = 317;
        }
        if (s.equals("Eylül 36")) {
            katalogSayaci = 318;
        }
        if (s.equals("Ekim 36")) {
            katalogSayaci = 319;
        }
        if (s.equals("Kasım 36")) {
            katalogSayaci = 320;
        }
        if (s.equals("Aralık 36")) {
            katalogSayaci = 321;
        }
        if (s.equals("Ocak 37")) {
            katalogSayaci = 322;
        }
        if (s.equals("Şubat 37")) {
            katalogSayaci = 323;
        }
        if (s.equals("Mart 37")) {
            katalogSayaci = 324;
        }
        if (s.equals("Nisan 37")) {
            katalogSayaci = 325;
        }
        if (s.equals("Mayıs 37")) {
            katalogSayaci = 326;
        }
        if (s.equals("Haziran 37")) {
            katalogSayaci = 327;
        }
        if (s.equals("Temmuz 37")) {
            katalogSayaci = 328;
        }
        if (s.equals("Ağustos 37")) {
            katalogSayaci = 329;
        }
        if (s.equals("Eylül 37")) {
            katalogSayaci = 330;
        }
        if (s.equals("Ekim 37")) {
            katalogSayaci = 331;
        }
        if (s.equals("Kasım 37")) {
            katalogSayaci = 332;
        }
        if (s.equals("Aralık 37")) {
            katalogSayaci = 333;
        }
        // Ocak 38 is 130 + 12 × 17 = 334.
        if (s.equals("Ocak 38")) {
            katalogSayaci = 334;
        }
        if (s.equals("Şubat 38")) {
            katalogSayaci = 335;
        }
        if (s.equals("Mart 38")) {
            katalogSayaci = 336;
        }
        if (s.equals("Nisan 38")) {
            katalogSayaci = 337;
        }
        if (s.equals("Mayıs 38")) {
            katalogSayaci = 338;
        }
        if (s.equals("Haziran 38")) {
            katalogSayaci = 339;
        }
        if (s.equals("Temmuz 38")) {
            katalogSayaci = 340;
        }
        if (s.equals("Ağustos 38")) {
            katalogSayaci = 341;
        }
        if (s.equals("Eylül 38")) {
            katalogSayaci = 342;
        }
        if (s.equals("Ekim 38")) {
            katalogSayaci = 343;
        }
        if (s.equals("Kasım 38")) {
            katalogSayaci = 344;
        }
        if (s.equals("Aralık 38")) {
            katalogSayaci = 345;
        }
        if (s.equals("Ocak 39")) {
            katalogSayaci = 346;
        }
        if (s.equals("Şubat 39")) {
            katalogSayaci = 347;
        }
        if (s.equals("Mart 39")) {
            katalogSayaci = 348;
        }
        if (s.equals("Nisan 39")) {
            katalogSayaci = 349;
        }
        if (s.equals("Mayıs 39")) {
            katalogSayaci = 350;
        }
        if (s.equals("Haziran 39")) {
            katalogSayaci = 351;
        }
        if (s.equals("Temmuz 39")) {
            katalogSayaci = 352;
        }
        if (s.equals("Ağustos 39")) {
            katalogSayaci = 353;
        }
        if (s.equals("Eylül 39")) {
            katalogSayaci = 354;
        }
        if (s.equals("Ekim 39")) {
            katalogSayaci = 355;
        }
        if (s.equals("Kasım 39")) {
            katalogSayaci = 356;
        }
        if (s.equals("Aralık 39")) {
            katalogSayaci = 357;
        }
        // Ocak 40 is 358, which is 130 + 228.
        if (s.equals("Ocak 40")) {
            katalogSayaci = 358;
        }
        if (s.equals("Şubat 40")) {
            katalogSayaci = 359;
        }
        if (s.equals("Mart 40")) {
            katalogSayaci = 360;
        }
        if (s.equals("Nisan 40")) {
            katalogSayaci = 361;
        }
        if (s.equals("Mayıs 40")) {
            katalogSayaci = 362;
        }
        if (s.equals("Haziran 40")) {
            katalogSayaci = 363;
        }
        if (s.equals("Temmuz 40")) {
            katalogSayaci = 364;
        }
        if (s.equals("Ağustos 40")) {
            katalogSayaci = 365;
        }
        if (s.equals("Eylül 40")) {
            katalogSayaci = 366;
        }
        if (s.equals("Ekim 40")) {
            katalogSayaci = 367;
        }
        if (s.equals("Kasım 40")) {
            katalogSayaci = 368;
        }
        if (s.equals("Aralık 40")) {
            katalogSayaci = 369;
        }
        if (s.equals("Ocak 41")) {
            katalogSayaci = 370;
        }
        if (s.equals("Şubat 41")) {
            katalogSayaci = 371;
        }
        if (s.equals("Mart 41")) {
            katalogSayaci = 372;
        }
        if (s.equals("Nisan 41")) {
            katalogSayaci = 373;
        }
        if (s.equals("Mayıs 41")) {
            katalogSayaci = 374;
        }
        if (s.equals("Haziran 41")) {
            katalogSayaci = 375;
        }
        if (s.equals("Temmuz 41")) {
            katalogSayaci = 376;
        }
        if (s.equals("Ağustos 41")) {
            katalogSayaci = 377;
        }
        // Eylül 41 is 12 × 21 + 9 + 117 = 378.
        if (s.equals("Eylül 41")) {
            katalogSayaci = 378;
        }
        if (s.equals("Ekim 41")) {
            katalogSayaci = 379;
        }
        if (s.equals("Kasım 41")) {
            katalogSayaci = 380;
        }
        if (s.equals("Aralık 41")) {
            katalogSayaci = 381;
        }
        if (s.equals("Ocak 42")) {
            katalogSayaci = 382;
        }
        if (s.equals("Şubat 42")) {
            katalogSayaci = 383;
        }
        if (s.equals("Mart 42")) {
            katalogSayaci = 384;
        }
        if (s.equals("Nisan 42")) {
            katalogSayaci = 385;
        }
        if (s.equals("Mayıs 42")) {
            katalogSayaci = 386;
        }
        if (s.equals("Haziran 42")) {
            katalogSayaci = 387;
        }
        if (s.equals("Temmuz 42")) {
            katalogSayaci = 388;
        }
        if (s.equals("Ağustos 42")) {
            katalogSayaci = 389;
        }
        if (s.equals("Eylül 42")) {
            katalogSayaci = 390;
        }
        if (s.equals("Ekim 42")) {
            katalogSayaci = 391;
        }
        if (s.equals("Kasım 42")) {
            katalogSayaci = 392;
        }
        if (s.equals("Aralık 42")) {
            katalogSayaci = 393;
        }
        // Ocak 43 is 130 + 12 × 22 = 394.
        if (s.equals("Ocak 43")) {
            katalogSayaci = 394;
        }
        if (s.equals("Şubat 43")) {
            katalogSayaci = 395;
        }
        if (s.equals("Mart 43")) {
            katalogSayaci = 396;
        }
        if (s.equals("Nisan 43")) {
            katalogSayaci = 397;
        }
        if (s.equals("Mayıs 43")) {
            katalogSayaci = 398;
        }
        if (s.equals("Haziran 43")) {
            katalogSayaci = 399;
        }
        if (s.equals("Temmuz 43")) {
            katalogSayaci = 400;
        }
        if (s.equals("Ağustos 43")) {
            katalogSayaci = 401;
        }
        if (s.equals("Eylül 43")) {
            katalogSayaci = 402;
        }
        if (s.equals("Ekim 43")) {
            katalogSayaci = 403;
        }
        if (s.equals("Kasım 43")) {
            katalogSayaci = 404;
        }
        if (s.equals("Aralık 43")) {
            katalogSayaci = 405;
        }
        if (s.equals("Ocak 44")) {
            katalogSayaci = 406;
        }
        if (s.equals("Şubat 44")) {
            katalogSayaci = 407;
        }
        if (s.equals("Mart 44")) {
            katalogSayaci = 408;
        }
        if (s.equals("Nisan 44")) {
            katalogSayaci = 409;
        }
        if (s.equals("Mayıs 44")) {
            katalogSayaci = 410;
        }
        if (s.equals("Haziran 44")) {
            katalogSayaci = 411;
        }
        if (s.equals("Temmuz 44")) {
            katalogSayaci = 412;
        }
        if (s.equals("Ağustos 44")) {
            katalogSayaci = 413;
        }
        if (s.equals("Eylül 44")) {
            katalogSayaci = 414;
        }
        if (s.equals("Ekim 44")) {
            katalogSayaci = 415;
        }
        if (s.equals("Kasım 44")) {
            katalogSayaci = 416;
        }
        if (s.equals("Aralık 44")) {
            katalogSayaci = 417;
        }
        if (s.equals("Ocak 45")) {
            katalogSayaci = 418;
        }
        if (s.equals("Şubat 45")) {
            katalogSayaci = 419;
        }
        if (s.equals("Mart 45")) {
            katalogSayaci = 420;
        }
        if (s.equals("Nisan 45")) {
            katalogSayaci = 421;
        }
        if (s.equals("Mayıs 45")) {
            katalogSayaci = 422;
        }
        if (s.equals("Haziran 45")) {
            katalogSayaci = 423;
        }
        // Temmuz 45 is 300 + 7 + 117 = 424.
        if (s.equals("Temmuz 45")) {
            katalogSayaci = 424;
        }
        if (s.equals("Ağustos 45")) {
            katalogSayaci = 425;
        }
        if (s.equals("Eylül 45")) {
            katalogSayaci = 426;
        }
        if (s.equals("Ekim 45")) {
            katalogSayaci = 427;
        }
        if (s.equals("Kasım 45")) {
            katalogSayaci = 428;
        }
        if (s.equals("Aralık 45")) {
            katalogSayaci = 429;
        }
        if (s.equals("Ocak 46")) {
            katalogSayaci = 430;
        }
        if (s.equals("Şubat 46")) {
            katalogSayaci = 431;
        }
        if (s.equals("Mart 46")) {
            katalogSayaci = 432;
        }
        if (s.equals("Nisan 46")) {
            katalogSayaci = 433;
        }
        if (s.equals("Mayıs 46")) {
            katalogSayaci = 434;
        }
        if (s.equals("Haziran 46")) {
            katalogSayaci = 435;
        }
        if (s.equals("Temmuz 46")) {
            katalogSayaci = 436;
        }
        if (s.equals("Ağustos 46")) {
            katalogSayaci = 437;
        }
        if (s.equals("Eylül 46")) {
            katalogSayaci = 438;
        }
        if (s.equals("Ekim 46")) {
            katalogSayaci = 439;
        }
        if (s.equals("Kasım 46")) {
            katalogSayaci = 440;
        }
        if (s.equals("Aralık 46")) {
            katalogSayaci = 441;
        }
        // Ocak 47 is 130 + 12 × 26 = 442.
        if (s.equals("Ocak 47")) {
            katalogSayaci = 442;
        }
        if (s.equals("Şubat 47")) {
            katalogSayaci = 443;
        }
        if (s.equals("Mart 47")) {
            katalogSayaci = 444;
        }
        if (s.equals("Nisan 47")) {
            katalogSayaci = 445;
        }
        if (s.equals("Mayıs 47")) {
            katalogSayaci = 446;
        }
        if (s.equals("Haziran 47")) {
            katalogSayaci = 447;
        }
        if (s.equals("Temmuz 47")) {
            katalogSayaci = 448;
        }
        if (s.equals("Ağustos 47")) {
            katalogSayaci = 449;
        }
        if (s.equals("Eylül 47")) {
            katalogSayaci = 450;
        }
        if (s.equals("Ekim 47")) {
            katalogSayaci = 451;
        }
        // Kasım 47 is 324 + 11 + 117 = 452.
        if (s.equals("Kasım 47")) {
            katalogSayaci = 452;
        }
        if (s.equals("Aralık 47")) {
            katalogSayaci = 453;
        }
        if (s.equals("Ocak 48")) {
            katalogSayaci = 454;
        }
        if (s.equals("Şubat 48")) {
            katalogSayaci = 455;
        }
        if (s.equals("Mart 48")) {
            katalogSayaci = 456;
        }
        if (s.equals("Nisan 48")) {
            katalogSayaci = 457;
        }
        if (s.equals("Mayıs 48")) {
            katalogSayaci = 458;
        }
        if (s.equals("Haziran 48")) {
            katalogSayaci = 459;
        }
        if (s.equals("Temmuz 48")) {
            katalogSayaci = 460;
        }
        if (s.equals("Ağustos 48")) {
            katalogSayaci = 461;
        }
        if (s.equals("Eylül 48")) {
            katalogSayaci = 462;
        }
        if (s.equals("Ekim 48")) {
            katalogSayaci = 463;
        }
        if (s.equals("Kasım 48")) {
            katalogSayaci = 464;
        }
        if (s.equals("Aralık 48")) {
            katalogSayaci = 465;
        }
        if (s.equals("Ocak 49")) {
            katalogSayaci = 466;
        }
        if (s.equals("Şubat 49")) {
            katalogSayaci = 467;
        }
        if (s.equals("Mart 49")) {
            katalogSayaci = 468;
        }
        if (s.equals("Nisan 49")) {
            katalogSayaci = 469;
        }
        if (s.equals("Mayıs 49")) {
            katalogSayaci = 470;
        }
        if (s.equals("Haziran 49")) {
            katalogSayaci = 471;
        }
        if (s.equals("Temmuz 49")) {
            katalogSayaci = 472;
        }
        if (s.equals("Ağustos 49")) {
            katalogSayaci = 473;
        }
        if (s.equals("Eylül 49")) {
            katalogSayaci = 474;
        }
        if (s.equals("Ekim 49")) {
            katalogSayaci = 475;
        }
        if (s.equals("Kasım 49")) {
            katalogSayaci = 476;
        }
        if (s.equals("Aralık 49")) {
            katalogSayaci = 477;
        }
        // Ocak 50 is 130 + 12 × 29 = 478, the last January in the chain.
        if (s.equals("Ocak 50")) {
            katalogSayaci = 478;
        }
        if (s.equals("Şubat 50")) {
            katalogSayaci = 479;
        }
        if (s.equals("Mart 50")) {
            katalogSayaci = 480;
        }
        if (s.equals("Nisan 50")) {
            katalogSayaci = 481;
        }
        if (s.equals("Mayıs 50")) {
            katalogSayaci = 482;
        }
        if (s.equals("Haziran 50")) {
            katalogSayaci = 483;
        }
        if (s.equals("Temmuz 50")) {
            katalogSayaci = 484;
        }
        if (s.equals("Ağustos 50")) {
            katalogSayaci = 485;
        }
        if (s.equals("Eylül 50")) {
            katalogSayaci = 486;
        }
        if (s.equals("Ekim 50")) {
            katalogSayaci = 487;
        }
        if (s.equals("Kasım 50")) {
            katalogSayaci = 488;
        }
        // This is the last entry: 489 = 12 × 30 + 12 + 117. From Ocak 51 on no literal matches,
        // and on a fresh instance katalogSayaci stays 0.
        if (s.equals("Aralık 50")) {
            katalogSayaci = 489;
        }



        // Reached whether or not a literal matched. With no match, katalog receives the field's
        // default 0 and builds its URLs with 0 as the catalog segment.
        katalog(katalogSayaci);
    }


    /**
     * Inflates the mn menu resource into the action bar menu. Returning the super result lets the
     * framework decide whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles each menu id with its own if, then always passes the item on to super. Ids not
     * listed here are left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Restart: after finish, the same launching Intent is reused, so a new instance runs
        // onCreate again, re-reads the date and rebuilds the grid and PhotoView from scratch.
        if (id == R.id.yenile) {
            Intent giris = getIntent();
            finish();

            startActivity(giris);
        }

        // Shares a fixed plain-text message through a chooser. No image is involved here, unlike
        // the share label handled by resimOlarakPaylas.
        if (id == R.id.paylas) {
            Intent paylas = new Intent(Intent.ACTION_SEND);
            paylas.setType("text/plain");
            paylas.putExtra(Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            paylas.putExtra(Intent.EXTRA_SUBJECT, "Farmasi Yaşam.");
            startActivity(Intent.createChooser(paylas, "Paylaş"));
        }


        // Builds and shows a new dialog on each selection; see gizlilikDialog.
        if (id == R.id.gizlilik) {
            gizlilikDialog();
        }

        // Goes to AnaSayfa and finishes this screen, the same path the back key takes.
        if (id == R.id.geri) {
            startActivity(new Intent(this, AnaSayfa.class));
            finish();
        }

        // Opens a fixed web address with ACTION_VIEW, in whichever app the user picks or has set
        // as the default.
        if (id == R.id.site) {
            Uri uri = Uri.parse("http://www.catalog-app.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }


        // Opens GirisActivity and finishes this screen, so backing out of it does not return here.
        if (id == R.id.giris) {
            startActivity(new Intent(this, GirisActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new Dialog from the gizlilikekrani layout each time and styles its text with tip1.
     * It wires two buttons: tamam only closes the dialog, while git opens a fixed document address
     * in a viewer app and then closes it.
     */
    private void gizlilikDialog() {
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);

        // These views are looked up on the dialog, not the activity, because they live in the
        // dialog's own layout. setContentView has to come first or the lookups find nothing.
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
                // The address is fixed. Dismiss follows startActivity, so the dialog is already
                // gone when the user comes back from the viewer.
                Uri uri = Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing");
                Intent git = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(git);
                Dialog_gizlilik.dismiss();

            }
        });
        // Nothing appears until this call, and each call to gizlilikDialog creates and shows one
        // more dialog.
        Dialog_gizlilik.show();

    }

    /**
     * Back always leads to AnaSayfa: a new AnaSayfa is started and this screen finished, instead
     * of returning to whatever screen was below it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AnaSayfa.class));
        finish();
        super.onBackPressed();
    }

}
