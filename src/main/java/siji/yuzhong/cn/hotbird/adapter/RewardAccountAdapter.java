/*
 * Lists reward account records in rows of reward_account_item. Each row shows the recommend value,
 * creation date, balance and serial number as text. getSelection reports currentSelection. That
 * field starts at -1 and no method in this class changes it. A notify listener can be stored with
 * setOnItemNotifyListener.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.RewardAccountBean;

/**
 * 奖励
 */
public class RewardAccountAdapter extends LBaseAdapter<RewardAccountBean, RewardAccountAdapter.MViewHolder> {

    //当前点击的position
    private int currentSelection = -1;
    private InfoArticleAdapter.ItemNotifyListener itemNotifyListener;

    public RewardAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, RewardAccountBean data, int position) {
        // All four values are passed to setText as the bean returns them, with no formatting or
        // null handling here.
        holder.recommend.setText(data.getRecommend());
        holder.createDate.setText(data.getCreate_date());
        holder.balance.setText(data.getBalance());
        holder.serialNumber.setText(data.getSerial_number());
    }

    public int getSelection() {
        return currentSelection;
    }

    /**
     * The parameter and field use the listener type nested in InfoArticleAdapter, not the
     * ItemNotifyListener declared in this class.
     */
    public void setOnItemNotifyListener(InfoArticleAdapter.ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.reward_account_item, null));
    }

    public interface ItemNotifyListener {
    }

    /**
     * The views are resolved by field initializers that run once per inflated row, after the super
     * constructor has stored convertView.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView recommend = get(R.id.recommend);
        private final TextView createDate = get(R.id.create_date);
        private final TextView balance = get(R.id.balance);
        private final TextView serialNumber = get(R.id.serial_number);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
