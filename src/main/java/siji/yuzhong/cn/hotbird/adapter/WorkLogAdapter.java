/*
 * Lists work sessions with start time, end time and a duration built from total_time in minutes.
 * When total_time is empty, the end column says the session is not finished and the duration stays
 * blank.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.WorkLogBean;

public class WorkLogAdapter extends LBaseAdapter<WorkLogBean,WorkLogAdapter.MViewHolder> {
    public WorkLogAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, WorkLogBean data, int position) {
        holder.strat_time.setText(data.getStart_time());
        holder.end_time.setText(data.getEnd_time());

        // Example: "135" gives 2小时 then 15分钟; "120" gives only 2小时; "0" matches neither and falls
        // to the 0分钟 case. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        String timeStr = "";
        if (!TextUtils.isEmpty(data.getTotal_time())) {
            if (Integer.parseInt(data.getTotal_time()) / 60 > 0) {
                timeStr += Integer.parseInt(data.getTotal_time()) / 60 + "小时";
            }
            if (Integer.parseInt(data.getTotal_time()) % 60 > 0) {
                timeStr += Integer.parseInt(data.getTotal_time()) % 60 + "分钟";
            }
            if ((Integer.parseInt(data.getTotal_time()) % 60 ==0)&&(Integer.parseInt(data.getTotal_time()) / 60==0)) {
                timeStr = "0分钟 ";
            }

        } else {
            // This overwrites the end_time set above, so for an unfinished session the end column
            // shows only this text.
            holder.end_time.setText("当前未结束");
        }
          holder.all_time.setText(timeStr);


    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.work_log_item,null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder{
        private final TextView strat_time=(TextView) get(R.id.strat_time);
        private final TextView end_time=(TextView) get(R.id.end_time);
        private final TextView all_time=(TextView) get(R.id.all_time);
        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
