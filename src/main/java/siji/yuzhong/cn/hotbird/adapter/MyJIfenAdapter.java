/*
 * Lists rows that each show a change name, a score change and a date taken from a JIfenBean. The
 * holder's text views carry @BindView annotations and are filled by ButterKnife.bind in its
 * constructor, so bindViewHolder can write to them directly.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.JIfenBean;

public class MyJIfenAdapter extends LBaseAdapter<JIfenBean, MyJIfenAdapter.MViewHolder> {

    public MyJIfenAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, JIfenBean data, int position) {

        // An empty or null score clears the count view, so a recycled row shows no earlier text.
        if (!TextUtils.isEmpty(data.getChange_score())) {
            holder.jifenCount.setText(data.getChange_score());
        } else {
            holder.jifenCount.setText("");
        }

        // Date and name are written on every bind, with the bean's values passed as they are.
        holder.jifenDate.setText(data.getCreate_date());
        holder.jifenType.setText(data.getChange_name());


    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.ji_fen_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.jifen_type)
        TextView jifenType;
        @BindView(R.id.jifen_count)
        TextView jifenCount;
        @BindView(R.id.jifen_date)
        TextView jifenDate;


        public MViewHolder(View convertView) {
            super(convertView);
            // This call must run before any bind, because the three annotated fields stay null
            // until it assigns them.
            ButterKnife.bind(this, convertView);


        }
    }
}
