/*
 * Fills list rows with a title and an image from Yazilar entries, and reuses each row through a
 * ViewHolder stored in the view's tag. The list passed to the constructor backs getCount, getItem
 * and getItemId, so a position indexes straight into it. getView inflates item_urun only when no
 * recycled view is offered. On every call it then writes the title and starts a Picasso load of
 * the entry's link into the image.
 */
package com.sollatro.faryas.adapters;

import android.content.Context;
import android.graphics.Typeface;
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

public class UAdap extends ArrayAdapter<Yazilar>{
    private final Context context;
    private final ArrayList<Yazilar> yazilar;
    private final LayoutInflater inflater;

    /**
     * The layout id 0 given to the base class is never inflated here, because getView supplies its
     * own row layout.
     */
    public UAdap(Context context, ArrayList<Yazilar> yazilar) {
        super(context, 0, yazilar);

        this.context = context;
        this.yazilar = yazilar;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Points at the holder of the row bound last; only getView writes and reads it, so its value
     * between calls carries no meaning.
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

    /**
     * Yazilar defines no hashCode, so ids follow object identity, and two entries with equal
     * fields get different ids.
     */
    @Override
    public long getItemId(int position) {

        return yazilar.get(position).hashCode();
    }



    private static class ViewHolder {
        TextView txt_baslik;
        String link;
        ImageView resim;
    }


    public View getView(int position, View converView, ViewGroup parent) {

        if (converView == null) {

            converView = inflater.inflate(R.layout.item_urun, null);

            // The font is read from assets only when a row is first inflated, not on each bind.
            Typeface tf = Typeface.createFromAsset(parent.getContext().getAssets(), "tip1.otf");

            holder = new ViewHolder();

            holder.txt_baslik = converView.findViewById(R.id.txt_baslik);
            holder.resim = converView.findViewById(R.id.resim);
            holder.link="";
            holder.txt_baslik.setTypeface(tf);

            converView.setTag(holder);

        } else {
            holder =(UAdap.ViewHolder) converView.getTag();
        }

        Yazilar yazi = yazilar.get(position);

        // For a null entry nothing is written, so a recycled row keeps the title and image it
        // showed before.
        if (yazi!= null) {

            holder.txt_baslik.setText(yazi.getBaslik());
            holder.link=yazi.getLink();
            // The image shows the placeholder while loading and on failure, so a bad link still
            // fills the slot. A blank link loads nothing.
            Picasso.with(context).load(holder.link == null || holder.link.trim().isEmpty() ? null : holder.link).placeholder(R.drawable.farmasi).error(R.drawable.farmasi).into(holder.resim);


        }

        return converView;

    }
}
