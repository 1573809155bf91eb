/*
 * Loads each picture path into a thumbnail with Glide, after turning a relative path into a full
 * URL.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.Hutils;

/**
 * Thumbnails of a report's pictures (server paths) for a FlowLayout. Taps go to the listener set
 * with setOnItemClickListener.
 */
public class GridviewAdapter extends LBaseAdapter<String, GridviewAdapter.MViewHolder> {

    public GridviewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, String data, int position) {
        String url = Hutils.CS(data);
        // relative paths are resolved against the file server
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://img.example/app/" + url;
        }
        // dontAnimate shows the image without a fade. The placeholder fills the cell while the
        // image loads, the error image replaces it if loading fails, and centerCrop fills the cell
        // by cropping the overflow.
        Glide.with(getContext()).load(url).dontAnimate()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .centerCrop()
                .into(holder.img);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_gridviewadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img;

        public MViewHolder(View convertView) {
            super(convertView);
            img = get(R.id.iv_img);
        }
    }
}
