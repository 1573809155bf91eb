/*
 * Fills each message row with its content behind a colored read or unread marker, plus the
 * creation date and the start and end area names. createViewHolder inflates three_msg_item, the
 * holder binds its fields through ButterKnife, and bindViewHolder then sets the text for each data
 * item.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.ThreeMsgListBean;

public class ThreeMsgListAdapter extends LBaseAdapter<ThreeMsgListBean,ThreeMsgListAdapter.MViewHolder> {
    public ThreeMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, ThreeMsgListBean data, int position) {
        // The title is set only when is_read is "0" or "1"; for an empty or other value the
        // TextView keeps the text from its previous binding.
        if (!TextUtils.isEmpty(data.getIs_read())) {
            if ("0".equals(data.getIs_read())) {
                //字体变红
                String unRead = String.format("<font color='#ff0000'>%s</font>%s", "[未读]  ", data.getContent());
                // Html.fromHtml turns the font tag into a colored span, so only the marker is red
                // and the content after it keeps the default color.
                holder.threeTitle.setText(Html.fromHtml(unRead));
            } else if ("1".equals(data.getIs_read())) {
                //取色值
                String read = String.format("<font color='#c0c0c0'>%s</font>%s", "[已读]  ", data.getContent());
                holder.threeTitle.setText(Html.fromHtml(read));
            }
        }
        holder.threeTime.setText(data.getCreate_date());

        holder.threeStart.setText(data.getConsigner_area_name());
        holder.threeEnd.setText(data.getConsignee_area_name());


    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.three_msg_item,null));
    }


      class MViewHolder extends LBaseAdapter.ViewHolder{
        @BindView(R.id.three_title)
        TextView threeTitle;
        @BindView(R.id.three_time)
        TextView threeTime;

        @BindView(R.id.three_start)
        TextView threeStart;

          @BindView(R.id.three_end)
          TextView threeEnd;
        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }
}
