/*
 * Shows Yazilar entries as text-only rows with title, author, date and body, without any image. A
 * recycled view carries its ViewHolder in its tag, so view lookups and font loading happen once
 * per inflated row. Each later bind only sets the four texts. Positions index directly into the
 * list given to the constructor.
 */
package com.sollatro.faryas.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollatro.faryas.R;
import com.sollatro.faryas.models.Yazilar;

import java.util.ArrayList;

public class UlasanlarAdapter extends ArrayAdapter<Yazilar>{
    private final Context context;
    private final ArrayList<Yazilar> yazilar;
    private final LayoutInflater inflater;

    public UlasanlarAdapter(Context context, ArrayList<Yazilar> yazilar) {
        super(context, 0, yazilar);

        this.context = context;
        this.yazilar = yazilar;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shared across calls as scratch; getView sets it before any use, so each bind works on the
     * holder of the view it returns.
     */
    private ViewHolder holder;

    @Override
    public int getCount() {

        return yazilar.size();
    }

    @Override
    public Yazilar getItem(int position) {

        return yazilar.get(position);
    }

    @Override
    public long getItemId(int position) {

        return yazilar.get(position).hashCode();
    }



    private static class ViewHolder {
        TextView txt_baslik, txt_yazar, txt_tarih, txt_metin;

    }


    public View getView(int position, View converView, ViewGroup parent) {

        if (converView == null) {

            converView = inflater.inflate(R.layout.item_ulasanlar, null);

            // Faces are paired by role: tip1 dresses title and body, and tip3 dresses author and
            // date.
            Typeface tf = Typeface.createFromAsset(parent.getContext().getAssets(), "tip1.otf");
            Typeface tf2 = Typeface.createFromAsset(parent.getContext().getAssets(), "tip3.otf");

            holder = new ViewHolder();

            holder.txt_baslik = converView.findViewById(R.id.txt_baslik);
            holder.txt_yazar = converView.findViewById(R.id.txt_yazar);
            holder.txt_tarih = converView.findViewById(R.id.txt_tarih);
            holder.txt_metin = converView.findViewById(R.id.txt_metin);

            holder.txt_baslik.setTypeface(tf);
            holder.txt_yazar.setTypeface(tf2);
            holder.txt_tarih.setTypeface(tf2);
            holder.txt_metin.setTypeface(tf);

            converView.setTag(holder);

        } else {
            // The cast holds for any view this adapter inflated, since the branch above tags each
            // one with this holder type.
            holder =(UlasanlarAdapter.ViewHolder) converView.getTag();
        }

        Yazilar yazi = yazilar.get(position);

        // For a null entry nothing is set, so a recycled row keeps the four texts of the entry it
        // showed before.
        if (yazi!= null) {

            holder.txt_baslik.setText(yazi.getBaslik());
            holder.txt_yazar.setText(yazi.getYazar());
            holder.txt_tarih.setText(yazi.getTarih());
            holder.txt_metin.setText(yazi.getMetin());



        }

        return converView;

    }
}
