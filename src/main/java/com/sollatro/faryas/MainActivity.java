/*
 * Shows a splash screen that fades two text views in and out once, then replaces itself with
 * AnaSayfa. onCreate sets fonts on both views before animasyon starts the shared animation, and
 * that animation's end listener does the hand-off.
 */
package com.sollatro.faryas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    AlphaAnimation anim1;
    TextView tv1,tv2;
    Typeface tip1,tip2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Hoş Geldiniz");
        actionBar.setIcon(R.drawable.yonca2);
        actionBar.setDisplayShowHomeEnabled(true);

        tv1 = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);

        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tv1.setTypeface(tip1);
        tv2.setTypeface(tip2);

        animasyon();
    }

    public void animasyon(){

        // Fades from 0 to 1 over 1500 ms, and the one reverse repeat fades back out, so the splash
        // lasts about 3000 ms before onAnimationEnd runs.
        anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setDuration(1500);
        anim1.setRepeatCount(1);
        anim1.setRepeatMode(Animation.REVERSE);
        tv1.startAnimation(anim1);
        tv2.startAnimation(anim1);
        anim1.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {

                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                // Finishing after starting AnaSayfa keeps the splash off the back stack.
                Intent i = new Intent(MainActivity.this, AnaSayfa.class);
                startActivity(i);
                finish();
            }

        });
    }
}
