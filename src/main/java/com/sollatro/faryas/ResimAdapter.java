/*
 * Supplies one full-screen image page for each entry in the resims array, loading each entry with
 * Picasso into a newly inflated view.
 */
package com.sollatro.faryas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ResimAdapter extends BaseAdapter {
    Activity activity;
    Context mContext;
    String[] resims;
    LayoutInflater inflater;


    public ResimAdapter(Activity c,Context mContext, String[] resims)
    {
        this.activity = c;
        this.mContext = mContext;
        this.resims = resims;
    }

    @Override
    public int getCount()
    {
        // One page per array entry; items carry no object or id, since getItem returns null and
        // getItemId returns 0.
        return resims.length;
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        // A new view is inflated on every call; the recycled view passed in is not reused.
        inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item,viewGroup,false);

        ImageView iv = itemView.findViewById(R.id.iv);

        // The image view's minimum size is set to the display size in pixels, so each page fills
        // the screen.
        DisplayMetrics dis = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dis);
        int bitmapheight = dis.heightPixels;
        int bitmapwidth = dis.widthPixels;

        iv.setMinimumHeight(bitmapheight);
        iv.setMinimumWidth(bitmapwidth);

        try
        {
            // Shows simge while the image loads and yukle if the load fails; an exception thrown
            // while the load is started is swallowed, and the view is returned without an image.
            Picasso.with(activity.getApplicationContext()).load(resims[i]).placeholder(R.drawable.simge)
                    .error(R.drawable.yukle).into(iv);
        }catch (Exception e)
        {

        }
        return itemView;
    }
}
