package com.sollatro.faryas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, on a Turkish phone with a tall screen, so the home page shows whole: the launcher intent of the
 * manifest starts the splash, the clock moves on until the splash hands over, and each screen
 * shown is written as a PNG under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr-rTR-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        run();
    }

    /** Starts the launcher activity and follows each screen it hands over to; returns the last. */
    static Activity run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sollatro.faryas");
        Activity activity = null;
        for (int screen = 0; intent != null && screen < 5; screen++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
            activity = controller.get();
            boolean[] drawn = pngAtHalfTime(activity);
            controller.start().postCreate(null).resume().visible();
            System.out.println("Ekranda: " + activity.getClass().getSimpleName());
            intent = null;
            for (int step = 0; step < 30 && intent == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (!drawn[0] || intent == null) {
                png(activity);
            }
        }
        return activity;
    }

    /**
     * Robolectric plays a screen's opening animations through within its first frames, so the
     * splash is drawn to its PNG from the frame 1.5 s in, half way through its fade. Screens with
     * no frame that late, and the last screen, are drawn once they have settled.
     */
    private static boolean[] pngAtHalfTime(final Activity activity) {
        final boolean[] drawn = new boolean[1];
        final long first = SystemClock.uptimeMillis();
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (SystemClock.uptimeMillis() - first >= 1500 && !drawn[0]) {
                    drawn[0] = true;
                    try {
                        png(activity);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return true;
            }
        });
        return drawn;
    }

    static File png(Activity activity) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
