package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.FlowLayoutBean;

/**
 * Video type chips (type_name) for a FlowLayout. One chip is highlighted, by position; position 0,
 * the host's "全部类型" entry, is highlighted until another is chosen.
 */
public class FlowLayoutAdapter extends LBaseAdapter<FlowLayoutBean, FlowLayoutAdapter.MViewHolder> {

    private int currentSelection = 0;

    public FlowLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FlowLayoutBean data, int position) {
        holder.tvType.setText(data.getType_name());
        if (currentSelection == position) {
            holder.tvType.setBackgroundResource(R.drawable.btn_shape_select);
            holder.tvType.setTextColor(getContext().getResources().getColor(R.color.white_text));
        } else {
            holder.tvType.setBackgroundResource(R.drawable.btn_shape_noselect);
            holder.tvType.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }

    /**
     * Redraws the chips so the old highlight is cleared as the new one is drawn.
     */
    public void setSelection(int pos) {
        this.currentSelection = pos;
        notifyDataSetChanged();
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_flowlayoutadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView tvType;

        public MViewHolder(View convertView) {
            super(convertView);
            tvType = get(R.id.tv_type);
        }
    }
}
