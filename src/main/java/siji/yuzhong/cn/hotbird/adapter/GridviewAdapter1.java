/*
 * Loads each local file path into a thumbnail with Glide, cropped to fill the cell.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;

/**
 * Thumbnails of pictures picked on the device (local file paths) for a GridView.
 */
public class GridviewAdapter1 extends LBaseAdapter<String, GridviewAdapter1.MViewHolder> {

    public GridviewAdapter1(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, String data, int position) {
        // The path is wrapped in a File so that Glide reads it from local storage; a missing or
        // unreadable file shows the error image instead.
        Glide.with(getContext()).load(new File(data)).dontAnimate()
                .error(R.mipmap.img)
                .centerCrop()
                .into(holder.img);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_gridviewadapter1, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img;

        public MViewHolder(View convertView) {
            super(convertView);
            img = get(R.id.iv_img);
        }
    }
}
