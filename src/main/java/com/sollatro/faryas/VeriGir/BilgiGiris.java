/*
 * Lets a user add and delete short text entries kept under the "Biliyor Musunuz" node of a
 * Firebase Realtime Database. onCreate sets up the buttons, binds the list view to an in-memory
 * string list, and attaches a value listener that rebuilds that list from the node whenever it
 * changes; onDestroy detaches the listener. Saving pushes a new child that holds the text under
 * the key "Bilgi: ". A long press asks for confirmation, then deletes by querying for children
 * whose "Bilgi: " value equals the pressed text. The back button, the menu's back item and the
 * system back key each start VeriGirisi and finish this activity.
 */
package com.sollatro.faryas.VeriGir;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollatro.faryas.R;
import com.sollatro.faryas.VeriGirisi;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class BilgiGiris extends AppCompatActivity {

    Button backButton, saveButton;

    EditText bilgi;
    TextView txt_giris;
    /**
     * Holds this activity so the adapter and the privacy dialog can be built from inside anonymous
     * classes.
     */
    Context context = this;

    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root node shared by the live listener, the push in yaziEkle and the query in deleteData; all
     * three rely on the child key "Bilgi: ", including its colon and space, so a change to that
     * key must be made in every place.
     */
    private DatabaseReference dbRef = database.getReference("Biliyor Musunuz");
    /**
     * Kept so onDestroy can remove the exact listener instance that was added in onCreate.
     */
    private ValueEventListener dinleyici;
    private ListView listBilgi;

    Dialog Dialog_gizlilik;
    TextView metin_gizlilik;

    Typeface tip2, tip1, tip3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_bilgi);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle("Yeni Blog");
        ab.setIcon(R.drawable.yazi1);
        ab.setDisplayShowHomeEnabled(true);

        //Font Tanımlama
        tip1 = Typeface.createFromAsset(getAssets(), "tip1.otf");
        // Typefaces are read from the app's assets once here and reused by the header, the input
        // field, every list row and the privacy dialog.
        tip2 = Typeface.createFromAsset(getAssets(), "tip2.otf");
        tip3 = Typeface.createFromAsset(getAssets(), "tip3.otf");

        txt_giris = findViewById(R.id.txt_giris);
        txt_giris.setTypeface(tip3);

        listBilgi = findViewById(R.id.listBilgi);

        bilgi = findViewById(R.id.bilgi_metni);
        bilgi.setTypeface(tip3);

        backButton = findViewById(R.id.gr);
        saveButton = findViewById(R.id.kydt);

        // Saving reads whatever is in the input field at click time; see yaziEkle.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yaziEkle();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BilgiGiris.this, VeriGirisi.class);
                startActivity(intent);

                finish();
            }
        });

        //KAYDET BUTTON ANİMASYONU
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            // Darkens the button with a semi-transparent black overlay while it is pressed;
            // returning false leaves the event unconsumed, so the normal click listener still
            // receives the tap.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }

                    // A cancelled gesture, such as a finger sliding off the button, clears the
                    // overlay too, so the button does not stay dark.
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        //GERİ BUTTON ANİMASYONU
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        // Shared by the adapter and the value listener, which fills it; both capture it, so it
        // must stay final and be the same instance.
        final ArrayList<String> bilgiler = new ArrayList<String>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, bilgiler) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView text = v.findViewById(android.R.id.text1);
                text.setTypeface(tip3);
                text.setTextSize(15);
                text.setSingleLine(false);
                text.setTextColor(Color.BLACK);

                return v;
            }
        };
        listBilgi.setAdapter(adapter);

        // The listener fires once with the current contents and again after every change,
        // including this app's own writes, so the list is cleared first to avoid appending the
        // same entries twice.
        dinleyici = dbRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bilgiler.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Only the "Bilgi: " child of each pushed entry is shown; any other fields of
                    // an entry are ignored.
                    String bilgiMetni = ds.child("Bilgi: ").getValue(String.class);
                    bilgiler.add(bilgiMetni);
                }
                // The list was changed in place, so the adapter must be told in order for the view
                // to redraw.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        //VERİ SİLME
        listBilgi.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The row's text is captured as final so the dialog's delete button can pass it to
                // deleteData after the long press has returned.
                final String bil = listBilgi.getItemAtPosition(position).toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(BilgiGiris.this);
                builder.setTitle("BU DUYURU SİLİNECEK, EMİN MİSİNİZ?");
                builder.setMessage("\"" + bil + "\"");

                // add the buttons
                builder.setPositiveButton("SİL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //DELETE ACTION
                        deleteData(bil);
                    }
                });
                builder.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //CANCEL ACTION
                        dialog.cancel();
                    }
                });

                // create and show the alert dialog
                builder.show();

                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }

    private void deleteData(String bil) {


        // Matches by text, not by key, so every child whose "Bilgi: " equals the chosen text is
        // matched; for example, two saved entries that both read "x" are both removed.
        Query deleteQuery = dbRef.orderByChild("Bilgi: ").equalTo(bil);

        // A single-value listener runs the query once and then detaches itself.
        deleteQuery.addListenerForSingleValueEvent(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds: dataSnapshot.getChildren())

                    ds.getRef().removeValue();

                // The toast appears right after the removals are issued, without waiting for them
                // to complete, and also when the query matched nothing.
                Toast.makeText(getApplicationContext(), "Haber Yazısı Silindi!", Toast.LENGTH_LONG).show();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


    }

    private void yaziEkle() {
        // The text is read before the field is cleared below; reversing these steps would save an
        // empty string.
        String bilgi_ekle = bilgi.getText().toString();
        // push().getKey() creates a unique, time-ordered key locally without writing anything; the
        // value is written under that key in the next step.
        String tid = dbRef.push().getKey();

        bilgi.setText("");

        // This write fires the value listener, which is what adds the new entry to the visible
        // list.
        dbRef.child(tid).child("Bilgi: ").setValue(bilgi_ekle);

        // Shown as soon as the write is issued, not when the server confirms it.
        Toast.makeText(getApplicationContext(), "Kayıt Başarılı!", Toast.LENGTH_LONG).show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the listener would keep firing and refilling the list after the
        // activity is gone.
        dbRef.removeEventListener(dinleyici);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mn, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Refresh is done by finishing this activity and starting it again with its own intent,
        // which re-runs onCreate and re-attaches the listener.
        if (itemId == R.id.yenile) {

            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        if (itemId == R.id.paylas) {
            // Shares a fixed plain-text message through the system chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Farmasi Yaşam Uygulaması: \n" +
                    " https://play.google.com/store/apps/details?id=com.sollatro.faryas");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Farmasi Yaşam.");
            startActivity(Intent.createChooser(intent, "Paylaş"));
        }
        if (itemId == R.id.gizlilik) {
            gizlilikDialog();
        }
        if (itemId == R.id.geri) {
            startActivity(new Intent(BilgiGiris.this, VeriGirisi.class));
            finish();
        }
        // Opens the website in whatever app handles the view intent.
        if (itemId == R.id.site) {
            String url = "http://www.site.example/";
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(newIntent);
        }
        if (itemId == R.id.giris) {
            // This item only shows a toast that the user is already in the admin panel.
            Toast.makeText(BilgiGiris.this, "Yönetici panelindesiniz! Çıkmak için GERİ'ye basın.", Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }

    //GİZLİLİK DİALOG
    private void gizlilikDialog() {
        // A new dialog is built on every call and stored in the field, so the click handlers below
        // dismiss the most recently shown one.
        Dialog_gizlilik = new Dialog(context);
        Dialog_gizlilik.setContentView(R.layout.gizlilikekrani);
        metin_gizlilik = Dialog_gizlilik.findViewById(R.id.metin_gizlilik);
        metin_gizlilik.setTypeface(tip1);
        Button btn_tamam = Dialog_gizlilik.findViewById(R.id.tamam);
        btn_tamam.setOnClickListener(new View.OnClickListener() {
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
                Uri website = Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
                Intent intent = new Intent(Intent.ACTION_VIEW, website);
                startActivity(intent);
                Dialog_gizlilik.dismiss();
            }
        });
        Dialog_gizlilik.show();
    }


    /**
     * super is not called, so back always goes to VeriGirisi instead of returning to whatever
     * screen was previously on the stack.
     */
    @Override
    public void onBackPressed() {


        startActivity(new Intent(BilgiGiris.this, VeriGirisi.class));
        finish();

    }

}
