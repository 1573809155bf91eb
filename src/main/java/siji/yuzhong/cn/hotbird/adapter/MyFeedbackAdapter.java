/*
 * Binds one feedback item per row: its content and creation date always, and a reply line only
 * when the reply text is not empty. Each bind sets every view, so a reused row never keeps text
 * from the item it showed before.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.FeedbackBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

/**
 * The driver's feedback: text and date, and the reply with its date once there is one.
 */
public class MyFeedbackAdapter extends LBaseAdapter<FeedbackBean, MyFeedbackAdapter.MViewHolder> {

    public MyFeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FeedbackBean data, int position) {
        holder.content.setText(data.getContent());
        holder.createDate.setText(data.getCreate_date());
        // Both branches set the visibility, so a reused row never keeps the reply of another.
        if (TextUtils.isEmpty(data.getReply_content())) {
            holder.reply.setVisibility(View.GONE);
        } else {
            // For example, a reply of "ok" gives "回复: ok", followed by two spaces and the reply
            // date as Hutils.CS returns it.
            holder.reply.setText("回复: " + data.getReply_content() + "  " + Hutils.CS(data.getReply_date()));
            holder.reply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent; the row's layout then comes from the list that hosts it.
        return new MViewHolder(View.inflate(getContext(), R.layout.item_myfeedbackadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView content;
        private final TextView createDate;
        private final TextView reply;

        public MViewHolder(View convertView) {
            super(convertView);
            content = get(R.id.feedback_content);
            createDate = get(R.id.feedback_date);
            reply = get(R.id.feedback_reply);
        }
    }
}
