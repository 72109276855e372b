/*
 * Grid adapter over an array of asset file names. Each cell decodes its image from the wallpaper
 * asset folder at reduced size, and recycled cells reuse their ImageView through a holder kept in
 * the view tag.
 */
package com.dorlera.bikini.wallpaperhd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperAdapter extends BaseAdapter {
    private Context mContext;
    private String[] frameList;

    public WallpaperAdapter(Context con, String[] frame) {
        mContext = con;
        frameList = frame;
    }

    @Override
    public int getCount() {
        return frameList.length;
    }

    @Override
    public Object getItem(int position) {
        return frameList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new cell is inflated once and its holder stored in the tag; recycled cells read it
        // back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.wallpaper_item_gridview, null);
            holder.imgFrame = convertView
                    .findViewById(R.id.imageFrame);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = (String) getItem(position);
        if (item != null) {
            try {
                Log.i("", "PATH : " + DefineParameter.FILE_PATH + "/" + item);
                // Joins folder and name, e.g. wallpaper/a.jpg.
                InputStream ims = mContext.getAssets().open(DefineParameter.FILE_PATH + "/" + item);

                BitmapFactory.Options lOptions = new BitmapFactory.Options();
                // The decoder rounds this down to a power of two, so 15 acts as 8: a 1080x1920
                // image becomes 135x240.
                lOptions.inSampleSize = 15;

                Bitmap lBitmap = BitmapFactory
                        .decodeStream(ims, null, lOptions);
                ims.close();

                holder.imgFrame.setImageBitmap(lBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return convertView;
    }

    static class ViewHolder {
        ImageView imgFrame;
    }
}
