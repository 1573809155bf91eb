/*
 * Renders LineSettingBean route settings as rows of peihuoitem. Each row shows a start and end
 * area, the current count, and a freight-mode tag with a weight line. MViewHolder caches the row's
 * six views when it is built. bindViewHolder then derives every shown value from the bean's string
 * fields.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;

public class PeiHuoAdapter extends LBaseAdapter<LineSettingBean, PeiHuoAdapter.MViewHolder> {
    public PeiHuoAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, LineSettingBean data, int position) {
        // The rl container is shown only when current_count parses to a positive integer. For
        // example, "3" shows it and "0" or "-1" hides it. A null or empty count also hides it.
        // INVISIBLE keeps the container's space in the layout. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getCurrent_count())) {
            if (Integer.parseInt(data.getCurrent_count()) <= 0) {
                holder.rl.setVisibility(View.INVISIBLE);
            } else {
                holder.rl.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rl.setVisibility(View.INVISIBLE);
        }

        // Area type "3" appends the parent area in parentheses. For example, begin_area "A" with
        // parent "B" shows "A(B)". Any other type, including null, shows the area alone. The same
        // rule applies to the end area below.
        if (TextUtils.equals("3", data.getBegin_area_type())) {
            holder. peihuo_start_location.setText(data.getBegin_area() + "(" + data.getBegin_area_parent() + ")");
        } else {
            holder. peihuo_start_location.setText(data.getBegin_area());
        }
        if (TextUtils.equals("3", data.getEnd_area_type())) {
            holder.peihuo_end_location.setText(data.getEnd_area() + "(" + data.getEnd_area_parent() + ")");
        } else {
            holder.peihuo_end_location.setText(data.getEnd_area());
        }
        holder.peihuo_number.setText(data.getCurrent_count());
        // Freight modes "1" and "2" set the same tag text and weight text. They differ only in the
        // tag background (yunshufangshi versus yunshufangshi1) and the weight colour (orange
        // versus top_header). For any other mode, neither view is written by this method.
        if ("1".equals(data.getFreight_mode())) {

            holder.peihuo_yunshu_fangshi.setText(data.getFreight_mode_text());
            holder.peihuo_yunshu_fangshi.setBackgroundResource(R.drawable.yunshufangshi);

            // The weight line is "重量：", then line_weight, then "吨". For example, a line_weight of
            // "5" shows "重量：5吨".
            holder.peihuo_weight.setText("重量：" + data.getLine_weight() + "吨");
            holder.peihuo_weight.setTextColor(getContext().getResources().getColor(R.color.orange));

        }
        if ("2".equals(data.getFreight_mode())) {
            holder.peihuo_yunshu_fangshi.setText(data.getFreight_mode_text());
            holder.peihuo_yunshu_fangshi.setBackgroundResource(R.drawable.yunshufangshi1);

            holder.peihuo_weight.setText("重量：" + data.getLine_weight() + "吨");
            holder.peihuo_weight.setTextColor(getContext().getResources().getColor(R.color.top_header));
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.peihuoitem, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView peihuo_start_location = get(R.id.peihuo_start_location);
        private final TextView peihuo_end_location = get(R.id.peihuo_end_location);
        private final TextView peihuo_number = get(R.id.peihuo_number);
        /**
         * rl is the container whose visibility is driven by current_count in bindViewHolder.
         */
        private final LinearLayout rl = get(R.id.rl);
        private final TextView peihuo_yunshu_fangshi = get(R.id.peihuo_yunshu_fangshi);
        private final TextView peihuo_weight = get(R.id.peihuo_weight);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
