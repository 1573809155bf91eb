/*
 * Shows one withdrawal record per row: amount, request date, review and finish dates, serial
 * number and state text. createViewHolder inflates record_item, the holder looks up its views
 * once, and bindViewHolder copies the bean's strings in and hides the review and finish rows when
 * their dates are empty.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.TixianRecordBean;

public class TixianRecordAdapter extends LBaseAdapter<TixianRecordBean, TixianRecordAdapter.MVIewHolder> {
    public TixianRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MVIewHolder holder, TixianRecordBean data, int position) {
        holder.money.setText(data.getCash_money());
        holder.tixian_time.setText(data.getCreate_date());
        holder.shenhe_time.setText(data.getCheck_date());
        holder.finish_time.setText(data.getFinish_date());
        holder.serial_number.setText(data.getCash_num());
        holder.status.setText(data.getCash_state_text());

       // Both branches set the visibility explicitly, so a row hidden for one record is shown
       // again when the view is reused for a record that has a review date; the finish row below
       // follows the same rule.
       String check_date=data.getCheck_date();
        if(TextUtils.isEmpty(check_date)){
            holder.shenhe_rl.setVisibility(View.GONE);
        }else{
            holder.shenhe_rl.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(data.getFinish_date())){
            holder.finish_rl.setVisibility(View.GONE);
        }else{
            holder.finish_rl.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected MVIewHolder createViewHolder(ViewGroup parent, int position) {
        return new MVIewHolder(View.inflate(getContext(), R.layout.record_item, null));
    }

    class MVIewHolder extends LBaseAdapter.ViewHolder {
        /**
         * Field initializers run after super(convertView) returns, so get can look up views in the
         * inflated row; each lookup happens once per holder.
         */
        private final TextView money = (TextView) get(R.id.money);
        private final TextView tixian_time = (TextView) get(R.id.tixian_time);
        private final TextView finish_time = (TextView) get(R.id.finish_time);
        private final TextView serial_number = (TextView) get(R.id.serial_number);
        private final TextView shenhe_time = (TextView) get(R.id.shenhe_time);
        private final TextView status = (TextView) get(R.id.status);
        private final RelativeLayout shenhe_rl=(RelativeLayout) get(R.id.shenhe_rl);
        private final RelativeLayout finish_rl=(RelativeLayout) get(R.id.finish_rl);

        public MVIewHolder(View convertView) {
            super(convertView);
        }
    }
}
