/*
 * Shows PingjiaBean evaluation records as rows of pingjia_item. Each row has the consigner and
 * consignee area names, the content text, the creation date, a star rating and the shipper's image
 * loaded with Glide. MViewHolder caches the six views once, and bindViewHolder fills them for each
 * position.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.PingjiaBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class PingjiaAdapter extends LBaseAdapter<PingjiaBean, PingjiaAdapter.MViewHolder> {
    public PingjiaAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PingjiaBean data, int position) {
        holder.qi.setText(data.getConsigner_area_name());
        holder.zhong.setText(data.getConsignee_area_name());
        holder.content.setText(data.getContent());
        holder.date.setText(data.getCreate_date());
        // score must be a numeric string. Float.parseFloat throws on null or non-numeric text, so
        // one bad record stops the row from binding.
        holder.ra_xianshi.setRating(Float.parseFloat(data.getScore()));
        String str = Hutils.CS(data.getShipper_img());
        if (str.indexOf("http://") < 0 && str.indexOf("https://") < 0) {
            str = "https://img.example/app/" + str;
        }

        // dontAnimate and dontTransform turn off Glide's fade and default transformation. The jz
        // placeholder shows while loading, img shows if loading fails, and centerCrop fills the
        // view.
        Glide.with(getContext()).load(str).dontAnimate().dontTransform()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .centerCrop()
                .into(holder.img);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.pingjia_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img = get(R.id.pingjia_img);
        private final TextView qi = get(R.id.start);
        private final TextView zhong = get(R.id.end);
        private final TextView content = get(R.id.pingjia_tv);
        private final RatingBar ra_xianshi = get(R.id.ra_xianshi);
        private final TextView date = get(R.id.date);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
