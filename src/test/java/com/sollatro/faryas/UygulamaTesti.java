package com.sollatro.faryas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: a Turkish device, a fresh database and FileProvider per test, and
 * steps a user takes (open a screen, tap, read a toast, read the database).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr-rTR")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class UygulamaTesti {

    @Before
    public void bastan() throws Exception {
        // The database, Picasso and FileProvider keep their state in statics, which outlive a test.
        sifirla(FirebaseDatabase.class, "instance");
        sifirla(Picasso.class, "singleton");
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void sifirla(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    static void bekle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picasso hands results back late on its own thread. */
    static void resimleriBekle() throws InterruptedException {
        bekle(() -> false, 10);
    }

    /** Moves the clock on until the condition holds (a failed download may take seconds). */
    static void bekle(BooleanSupplier kosul, int adim) throws InterruptedException {
        for (int i = 0; i < adim && !kosul.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    static <T extends Activity> T ac(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        bekle();
        return activity;
    }

    static void tikla(Activity activity, int id) {
        activity.findViewById(id).performClick();
        bekle();
    }

    static void yaz(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        bekle();
    }

    static String metin(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String metin(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog sonDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static Intent sonrakiEkran(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Class<?> ekran(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /** The data at a top-level node, read the way the app reads it. */
    static DataSnapshot oku(String node) {
        final DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        bekle();
        return read[0];
    }

    /** Writes an entry with the five fields the lists read, under a new key. */
    static void ekle(String node, String baslik, String tarih, String metin, String link) {
        com.google.firebase.database.DatabaseReference ref =
                FirebaseDatabase.getInstance().getReference(node).push();
        ref.child("baslik").setValue(baslik);
        ref.child("yazar").setValue("Test Yazarı");
        ref.child("tarih").setValue(tarih);
        ref.child("metin").setValue(metin);
        ref.child("link").setValue(link);
        bekle();
    }

    /** The picture a share chooser carries: a content:// URI of type image/png, read back. */
    static Bitmap paylasilanResim(Intent chooser) throws Exception {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        if (!"content".equals(uri.getScheme()) || !uri.getPath().endsWith("/images/image.png")
                || !"image/png".equals(send.getType())) {
            throw new AssertionError("not a shared PNG: " + send);
        }
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** How many pixels of the picture have this colour. */
    static int renkSayisi(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The address Picasso is loading into the view now. */
    static String yuklenen(ImageView view) throws Exception {
        Field field = Picasso.class.getDeclaredField("targetToAction");
        field.setAccessible(true);
        Object action = ((Map<?, ?>) field.get(Picasso.with(view.getContext()))).get(view);
        Field request = action.getClass().getSuperclass().getDeclaredField("request");
        request.setAccessible(true);
        return String.valueOf(request.get(action).getClass().getDeclaredField("uri").get(request.get(action)));
    }

    static boolean gorunur(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
