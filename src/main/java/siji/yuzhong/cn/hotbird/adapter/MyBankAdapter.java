/*
 * Shows each saved account as a row with a type label, an icon, the account number and a
 * background that marks its kind. Type "1" gets one label and an orange background when it is the
 * default, or a blue one otherwise. Type "3" gets another label and a blue background.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.TixianBean;

public class MyBankAdapter extends LBaseAdapter<TixianBean, MyBankAdapter.MViewHolder> {

    public MyBankAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, TixianBean data, int position) {
        // Types other than "1" and "3" set no label, icon or background, so those views keep their
        // current state.
        if ("1".equals(data.getBank_type())) {
            holder.bank_type.setText("支付宝");
            holder.img1.setImageResource(R.mipmap.zhi);
            // Only the exact string "1" counts as default; null or any other value falls to the
            // blue background.
            if (TextUtils.equals("1", data.getIs_default())) {
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_orange);
            } else {
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue_circle_five);
            }

        } else if ("3".equals(data.getBank_type())) {
            holder.bank_type.setText("银行卡");
            holder.img1.setImageResource(R.mipmap.zhi);
            holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue);
        }
        // The account number is written for every type.
        holder.bank_number.setText(data.getBank_number());

    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img1;
        private final TextView bank_type;
        private final TextView bank_number;
        private final RelativeLayout rl_bg;


        public MViewHolder(View convertView) {
            super(convertView);
            img1 = get(R.id.img1);
            bank_type = get(R.id.bank_type);
            bank_number = get(R.id.bank_number);
            rl_bg = get(R.id.rl_bg);


        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.bank_item, null));
    }
}
