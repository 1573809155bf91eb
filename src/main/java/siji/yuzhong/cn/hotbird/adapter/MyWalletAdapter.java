/*
 * Shows bill entries with date, description, signed amount and status, colouring the amount by its
 * sign.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.MyBillBean;

public class MyWalletAdapter extends LBaseAdapter<MyBillBean, MyWalletAdapter.MViewHolder> {

    public MyWalletAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MyBillBean data, int position) {
        // The money string is parsed only to choose the colour; parseDouble throws on null or
        // non-numeric text. The displayed text is the original string plus the " 元" suffix.
        double money = Double.parseDouble(data.getMoney());
        holder.date.setText(data.getCreate_date());
        holder.content.setText(data.getDeal_type_text());
        // Strictly positive amounts are red, while zero and negatives are dark green. So "12.5"
        // shows "12.5 元" in red, and "-3" and "0" show in green.
        if (money > 0) {
            holder.money.setText(data.getMoney() + " 元");
            holder.money.setTextColor(Color.RED);
        } else {
            holder.money.setText(data.getMoney() + " 元");
            holder.money.setTextColor(Color.parseColor("#006600"));


        }
        holder.jiaoyi_status.setText(data.getDeal_status_text());


    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.wallet_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView date;
        private final TextView content;
        private final TextView money;
        private final TextView jiaoyi_status;


        /**
         * Each view is looked up once here, so every bind reuses the same references.
         */
        public MViewHolder(View convertView) {
            super(convertView);
            date = get(R.id.item_date);
            content = get(R.id.item_content);
            money = get(R.id.item_money);
            jiaoyi_status = get(R.id.jiaoyi_status);


        }
    }
}
