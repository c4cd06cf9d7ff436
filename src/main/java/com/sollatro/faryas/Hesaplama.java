/*
 * Runs two percentage calculators and the navigation around them in one activity. onCreate binds
 * the views and fonts and registers every click listener. The rate radio buttons either write a
 * rate into e_digerkdv or store a discount rate in indirim_orani, and the two calculate buttons
 * then read these. b_hsp adds the rate to an amount and also takes it out of an amount that
 * already includes it, while b_puan_hsp takes the chosen discount out of a catalog price. goster
 * and visibile collapse or expand the two sections, and the options menu, back key and privacy
 * dialog move to other activities or open external links.
 */
package com.sollatro.faryas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Hesaplama extends AppCompatActivity {

    /**
     * Kept for gizlilikDialog, which builds its Dialog from this activity context.
     */
    Context context=this;


    TextView txt_girisimci,
            txt_giris;
    Typeface tip1,
            tip2,
            tip3,
            tip4;
    TextView txt_kdv,
            txt_puan,
            txt_prim_hesaplama;

    EditText e_tutar,
            e_digerkdv,
            e_katalog_fiyati;

    TextView da_tutar,
            da_kdv,
            da_toplam,
            ha_tutar,
            ha_kdv,
            ha_toplam,
            katalog_fiyati,
            indirim,
            tl_puan;

    Button b_hsp,
            b_puan_hsp;

    LinearLayout l_kdv,
            l_puan,
            l_sonuc;

    /**
     * rb1, rb8 and rb18 only fill the rate field, so the user can still type another rate
     * afterwards; rb30 and rb40 each uncheck the other when they become checked.
     */
    RadioButton rb1,
            rb8,
            rb18,
            rb30,
            rb40;
    /**
     * Only the rb30 and rb40 listeners set this, so it is null until one of them is clicked. The
     * point calculation asks for a discount rate until one is picked.
     */
    String indirim_orani;

    /**
     * Rebuilt on each gizlilikDialog call; its two buttons dismiss it through this field, so it
     * always refers to the dialog shown last.
     */
    Dialog Dialog_gizlilik;
    TextView metin_gizlilik;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before every findViewById below, or those lookups would find
        // no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesaplama);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Prim Hesaplama");
        actionBar.setIcon(R.drawable.yazi8);
        actionBar.setDisplayShowHomeEnabled(true);

        // Fonts are loaded before the view lookups because each view gets its typeface right after
        // it is found.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");
        tip4 = Typeface.createFromAsset(getAssets(), "tip5.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here keeps this screen off the back stack, so going back from the next
                // screen does not return to it.
                Intent in=new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(in);
                finish();
            }
        });

        e_tutar = findViewById(R.id.edit_tutar);
        e_digerkdv = findViewById(R.id.edit_digerkdv);
        e_katalog_fiyati = findViewById(R.id.edit_katalog_fiyatı);
        e_tutar.setTypeface(tip1);
        e_digerkdv.setTypeface(tip1);
        e_katalog_fiyati.setTypeface(tip1);

        txt_kdv = findViewById(R.id.txt_kdv);
        txt_puan = findViewById(R.id.txt_puan);
        txt_prim_hesaplama = findViewById(R.id.txt_prim_hesaplama);
        txt_kdv.setTypeface(tip4);
        txt_puan.setTypeface(tip4);
        txt_prim_hesaplama.setTypeface(tip4);

        da_tutar = findViewById(R.id.dahil_tutar);
        da_kdv = findViewById(R.id.dahil_kdv);
        da_toplam = findViewById(R.id.dahil_toplam);
        ha_tutar = findViewById(R.id.haric_tutar);
        ha_kdv = findViewById(R.id.haric_kdv);
        ha_toplam = findViewById(R.id.haric_toplam);
        tl_puan = findViewById(R.id.tl_puan);
        indirim = findViewById(R.id.indirim);
        katalog_fiyati = findViewById(R.id.katalog_fiyati);

        b_hsp = findViewById(R.id.btn_hsp);
        b_hsp.setTypeface(tip1);
        b_puan_hsp = findViewById(R.id.btn_puan_hsp);
        b_puan_hsp.setTypeface(tip1);

        l_kdv = findViewById(R.id.l_kdv);
        l_puan = findViewById(R.id.l_puan);
        l_sonuc = findViewById(R.id.linear_sonuc);

        rb1 = findViewById(R.id.rb1);
        rb8 = findViewById(R.id.rb8);
        rb18 = findViewById(R.id.rb18);
        rb30 = findViewById(R.id.rb30);
        rb40 = findViewById(R.id.rb40);

        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e_digerkdv.setText("1");
            }
        });

        rb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e_digerkdv.setText("8");
            }
        });
        rb18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e_digerkdv.setText("18");
            }
        });

        rb30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indirim_orani = "30";
                if (rb30.isChecked()) {
                    rb40.setChecked(false);

                }
            }
        });

        rb40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indirim_orani = "40";
                if (rb40.isChecked()) {
                    rb30.setChecked(false);
                }
            }
        });

        rb1.setTypeface(tip1);
        rb8.setTypeface(tip1);
        rb18.setTypeface(tip1);
        rb30.setTypeface(tip1);
        rb40.setTypeface(tip1);

        b_hsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = e_tutar.getText().toString();
                String s2 = e_digerkdv.getText().toString();
                double i1, i2;

                // The amount and the rate text from e_digerkdv must hold a digit, so a blank field
                // or a lone "." is reported instead of parsed.
                if (!s1.matches(".*\\d.*")) {
                    Toast.makeText(Hesaplama.this, "Tutar Girişi Yapılmadı!", Toast.LENGTH_SHORT).show();

                } else if (!s2.matches(".*\\d.*")) {
                    Toast.makeText(Hesaplama.this, "KDV Oranı Girişi Yapılmadı!", Toast.LENGTH_SHORT).show();

                } else {
                    // The default-locale formatter with pattern #.## prints at most two decimals
                    // and drops trailing zeros, so 15.2542 shows as 15.25 and 18.0 as 18.
                    DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
                    df.applyPattern("#.##");

                    // Rate added on top of the amount: 100 at rate 18 gives 100 / 100 * 18 = 18 as
                    // the rate part and 118 as the total.
                    i1 = ((Double.parseDouble(s1)) / 100) * Double.parseDouble(s2);
                    // The entered text is shown exactly as typed, not run through df, in both
                    // result tables.
                    ha_tutar.setText(e_tutar.getText().toString());
                    ha_kdv.setText(df.format(i1));
                    i2 = i1 + Double.parseDouble(s1);
                    ha_toplam.setText(df.format(i2));

                    // Rate taken out of an amount that already includes it: 100 at rate 18 gives
                    // 100 / 118 * 18 ≈ 15.25 as the rate part, leaving 84.75 as the net amount.
                    i1 = ((Double.parseDouble(s1)) / (100 + Double.parseDouble(s2))) * Double.parseDouble(s2);
                    da_toplam.setText(e_tutar.getText().toString());
                    da_kdv.setText(df.format(i1));
                    i2 = (Double.parseDouble(s1)) - i1;
                    da_tutar.setText(df.format(i2));

                    Toast.makeText(Hesaplama.this, "Hesaplandı!", Toast.LENGTH_LONG).show();

                }
            }
        });

        b_puan_hsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = e_katalog_fiyati.getText().toString();
                double i1, i2;

                if (!s1.matches(".*\\d.*")) {
                    Toast.makeText(Hesaplama.this, "Katalog Fiyatı Girişi Yapılmadı!", Toast.LENGTH_SHORT).show();

                } else if (indirim_orani == null) {
                    Toast.makeText(Hesaplama.this, "İndirim Oranı Seçilmedi!", Toast.LENGTH_SHORT).show();

                } else {
                    DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
                    df.applyPattern("#.##");

                    // Same extraction as the inclusive case in b_hsp: price 130 at rate 30 gives
                    // 130 / 130 * 30 = 30 as the discount and 100 as the remaining price.
                    i1 = (Double.parseDouble(s1) / (100 + Double.parseDouble(indirim_orani))) * Double.parseDouble(indirim_orani);
                    tl_puan.setText(e_katalog_fiyati.getText().toString());
                    indirim.setText(df.format(i1));
                    i2 = (Double.parseDouble(s1)) - i1;
                    katalog_fiyati.setText(df.format(i2));

                    Toast.makeText(Hesaplama.this, "Hesaplandı!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Dispatches on the clicked view's id: the two headers toggle their sections, and the third
     * replaces this screen with PrimActivity; any other id does nothing.
     */
    public void goster(View v) {

        switch (v.getId()) {

            case R.id.txt_kdv:
                visibile(l_kdv, txt_kdv);
                break;
            case R.id.txt_puan:
                visibile(l_puan, txt_puan);
                break;
            case R.id.txt_prim_hesaplama:
                Intent i=new Intent(this,PrimActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    /**
     * Only VISIBLE counts as shown, so a GONE or INVISIBLE section becomes VISIBLE. The arrow at
     * the right of the header points down when collapsed and up when open.
     */
    public void visibile(View v, TextView t1) {
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
            t1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);

        } else {
            v.setVisibility(View.VISIBLE);
            t1.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Restarts this screen by relaunching the intent that opened it, which discards all
        // entered values and shown results.
        if (id == R.id.yenile) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        // Sends plain text through the system chooser, so the user picks the receiving app.
        if (id == R.id.paylas) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Farmasi Yaşam.");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Paylaş"));

        }

        if (id == R.id.gizlilik) {
            gizlilikDialog();
        }
        if (id == R.id.geri) {
            Intent i = new Intent(getApplicationContext(), AnaSayfa.class);
            startActivity(i);
            finish();

        }
        if (id == R.id.site) {
            Uri uri = Uri.parse("http://shop.example/");
            Intent i = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(i);
        }

        if (id==R.id.giris)
        {
            Intent intent = new Intent(getApplicationContext(), GirisActivity.class);
            startActivity(intent);
            finish();
        }

        // Every item is tested in its own if, and the superclass result is returned for all items,
        // including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh dialog on each call: tamam only closes it, while git opens the privacy
     * document in a browser and then closes it.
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
                Uri uriUrl = Uri.parse("https://docs.google.com/document/d/PRIVACY_DOCUMENT_ID/edit?usp=sharing");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }

    /**
     * Goes to AnaSayfa instead of whatever screen lies below, then finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), AnaSayfa.class);
        startActivity(i);
        finish();
        super.onBackPressed();

    }
}
