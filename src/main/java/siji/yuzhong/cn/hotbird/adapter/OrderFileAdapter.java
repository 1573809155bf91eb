/*
 * Shows a list of returned order files, each with its creation time and a picture loaded through
 * Glide. bindViewHolder turns the bean's file path into a full address when needed and loads it.
 * When there is no path, it clears the image instead.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.OrderFileBean;

public class OrderFileAdapter extends LBaseAdapter<OrderFileBean, OrderFileAdapter.MViewHolder> {

    public OrderFileAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, OrderFileBean data, int position) {

        holder.createDate.setText("回单时间: " + data.getCreate_date());
        String url = "";
        // A null file path is treated the same as an empty one.
        String u = data.getOrder_file() == null ? "" : data.getOrder_file();

        if (!u.equals("")) {

            // relative paths are resolved against the file server
            if (u.indexOf("http://") < 0 && u.indexOf("https://") < 0) {
                url = "https://files.example/app-main/" + u;
            } else {
                url = u;
            }

            // The bitmap is cached on disk in both source and resized form, and a failed load
            // shows the fallback image.
            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.mipmap.img)
                    .into(holder.imageView);
        } else {
            // Clearing cancels any load still pending for this recycled view before the image is
            // emptied, so an earlier row's picture cannot arrive late.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        ImageView imageView;
        TextView createDate;

        public MViewHolder(View convertView) {
            super(convertView);
            imageView = get(R.id.image_view);
            createDate = get(R.id.create_date);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.order_file_item, null));
    }
}
