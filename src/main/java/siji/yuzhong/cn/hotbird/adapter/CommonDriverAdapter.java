/*
 * Renders a driver's order list. Each row shows the route, goods, price, weight, volume, quantity,
 * payment texts and status, followed by action buttons chosen by the order's status code.
 * state4setButton rebuilds that button row on every bind, using commonXml to inflate and append
 * each button with one shared layout-params object. Some buttons open screens directly with the
 * order id. The pick-up, receive and QR code buttons instead go through the OnButtonLogic passed
 * to the two-argument constructor.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.fulllist.FlowLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.CheckMap;
import siji.yuzhong.cn.hotbird.activity.OrderFileListAct;
import siji.yuzhong.cn.hotbird.activity.Pingjia;
import siji.yuzhong.cn.hotbird.activity.ReceiptActivity;
import siji.yuzhong.cn.hotbird.activity.TraceQueryAct;
import siji.yuzhong.cn.hotbird.adapter.logic.OnButtonLogic;
import siji.yuzhong.cn.hotbird.bean.DriverOrderListBean;

public class CommonDriverAdapter extends LBaseAdapter<DriverOrderListBean, CommonDriverAdapter.MViewHolder> {
    private ItemNotifyListener itemNotifyListener;
    public CommonDriverAdapter(Context context) {
        super(context);
    }
    /**
     * Stays null when the one-argument constructor is used; the pick-up, receive and QR code
     * buttons then do nothing when tapped.
     */
    private OnButtonLogic mButtonLogic;

    public CommonDriverAdapter(Context context, OnButtonLogic buttonLogic) {
        this(context);
        this.mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(CommonDriverAdapter.MViewHolder holder, final DriverOrderListBean data, int position) {
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // Units are appended as plain text; for example, a pay money of 120 shows as 120元 and a
        // weight of 3 as 3吨.
        holder.price.setText(data.getPay_money() + "元");
        holder.weight.setText(data.getGoods_weight_actual() + "吨");
        holder.volumn.setText(data.getGoods_volume_actual() + "m³");
        holder.qty.setText("共" + data.getGoods_qty_actual() + "件");
        holder.orderNo.setText(data.getOrder_no());
        holder.orderS.setText(data.getOrder_status_text());
        holder.pay_menthod_text.setText(data.getPay_menthod_text());
        holder.money_menthod_text.setText(data.getMoney_menthod_text());
        holder.pay_style_text.setText(data.getPay_style_text());
        holder.pay_flag_text.setText(data.getPay_flag_text());

        holder.type1.setText(data.getFreight_mode_1_text());
        holder.type2.setText(data.getFreight_mode_2_text());


        // The status string alone decides which buttons this row gets; the order bean is passed
        // along so each click handler can read the order id.
        state4setButton(holder.flowLayout, data.getOrder_status(), data);


    }

    private void state4setButton(FlowLayout v, String order_status, final DriverOrderListBean data) {
        // Holders are reused, so the previous row's buttons are removed first; otherwise each bind
        // would stack more buttons onto the row.
        v.removeAllViews();

        // One params object serves every button in the row; commonXml sets its right margin before
        // each add.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Status "4" adds the pick-up button, which hands the whole order to the button logic
        // rather than just its id.
        if ("4".equals(order_status)) {
            TextView btnQuHuo = commonXml(lp, v, "取货");
            btnQuHuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onQuHuo(data);
                    }
                }
            });
        }
        // Status "6" adds a receive button, which passes only the order id, and a trace button
        // that opens the track screen with "orderId".
        if ("6".equals(order_status)) {
            TextView btnQuHuo = commonXml(lp, v, "收货");
            btnQuHuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onShouHuo(data.getId());
                    }
                }
            });
            TextView traceQuery = commonXml(lp, v, "订单轨迹");
            traceQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TraceQueryAct.class);
                    intent.putExtra("orderId", data.getId());
                    getContext().startActivity(intent);
                }
            });


        }


        // Added for every status, so each row has at least the QR code and map buttons. Buttons
        // appear in the order they are added. Status "4" gives pick-up, QR code and map. Status
        // "7" gives QR code, rate, receipt, trace, map and receipt view.
        TextView wuliugenzong1 = commonXml(lp, v, "二维码");
        wuliugenzong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null) {
                    mButtonLogic.onQrcode(data.getId());
                }
            }
        });
        // Status "7" adds rating, receipt and trace buttons. Each opens its own screen with the
        // order id under "orderId".
        if ("7".equals(order_status)) {
            TextView btnQuHuo = commonXml(lp, v, "评价");
            btnQuHuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Pingjia.class);
                    intent.putExtra("orderId", data.getId());
                    getContext().startActivity(intent);
                }
            });
            TextView btnHuiDan = commonXml(lp, v, "回单");
            btnHuiDan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ReceiptActivity.class);
                    intent.putExtra("orderId", data.getId());
                    getContext().startActivity(intent);
                }
            });
            TextView traceQuery = commonXml(lp, v, "订单轨迹");
            traceQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TraceQueryAct.class);
                    intent.putExtra("orderId", data.getId());
                    getContext().startActivity(intent);
                }
            });

        }

        // A final copy lets the anonymous click listener read the status.
        final String orderStatus = order_status;
        TextView btnMap = commonXml(lp, v, "查看地图");
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CheckMap.class);
                intent.putExtra("orderId", data.getId());
                // The map screen gets the status as "order_status" as well as the order id.
                intent.putExtra("order_status", orderStatus);
                getContext().startActivity(intent);
            }
        });
        // The stored-receipt list button appears for both status "7" and status "8".
        if ("7".equals(order_status) || "8".equals(order_status)) {
            TextView w2 = commonXml(lp, v, "回单查看");
            w2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OrderFileListAct.class);
                    intent.putExtra("orderId", data.getId());
                    // The NEW_TASK flag is set only on this launch; the other buttons start their
                    // screens without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }


    }

    /**
     * Inflates one button from single_textview2, fixes its width at 80 dp and sets its label. It
     * then appends the button to the flow layout and returns it, so the caller can attach a click
     * handler.
     */
    public TextView commonXml(FlowLayout.LayoutParams lp, FlowLayout v, String str) {
        // Sets the same 10 dp value on every call, so each button in the row gets equal spacing on
        // its right.
        lp.rightMargin = ImageUtils.dip2px(getContext(), 10);
        TextView btnMap = (TextView) View.inflate(getContext(), R.layout.single_textview2, null);
        btnMap.setWidth(ImageUtils.dip2px(getContext(), 80));
        // These padding values are raw pixels, unlike the width and margin, which are converted
        // from dp.
        btnMap.setPadding(10, 8, 10, 8);
        btnMap.setText(str);
        v.addView(btnMap, lp);
        return btnMap;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.driver_order_item2, null
        ));
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    public interface ItemNotifyListener {
        void onCheck(DriverOrderListBean data);
    }

    class MViewHolder extends ViewHolder {
        private final TextView start;
        private final TextView end;
        private final TextView data;
        private final TextView price;
        private final TextView weight;
        private final TextView volumn;
        private final TextView qty;
        private final TextView orderNo;
        private final TextView orderS;
        private final FlowLayout flowLayout;
        private TextView pay_menthod_text;
        private TextView pay_style_text;
        private TextView money_menthod_text;
        private TextView pay_flag_text;
        private TextView type1;
        private TextView type2;

        /**
         * Resolves every child view once when the holder is created, so bindViewHolder only sets
         * text. The four payment fields map to the ids pay_menthod, pay_style, money_menthod and
         * pay_flag.
         */
        public MViewHolder(View convertView) {
            super(convertView);
            start = (TextView) get(R.id.start);
            end = (TextView) get(R.id.end);
            data = (TextView) get(R.id.data);
            price = (TextView) get(R.id.price);
            weight = (TextView) get(R.id.weight);
            volumn = (TextView) get(R.id.volumn);
            qty = (TextView) get(R.id.qty);
            orderNo = (TextView) get(R.id.orderNo);
            orderS = (TextView) get(R.id.orderS);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
            pay_menthod_text = (TextView) get(R.id.pay_menthod);
            pay_style_text = (TextView) get(R.id.pay_style);
            money_menthod_text = (TextView) get(R.id.money_menthod);
            pay_flag_text = (TextView) get(R.id.pay_flag);
            type1 = (TextView) get(R.id.type1);
            type2 = (TextView) get(R.id.type2);
        }
    }
}
