/*
 * Binds Yazilar entries to item_anasayfa rows with title, author, date, a shortened body and a
 * Picasso image. Rows are recycled through a ViewHolder in each view's tag. The fonts and a length
 * cap on the body are installed only when a row is inflated, and each bind writes the texts and
 * requests the image. The constructor's list backs the count, item and id lookups.
 */
package com.sollatro.faryas.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.faryas.R;
import com.sollatro.faryas.models.Yazilar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class anaSayfa_Adapter extends ArrayAdapter<Yazilar> {
    private final Context context;
    private final ArrayList<Yazilar> yazilar;
    private final LayoutInflater inflater;
    /**
     * Read only when a row is inflated, so changing it later affects new rows but not rows already
     * built.
     */
    int maxLength=150;

    public anaSayfa_Adapter(Context context, ArrayList<Yazilar> yazilar) {
        super(context, 0, yazilar);

        this.context = context;
        this.yazilar = yazilar;
        inflater = LayoutInflater.from(context);
    }

    private anaSayfa_Adapter.ViewHolder holder;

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
        ImageView resim;
        String link;

    }


    public View getView(int position, View converView, ViewGroup parent) {

        if (converView == null) {

            converView = inflater.inflate(R.layout.item_anasayfa, null);

            Typeface tf = Typeface.createFromAsset(parent.getContext().getAssets(), "tip1.otf");
            Typeface tf2 = Typeface.createFromAsset(parent.getContext().getAssets(), "tip3.otf");

            holder = new anaSayfa_Adapter.ViewHolder();

            holder.txt_baslik = converView.findViewById(R.id.txt_baslik);
            holder.txt_yazar = converView.findViewById(R.id.txt_yazar);
            holder.txt_tarih = converView.findViewById(R.id.txt_tarih);
            holder.txt_metin = converView.findViewById(R.id.txt_metin);
            holder.resim = converView.findViewById(R.id.resim);
            holder.link="";
            holder.txt_baslik.setTypeface(tf);
            holder.txt_yazar.setTypeface(tf2);
            holder.txt_tarih.setTypeface(tf2);
            holder.txt_metin.setTypeface(tf);
            // TextView applies its input filters inside setText, so this cap also cuts bound text:
            // a 200-character body shows its first 150 characters.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            holder.txt_metin.setFilters(FilterArray);

            converView.setTag(holder);

        } else {
            holder =(anaSayfa_Adapter.ViewHolder) converView.getTag();
        }

        Yazilar yazi = yazilar.get(position);

        // With a null entry nothing is written, and a recycled row keeps its earlier content.
        if (yazi!= null) {

            holder.txt_baslik.setText(yazi.getBaslik());
            holder.txt_yazar.setText(yazi.getYazar());
            holder.txt_tarih.setText(yazi.getTarih());
            holder.txt_metin.setText(yazi.getMetin());
            holder.link=yazi.getLink();
            // Picasso rejects an empty or blank path string, so such links become null, which
            // leaves the placeholder shown. The same drawable stands in while loading and when a
            // load fails.
            Picasso.with(context).load(holder.link == null || holder.link.trim().isEmpty() ? null : holder.link).placeholder(R.drawable.farmasi).error(R.drawable.farmasi).into(holder.resim);


        }

        return converView;

    }
}
