package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.BtnFlowLayoutBean;

/**
 * One button per BtnFlowLayoutBean, shown in a FlowLayout. A tap hands the bean of that button to
 * the onFlowItemClick set by the host.
 */
public class BtnFlowLayoutAdapter extends LBaseAdapter<BtnFlowLayoutBean, BtnFlowLayoutAdapter.MViewHolder> {

    private onFlowItemClick onFlowItemClick;

    public BtnFlowLayoutAdapter(Context context) {
        super(context);
    }

    /**
     * May be set after the adapter is attached: the listener is read when a button is tapped.
     */
    public void setOnFlowItemClick(onFlowItemClick onFlowItemClick) {
        this.onFlowItemClick = onFlowItemClick;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, BtnFlowLayoutBean data, int position) {
        holder.btnName.setText(data.getBtnName());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_btnflowlayoutadapter, null));
    }

    public interface onFlowItemClick {
        void onClicks(BtnFlowLayoutBean bean);
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView btnName;

        public MViewHolder(View convertView) {
            super(convertView);
            btnName = get(R.id.btn_name);
            btnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFlowItemClick != null) {
                        onFlowItemClick.onClicks(getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }
}
