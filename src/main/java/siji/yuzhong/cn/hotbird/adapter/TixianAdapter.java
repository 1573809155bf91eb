/*
 * Lists withdrawal accounts, each with a type label, an account number and a radio button, and
 * keeps one checked account across redraws. The host calls checkItem to move the check. Each bind
 * asks currentChecked, which falls back to the data's default account while nothing has been
 * picked. The checked state lives only in this adapter's field, never in the beans.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.TixianBean;

/**
 * Withdrawal accounts to choose from, one of them checked. bank_type "1" is labelled Alipay and "3"
 * bank card. Until checkItem is called, the first account whose is_default is "1" is the checked
 * one, the same the host preselects.
 */
public class TixianAdapter extends LBaseAdapter<TixianBean, TixianAdapter.MViewHolder> {

    /**
     * Held by reference and matched with ==, so an equal but distinct instance, such as one from a
     * reloaded list, checks no row.
     */
    private TixianBean checked;

    public TixianAdapter(Context context) {
        super(context);
    }

    /**
     * Passing null returns to the is_default fallback. The full redraw is what clears the radio of
     * the previously checked row.
     */
    public void checkItem(TixianBean item) {
        this.checked = item;
        notifyDataSetChanged();
    }

    /**
     * An explicit pick wins; otherwise the first bean in list order with is_default "1" is used.
     * With defaults at positions 2 and 4, position 2 is checked; with none, the result is null and
     * no row is checked.
     */
    private TixianBean currentChecked() {
        if (checked != null) {
            return checked;
        }
        // Runs once per bound row, so every redraw scans the whole list for each row.
        for (TixianBean item : getDateSource()) {
            if ("1".equals(item.getIs_default())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, TixianBean data, int position) {
        if ("1".equals(data.getBank_type())) {
            holder.bank_type.setText("支付宝");
        } else if ("3".equals(data.getBank_type())) {
            holder.bank_type.setText("银行卡");
        } else {
            holder.bank_type.setText("");
        }
        // The same icon is set for every account, whatever its bank_type.
        holder.img1.setImageResource(R.mipmap.zhi);
        holder.bank_number.setText(data.getBank_number());
        // An identity check, so exactly one row shows as checked when currentChecked returns a
        // bean from this list.
        holder.check.setChecked(data == currentChecked());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_tixianadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img1;
        private final TextView bank_type;
        private final TextView bank_number;
        private final RadioButton check;

        public MViewHolder(View convertView) {
            super(convertView);
            img1 = get(R.id.img1);
            bank_type = get(R.id.bank_type);
            bank_number = get(R.id.bank_number);
            check = get(R.id.rb_check);
        }
    }
}
