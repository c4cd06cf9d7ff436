/*
 * Screen that shows a fixed external customer-account web page inside a WebView. onCreate sets up
 * the action bar and fonts and loads the page. The options menu can restart the screen, share the
 * app text, show the privacy dialog, close the screen, open the site or switch to GirisActivity.
 * The back button opens AnaSayfa.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class GirisimciGirisi extends AppCompatActivity {

    TextView txt_giris;
    Typeface tip1,tip2,tip3;
    Context context=this;
    Dialog Dialog_gizlilik,danisman_dialog;
    TextView metin_gizlilik;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girisimci_girisi);

        // The bar is used without a null check, so the theme must supply one.
        ActionBar bar = getSupportActionBar();
        bar.setTitle("Girişimci Girişi");
        bar.setIcon(R.drawable.yazi6);
        bar.setDisplayShowHomeEnabled(true);

        tip1= Typeface.createFromAsset(getAssets(),"tip1.otf");
        tip2=Typeface.createFromAsset(getAssets(),"tip2.otf");
        tip3=Typeface.createFromAsset(getAssets(),"tip3.otf");

        txt_giris=findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);


        // JavaScript is enabled for the page. Setting a WebViewClient keeps link navigation inside
        // this WebView instead of passing it to an external browser. Nothing of the page state is
        // saved, so the restart menu item reloads the page from the start.
        WebView webview=findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("https://www.farmasiint.com/pages/customer/account");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mn_as, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each switch tests the id against a single case, so only the matching block runs before
     * control reaches the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

                startActivity(Intent.createChooser(intent1,"Paylaş"));
        }
        switch(item.getItemId()){
            case R.id.gizlilik:
                gizlilikDialog();
        }

        // Here the back item only finishes, which returns to whatever screen lies below in the
        // back stack. The hardware back button instead always starts AnaSayfa.
        switch(item.getItemId()){
            case R.id.geri:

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
                // Closes this screen after opening the sign-in screen, so back from sign-in does
                // not return here.
                Intent intent3=new Intent(getApplicationContext(),GirisActivity.class);
                startActivity(intent3);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Creates a new dialog on each call and needs tip1, which onCreate loads.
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
        // Starts a new AnaSayfa and finishes this screen, so back never returns to the web page.
        Intent in=new Intent(getApplicationContext(),AnaSayfa.class);
        startActivity(in);
        finish();
        super.onBackPressed();
    }
}
