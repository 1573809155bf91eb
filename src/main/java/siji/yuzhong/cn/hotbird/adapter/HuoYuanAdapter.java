/*
 * Renders PeihuoResourceBean cargo offers as list rows and reports taps on a row's qiangdan
 * button. createViewHolder inflates huoyuantem, and MViewHolder finds its fifteen views once and
 * attaches the click handler. On every bind, bindViewHolder fills the route, goods, price, weight,
 * volume, quantity, freight and payment fields and loads the shipper's picture. A listener
 * registered through setOnItemNotifyListener receives the bean of the tapped row; with none set,
 * taps do nothing.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.PeihuoResourceBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class HuoYuanAdapter extends LBaseAdapter<PeihuoResourceBean, HuoYuanAdapter.MViewHolder> {
    /**
     * The handler reads this field when the button is tapped, not at bind time, so a listener set
     * after the rows exist still receives taps.
     */
    private ItemNotifyListener itemNotifyListener;

    public HuoYuanAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PeihuoResourceBean data, int position) {
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // String concatenation appends the unit to the getter's value, so an order money of 120
        // shows as "120元". Weight and volume get kg and m³ the same way.
        holder.price.setText(data.getOrder_money() + "元");
        holder.weight.setText(data.getGoods_weight() + "kg");
        holder.volumn.setText(data.getGoods_volume() + "m³");
        // The quantity is wrapped as "共N件", so 8 shows as "共8件".
        holder.qty.setText("共" + data.getGoods_qty() + "件");
        holder.type1.setText(data.getFreight_mode_1_text());
        holder.type2.setText(data.getFreight_mode_2_text());
        holder.pay_menthod.setText(data.getPay_menthod_text());
        holder.money_menthod.setText(data.getMoney_menthod_text());
        holder.pay_style.setText(data.getPay_style_text());
        // pay_flag shows "已支付" when the flag is "1" and is empty otherwise.
        if (Hutils.CS(data.getPay_flag()).equals("1")) {
            holder.pay_flag.setText("已支付");
        } else {
            holder.pay_flag.setText("");
        }
        String imagePath = Hutils.CS(data.getShipper_real_pic());
        if (imagePath.indexOf("http://") < 0 && imagePath.indexOf("https://") < 0) {
            imagePath = "https://app.example/files/" + imagePath;
        }

        // error(img) covers failed loads and placeholder(jz) shows during loading. Unlike in
        // CysAdapter, animation and transforms stay at Glide's defaults here.
        Glide.with(getContext()).load(imagePath).error(R.mipmap.img).
                placeholder(R.mipmap.jz).centerCrop().into(holder.shipper_pic);
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.huoyuantem, null));
        return mViewHolder;
    }


    class MViewHolder extends ViewHolder {
        private final TextView start;
        private final TextView end;
        private final TextView data;
        private final TextView price;
        private final TextView weight;
        private final TextView volumn;
        private final TextView qty;
        private final TextView qiangdan;
        private final ImageView shipper_pic;
        private final TextView type1;
        private final TextView type2;
        private final TextView pay_menthod;
        private final TextView money_menthod;
        private final TextView pay_style;
        private final TextView pay_flag;


        public MViewHolder(View convertView) {
            super(convertView);
            start = get(R.id.start);
            end = get(R.id.end);
            data = get(R.id.data);
            price = get(R.id.price);
            weight = get(R.id.weight);
            volumn = get(R.id.volumn);
            qty = get(R.id.qty);
            qiangdan = get(R.id.qiangdan);
            shipper_pic = get(R.id.shipper_pic);
            type1 = get(R.id.type1);
            type2 = get(R.id.type2);
            pay_menthod = get(R.id.pay_menthod);
            money_menthod = get(R.id.money_menthod);
            pay_style = get(R.id.pay_style);
            pay_flag = get(R.id.pay_flag);

            // The handler is attached once per holder, not on each bind. It looks up the row with
            // getItem(getCurrentPosition()) at tap time, so a recycled holder reports the item it
            // shows now.
            qiangdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onQiangDan(getItem(getCurrentPosition()));
                    }
                }
            });
        }

    }

    /**
     * onQiangDan receives the bean of the row whose qiangdan view was tapped.
     */
    public interface ItemNotifyListener {
        void onQiangDan(PeihuoResourceBean data);
    }
}
