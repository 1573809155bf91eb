/*
 * Renders a logistics trace as rows of "[area]remark" plus a date, each with a dot icon loaded
 * through Glide. The first row is highlighted, and every other row gets back the colors the layout
 * defined, which the holder captures when it is built.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.WuliuBean;

public class WuliuDetailAdapter extends LBaseAdapter<WuliuBean,WuliuDetailAdapter.MViewHolder> {
    public WuliuDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, WuliuBean data, int position) {
        // A null area name or remark is concatenated as the text "null".
        holder.tv_remark.setText("["+data.getArea_name()+"]"+data.getRemark());
        holder.tv_date.setText(data.getCreate_date());

            // Row 0 is drawn as the current step, with the "now" icon and orange text. Every other
            // row gets the plain icon and the layout's own text colors.
            if(position == 0) {
                // Both branches load an image into the ImageView, so the icon left by the row this
                // view showed before is always replaced.
                Glide.with(getContext()).load(R.mipmap.logistics_now).into(holder.cir);
                holder.tv_remark.setTextColor(Color.parseColor("#f9871b"));
                holder.tv_date.setTextColor(Color.parseColor("#f9871b"));
            }else {
                Glide.with(getContext()).load(R.mipmap.logistics).into(holder.cir);
                holder.tv_remark.setTextColor(holder.remarkColors);
                holder.tv_date.setTextColor(holder.dateColors);
            }

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.wuliu_item,null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder{
          private final TextView tv_remark=(TextView) get(R.id.tv_remark);
          private final TextView tv_date=(TextView) get(R.id.tv_date);
          private final ImageView cir=(ImageView) get(R.id.img_cir);
          /**
           * These snapshots are taken before any bind changes the color, so they hold the layout's
           * original colors; rebinding a reused row that was once position 0 needs them to undo
           * the orange.
           */
          private final ColorStateList remarkColors=tv_remark.getTextColors();
          private final ColorStateList dateColors=tv_date.getTextColors();

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
