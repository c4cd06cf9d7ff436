/*
 * Builds a shareable card from two text inputs, then exports it as an image. As the user types,
 * the name field is copied into t2 and the level field into t3, which sits in quotes. The save
 * button renders the mk layout to a PNG in the app cache and offers it to other apps through a
 * FileProvider content URI. The options menu can reload the screen, share a plain-text app link,
 * show a privacy dialog or move to other screens. The back key always returns to AnaSayfa.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TebrikActivity extends AppCompatActivity {

    TextView metin_gizlilik, txt_giris, txt_girisimci;
    TextView t1, t2, t3, t4;
    AutoCompleteTextView ad_soyad, seviye;

    Typeface tip1, tip2, tip3, tip4, tip5;

    LinearLayout mk;
    Button kaydet;

    /**
     * Captured when the activity object is built, so it refers to this activity; gizlilikDialog
     * uses it because a Dialog needs an activity context to attach its window.
     */
    Context context = this;
    Dialog Dialog_gizlilik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tebrik);

        // Assumes the theme supplies a support action bar; setTitle would throw if
        // getSupportActionBar returned null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Seviye Tebrik Kartı");
        actionBar.setIcon(R.drawable.yazi1);
        actionBar.setDisplayShowHomeEnabled(true);

        // Each font file must exist in assets, or createFromAsset throws a runtime exception and
        // onCreate fails.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");
        tip4 = Typeface.createFromAsset(getAssets(), "tip4.otf");
        tip5 = Typeface.createFromAsset(getAssets(), "tip5.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);

        // finish() after starting GirisimciGirisi removes this screen, so back from there does not
        // return to the card.
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent giris = new Intent(getApplicationContext(), GirisimciGirisi.class);
                startActivity(giris);
                finish();
            }
        });

        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);
        t4 = findViewById(R.id.t4);

        // Only t2, the name line, uses tip4; the other card lines share tip5.
        t1.setTypeface(tip5);
        t2.setTypeface(tip4);
        t3.setTypeface(tip5);
        t4.setTypeface(tip5);

        ad_soyad = findViewById(R.id.ad_soyad);
        ad_soyad.setTypeface(tip5);

        seviye = findViewById(R.id.seviye);
        seviye.setTypeface(tip5);

        mk = findViewById(R.id.metinkutusu);

        kaydet = findViewById(R.id.button2);
        kaydet.setTypeface(tip5);
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resimOlarakPaylas(mk);
            }
        });

        ad_soyad.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Runs on every keystroke; for example, typing "Ayşe" ends with t2 showing "Ayşe", and
            // clearing the field empties t2.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String getAd_soyad = ad_soyad.getText().toString();
                t2.setText(getAd_soyad);
            }
        });

        seviye.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The level is wrapped in a quote and a space on each side; for example, "Gold"
                // shows as " Gold " with the quote marks, and an empty field shows the two quotes
                // with two spaces between them.
                String getSeviye = seviye.getText().toString();
                t3.setText("\" " + getSeviye + " \"");
            }
        });

    }

    /**
     * Takes a snapshot through the view's drawing cache and wraps it in a throwaway ImageView only
     * to obtain a BitmapDrawable. The file is always cache/images/image.png, so each share
     * overwrites the previous one. The FileProvider authority must match the one declared in the
     * manifest, or getUriForFile throws IllegalArgumentException.
     */
    public void resimOlarakPaylas(LinearLayout ln) {
        ImageView im = new ImageView(TebrikActivity.this);
        ln.buildDrawingCache();
        im.setImageBitmap(ln.getDrawingCache());

        BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        try {
            // mkdirs returns false when the directory already exists; the result is ignored
            // because both cases leave a usable directory.
            File file = new File(getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

        } catch (IOException e) {
            // A write failure is logged, and nothing is shared.
            e.printStackTrace();
            return;
        }

        // Rebuilds the same path that was just written so it can be converted into a content URI.
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                "com.sollatro.faryas.fileprovider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // For a FileProvider file ending in .png, the resolver reports image/png.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Uygulama Seç"));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each id is tested in turn and, at most one matches; whatever runs, the method then
        // returns the superclass result.
        int id = item.getItemId();

        if (id == R.id.yenile) {
            // Reuses the launching intent: finishing and then restarting recreates the screen with
            // empty inputs.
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
     * Creates a new dialog on each call and keeps it in a field so both button listeners can
     * dismiss it; the policy button opens the browser before dismissing.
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

    /**
     * Starts AnaSayfa explicitly instead of relying on the back stack, then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), AnaSayfa.class);
        startActivity(i);
        finish();

        super.onBackPressed();
    }
}
