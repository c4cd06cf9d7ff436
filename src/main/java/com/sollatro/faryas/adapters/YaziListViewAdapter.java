/*
 * Binds Yazilar entries to full rows with title, author, date, body and an image fetched by
 * Picasso. getCount, getItem and getItemId read the constructor's list, so positions index into it
 * directly. When a recycled view is offered, getView reuses it and takes its ViewHolder from the
 * tag. Otherwise it inflates item_yazilar, looks up the five views, applies the fonts and tags the
 * new view. Each bind then writes the four texts and issues an image request.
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

    public class YaziListViewAdapter extends ArrayAdapter<Yazilar>{
        private final Context context;
        private final ArrayList<Yazilar> yazilar;
        private final LayoutInflater inflater;

        /**
         * getView inflates the row layout itself, so the 0 passed as layout id to the base class
         * goes unused for rows.
         */
        public YaziListViewAdapter(Context context, ArrayList<Yazilar> yazilar) {
            super(context, 0, yazilar);

            this.context = context;
            this.yazilar = yazilar;
            inflater = LayoutInflater.from(context);
        }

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

            // Yazilar has no hashCode override, so this is an identity hash widened to long, and
            // equal-looking entries still get distinct ids.
            return yazilar.get(position).hashCode();
        }



        private static class ViewHolder {
            TextView txt_baslik, txt_yazar, txt_tarih, txt_metin;
            ImageView resim;
            /**
             * Copy of the bound entry's link. It is set to an empty string at inflation, replaced
             * on each non-null bind, and only feeds the image request.
             */
            String link;

        }


        public View getView(int position, View converView, ViewGroup parent) {

            if (converView == null) {

                converView = inflater.inflate(R.layout.item_yazilar, null);

                // tip1 goes to title and body and tip3 to author and date; they are set once when
                // the row is created and kept through recycling.
                Typeface tf = Typeface.createFromAsset(parent.getContext().getAssets(), "tip1.otf");
                Typeface tf2 = Typeface.createFromAsset(parent.getContext().getAssets(), "tip3.otf");

                holder = new ViewHolder();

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

                converView.setTag(holder);

            } else {
                holder =(ViewHolder) converView.getTag();
            }

            Yazilar yazi = yazilar.get(position);

            // A null entry skips every write, so the texts and image of whatever entry the view
            // showed before stay in place.
            if (yazi!= null) {

                holder.txt_baslik.setText(yazi.getBaslik());
                holder.txt_yazar.setText(yazi.getYazar());
                holder.txt_tarih.setText(yazi.getTarih());
                holder.txt_metin.setText(yazi.getMetin());
                holder.link=yazi.getLink();
                // Picasso's into() on a recycled ImageView replaces any pending load for that
                // view, so a late image from an earlier position does not land here. The
                // placeholder covers loading, failed loads and a blank link, which loads nothing.
                Picasso.with(context).load(holder.link == null || holder.link.trim().isEmpty() ? null : holder.link).placeholder(R.drawable.farmasi).error(R.drawable.farmasi).into(holder.resim);


            }

            return converView;

        }
    }
