/*
 * Computes an earnings figure for each of seven typed-in turnover amounts and sums them on
 * request. seviyeBelirle stores the chosen rate in seviye and reveals the first row. Each field's
 * TextWatcher, installed once by kazancYazdirma from onCreate, parses its amount, derives that
 * row's result from seviye, kdv and gelir_vergisi, and reveals the next row. Results are kept in
 * the i fields and amounts in the c fields, which hesapla adds into kz_toplam and ciro_toplam.
 * Menu items, the back key and a privacy dialog move to other screens or restart this one, which
 * discards all of that state.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrimActivity extends AppCompatActivity {
    Context context = this;
    /**
     * Rebuilt on each gizlilikDialog call; both of its button listeners read this field when
     * clicked to dismiss it.
     */
    Dialog Dialog_gizlilik;
    TextView metin_gizlilik,txt_giris,txt_girisimci,text1;
    Typeface tip1,tip2,tip3;
    /**
     * Amount inputs, one per row; each gets its own watcher in kazancYazdirma.
     */
    EditText ciro_0,ciro_3,ciro_7,ciro_11,ciro_15,ciro_18,ciro_21;
    /**
     * Last parsed amount of each row, which is 0 when the field is empty or unreadable; c_tp holds
     * their sum once hesapla runs.
     */
    double c0,c3,c7,c11,c15,c18,c21,c_tp;
    TextView kz_0,kz_3,kz_7,kz_11,kz_15,kz_18,kz_21,kz_toplam,ciro_toplam;
    /**
     * Each row's last computed result, shown in the matching kz view and summed by hesapla into
     * tp.
     */
    double i0,i3,i7,i11,i15,i18,i21;
    double tp;
    /**
     * seviye is the rate picked in seviyeBelirle; every amount is divided by kdv and multiplied by
     * gelir_vergisi before a rate is applied, and neither of those two changes after onCreate.
     */
    double seviye,kdv,gelir_vergisi;
    /**
     * Row containers: all are hidden at start and revealed one step at a time as the user picks a
     * rate and then fills each field.
     */
    LinearLayout l0,l3,l7,l11,l15,l18,l21,l_toplam,toplam;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prim);

        ActionBar ab = getSupportActionBar();
        ab.setTitle("Prim Hesaplama");
        ab.setIcon(R.drawable.yazi8);
        ab.setDisplayShowHomeEnabled(true);

        // Fonts come from the app's assets; tip3 styles the heading texts and tip1 the privacy
        // dialog text, while tip2 is loaded but not applied in this class.
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        txt_girisimci = findViewById(R.id.txt_girisimci);
        txt_girisimci.setTypeface(tip3);
        // Replaces this screen with GirisimciGirisi; finish removes this activity, so pressing
        // back there does not return here.
        txt_girisimci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),GirisimciGirisi.class);
                startActivity(intent);
                finish();
            }
        });

        text1 = findViewById(R.id.textView1);
        text1.setTypeface(tip3);


        l0 = findViewById(R.id.l0);
        l3 = findViewById(R.id.l3);
        l7 = findViewById(R.id.l7);
        l11 = findViewById(R.id.l11);
        l15 = findViewById(R.id.l15);
        l18 = findViewById(R.id.l18);
        l21 = findViewById(R.id.l21);
        l_toplam = findViewById(R.id.l_toplam);
        toplam = findViewById(R.id.toplam);



        // Every row and both total views start hidden: l0 appears only after a rate is chosen, and
        // each later row appears only after the field before it is edited.
        l_toplam.setVisibility(View.GONE);
        l0.setVisibility(View.GONE);
        l3.setVisibility(View.GONE);
        l7.setVisibility(View.GONE);
        l11.setVisibility(View.GONE);
        l15.setVisibility(View.GONE);
        l18.setVisibility(View.GONE);
        l21.setVisibility(View.GONE);
        toplam.setVisibility(View.GONE);




        ciro_0 = findViewById(R.id.ciro_0);
        ciro_3 = findViewById(R.id.ciro_3);
        ciro_7 = findViewById(R.id.ciro_7);
        ciro_11 = findViewById(R.id.ciro_11);
        ciro_15 = findViewById(R.id.ciro_15);
        ciro_18 = findViewById(R.id.ciro_18);
        ciro_21 = findViewById(R.id.ciro_21);
        ciro_toplam = findViewById(R.id.ciro_toplam);



        kz_0 = findViewById(R.id.kz_0);
        kz_3 = findViewById(R.id.kz_3);
        kz_7 = findViewById(R.id.kz_7);
        kz_11 = findViewById(R.id.kz_11);
        kz_15 = findViewById(R.id.kz_15);
        kz_18 = findViewById(R.id.kz_18);
        kz_21 = findViewById(R.id.kz_21);
        kz_toplam = findViewById(R.id.kz_toplam);


        // seviye starts at 0.03, the same value as the r3 choice, until seviyeBelirle overwrites
        // it.
        seviye = 0.03;
        kdv = 1.18;
        gelir_vergisi = 0.8;

        // Watchers are attached only after every view above is found, because they write to the kz
        // views and show row containers.
        kazancYazdirma();
    }



    /**
     * Attaches one TextWatcher to each of the seven amount fields, so it must run only once: each
     * call adds another watcher to every field. Every watcher follows the same steps.
     * onTextChanged parses the field and stores the amount and result in that row's c and i
     * fields. afterTextChanged, which Android calls after onTextChanged, then reveals the next row
     * and l_toplam. Rows differ only in the value subtracted from seviye and the extra share
     * added.
     */
    public void kazancYazdirma()
    {

        // Editing the first field reveals the ciro_3 row together with l_toplam; both branches
        // reveal them, so even deleting the text keeps them shown.
        ciro_0.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
if (l3.getVisibility() == View.GONE)
{
    l3.setVisibility(View.VISIBLE);
    l_toplam.setVisibility(View.VISIBLE);
}
                else
{
    l3.setVisibility(View.VISIBLE);
    l_toplam.setVisibility(View.VISIBLE);
}
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On empty text the row's amount and result are reset and kz_0 is cleared, so
                // hesapla no longer counts it.
                if (ciro_0.getText().toString().matches("")) {
                    c0 = 0;
                    i0 = 0;
                    kz_0.setText("");
                } else {
                    // Text that Double.parseDouble cannot read, such as a lone "." while typing,
                    // counts as 0.
                    try {
                        c0 = Double.parseDouble(ciro_0.getText().toString());
                    } catch (NumberFormatException e) {
                        c0 = 0;
                    }
                    // Worked example: an amount of 118 gives 118 / 1.18 * 0.8 = 80 as the adjusted
                    // amount.
                    double d_ciro = c0 / kdv * gelir_vergisi;
                    // The first row subtracts nothing from seviye and adds no extra share, so with
                    // seviye 0.03 and adjusted 80 the result is 0.03 * 80 = 2.40.
                    i0 = (seviye - 0) * d_ciro + d_ciro * 0;
                    // String.format uses the default locale, so the shown decimal separator may be
                    // a comma.
                    kz_0.setText(String.format("%.2f", i0));
                }
            }



        });

        // Same steps as the ciro_0 watcher, revealing the ciro_7 row.
        ciro_3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (l7.getVisibility() == View.GONE)
                {
                    l7.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l7.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_3.getText().toString().matches("")) {
                    c3 = 0;
                    i3 = 0;
                    kz_3.setText("");
                } else {
                    try {
                        c3 = Double.parseDouble(ciro_3.getText().toString());
                    } catch (NumberFormatException e) {
                        c3 = 0;
                    }
                    double d_ciro = c3 / kdv * gelir_vergisi;
                    // Subtracts 0.03 from seviye: adjusted 80 with seviye 0.07 gives 0.04 * 80 =
                    // 3.20, while seviye 0.03 gives 0.00.
                    i3 = (seviye - 0.03) * d_ciro + d_ciro * 0;
                    kz_3.setText(String.format("%.2f", i3));
                }
            }




        });


        // Same steps again; editing here reveals the ciro_11 row.
        ciro_7.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (l11.getVisibility() == View.GONE)
                {
                    l11.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l11.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_7.getText().toString().matches("")) {
                    c7 = 0;
                    i7 = 0;
                    kz_7.setText("");
                } else {
                    try {
                        c7 = Double.parseDouble(ciro_7.getText().toString());
                    } catch (NumberFormatException e) {
                        c7 = 0;
                    }
                    double d_ciro = c7 / kdv * gelir_vergisi;
                    // When seviye is below the subtracted 0.07 the difference is negative: seviye
                    // 0.03 and adjusted 80 show -3.20.
                    i7 = (seviye - 0.07) * d_ciro + d_ciro * 0;
                    kz_7.setText(String.format("%.2f", i7));
                }
            }



        });




        // Same steps; editing here reveals the ciro_15 row.
        ciro_11.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (l15.getVisibility() == View.GONE)
                {
                    l15.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l15.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_11.getText().toString().matches("")) {
                    c11 = 0;
                    i11 = 0;
                    kz_11.setText("");
                } else
                {
                    try {
                        c11 = Double.parseDouble(ciro_11.getText().toString());
                    } catch (NumberFormatException e) {
                        c11 = 0;
                    }
                    double d_ciro = c11 / kdv * gelir_vergisi;
                    // From this row on, 0.03 of the adjusted amount is added: seviye 0.15 and
                    // adjusted 80 give 0.04 * 80 + 0.03 * 80 = 5.60.
                    i11 = (seviye - 0.11) * d_ciro + d_ciro * 0.03;
                    kz_11.setText(String.format("%.2f", i11));
                }
            }



        });

        // Same steps; editing here reveals the ciro_18 row.
        ciro_15.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (l18.getVisibility() == View.GONE)
                {
                    l18.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l18.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_15.getText().toString().matches("")) {
                    c15 = 0;
                    i15 = 0;
                    kz_15.setText("");
                } else {
                    try {
                        c15 = Double.parseDouble(ciro_15.getText().toString());
                    } catch (NumberFormatException e) {
                        c15 = 0;
                    }
                    double d_ciro = c15 / kdv * gelir_vergisi;
                    // Example: seviye 0.18 and adjusted 80 give 0.03 * 80 + 2.40 = 4.80.
                    i15 = (seviye - 0.15) * d_ciro + d_ciro * 0.03;
                    kz_15.setText(String.format("%.2f", i15));
                }
            }



        });


        // Same steps; editing here reveals the ciro_21 row.
        ciro_18.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                if (l21.getVisibility() == View.GONE)
                {
                    l21.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l21.setVisibility(View.VISIBLE);
                    l_toplam.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_18.getText().toString().matches("")) {
                    c18 = 0;
                    i18 = 0;
                    kz_18.setText("");
                } else
                {
                    try {
                        c18 = Double.parseDouble(ciro_18.getText().toString());
                    } catch (NumberFormatException e) {
                        c18 = 0;
                    }
                    double d_ciro = c18 / kdv * gelir_vergisi;
                    // Example: seviye 0.21 and adjusted 80 give 0.03 * 80 + 2.40 = 4.80.
                    i18 = (seviye - 0.18) * d_ciro + d_ciro * 0.03;
                    kz_18.setText(String.format("%.2f", i18));
                }
            }



        });


        ciro_21.addTextChangedListener(new TextWatcher() {
            // The last field has no next row, so its watcher only reveals l_toplam.
            public void afterTextChanged(Editable s) {
                if (l_toplam.getVisibility() == View.GONE)
                {
                    l_toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    l_toplam.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ciro_21.getText().toString().matches("")) {
                    c21 = 0;
                    i21 = 0;
                    kz_21.setText("");
                } else {
                    try {
                        c21 = Double.parseDouble(ciro_21.getText().toString());
                    } catch (NumberFormatException e) {
                        c21 = 0;
                    }
                    double d_ciro = c21 / kdv * gelir_vergisi;
                    // At the highest seviye of 0.21 the difference is 0, so the result is only the
                    // added share: adjusted 80 gives 2.40.
                    i21 = (seviye - 0.21) * d_ciro + d_ciro * 0.03;
                    kz_21.setText(String.format("%.2f", i21));
                }
            }



        });


    }


    /**
     * Switches on the clicked view's id, with one case per rate option. Each case stores the rate
     * in seviye, changes the prompt text and reveals the first amount row. The new rate applies
     * only to fields edited afterwards. Results already shown keep the rate that was in force when
     * they were typed until their field changes again. An id that matches no case leaves
     * everything unchanged.
     */
    public void seviyeBelirle(View v)
    {
        switch(v.getId())
        {
            case R.id.r3:
                seviye = 0.03;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.r7:
                seviye = 0.07;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;


            case R.id.r11:
                seviye = 0.11;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.r15:
                seviye = 0.15;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.r18:
                seviye = 0.18;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.r21:
                seviye = 0.21;
                text1.setText("Şimdi istenilen değerleri girin.");
                if (l0.getVisibility() == View.GONE)
                {
                    l0.setVisibility(View.VISIBLE);
                }
                else
                {
                    l0.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    public void hesapla(View v)
    {
        // Handles two buttons by id: hspl shows the totals and tmz restarts the screen.
        switch(v.getId())
        {
            case R.id.hspl:
                if (toplam.getVisibility() == View.GONE)
                {
                    toplam.setVisibility(View.VISIBLE);
                }
                else
                {
                    toplam.setVisibility(View.VISIBLE);
                }

                // Fields never filled, or cleared after typing, hold 0 and add nothing.
                tp = i0 + i3 + i7 + i11 +  i15 + i18 +  i21;
                // Sums the stored doubles rather than the rounded kz texts, so the total keeps
                // full precision: rows shown as 2.40 and 3.20 give 5.60.
                kz_toplam.setText(String.format("%.2f", tp));


                // The amount total adds the raw inputs before kdv and gelir_vergisi are applied:
                // 118 and 118 give 236.00.
                c_tp = c0 + c3 + c7 + c11 + c15 + c18 + c21;
                ciro_toplam.setText("Cironuz: " + String.format("%.2f", c_tp) + " ₺");
                break;

            case R.id.tmz:
                // Relaunches with this activity's own intent after finishing it, so a fresh
                // instance starts with every field, row and rate back in its onCreate state.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates R.menu.mn; onOptionsItemSelected handles its items by id.
        getMenuInflater().inflate(R.menu.mn,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each id is tested by its own if, and the method then returns the superclass result for
        // every item, including the ones handled here.
        int id = item.getItemId();
        if(id == R.id.yenile)
        {
            // Same restart as the tmz button: every entered value and the chosen rate are lost.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }

        if(id == R.id.paylas)
        {
            // Offers a plain-text share through the system chooser, with a store link as the text
            // and a subject line.
            Intent paylas = new Intent(Intent.ACTION_SEND);
            paylas.setType("text/plain");
            paylas.putExtra(Intent.EXTRA_TEXT,"Farmasi Yaşam Uygulaması: \n https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            paylas.putExtra(Intent.EXTRA_SUBJECT,"Farmasi Yaşam.");
            startActivity(Intent.createChooser(paylas,"Paylaş"));
        }

        if(id == R.id.gizlilik)
        {
            gizlilikDialog();
        }

        if(id == R.id.geri)
        {
            // geri and giris replace this screen with another activity and finish it, while site
            // opens a web page and keeps this screen in place.
            Intent intent = new Intent(getApplicationContext(),Hesaplama.class);
            startActivity(intent);
            finish();

        }

        if(id == R.id.site)
        {
            Uri uri = Uri.parse("http://app-site.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }

        if(id == R.id.giris)
        {
            Intent intent = new Intent(getApplicationContext(),GirisActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void gizlilikDialog()
    {
        // A new Dialog is built on every call and stored in the field that both button listeners
        // read when clicked.
        Dialog_gizlilik   = new Dialog(context);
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
                // Opens the privacy document in a viewer app, then closes the dialog.
                Uri uri = Uri.parse("https://docs.google.com/document/d/1gP0WlW5lQ_Ua1L7015f-BCh_bfQqjD5avShaAlS_6ek/edit?usp=sharing");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                Dialog_gizlilik.dismiss();
            }
        });

        Dialog_gizlilik.show();
    }

    @Override
    public void onBackPressed()
    {
        // Back leads to Hesaplama instead of the previous screen; this activity is finished before
        // the superclass handler runs.
        Intent intent = new Intent(getApplicationContext(),Hesaplama.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

}
