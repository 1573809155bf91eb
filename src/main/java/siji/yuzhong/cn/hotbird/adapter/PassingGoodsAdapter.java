/*
 * Shows PassingGoodsBean records as rows inflated from passing_goods_item, with name, price and
 * quantity text on each row. LBaseAdapter calls createViewHolder to build an MViewHolder for a row
 * and bindViewHolder to fill it for a position. The adapter also keeps a selected index in
 * currentSelection, which starts at -1 to mean no row is selected.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.PassingGoodsBean;

public class PassingGoodsAdapter extends LBaseAdapter<PassingGoodsBean, PassingGoodsAdapter.MViewHolder> {

    //当前点击的position
    private int currentSelection = -1;
    private ItemNotifyListener itemNotifyListener;

    public PassingGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PassingGoodsBean data, int position) {
        // The three getters go straight into setText, so the bean supplies price and quantity
        // already as display text.
        holder.name.setText(data.getName());
        holder.price.setText(data.getPrice());
        holder.qty.setText(data.getQty());
        String img = data.getImage_path();
        if (img != null) {
            img = data.getImage_path();
        }
    }

    /**
     * notifyDataSetChanged runs right after the index is stored, so every visible row is rebound
     * and can reflect the new value returned by getSelection.
     */
    public void setSelection(int pos) {
        this.currentSelection = pos;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return currentSelection;
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.passing_goods_item, null));
    }

    public interface ItemNotifyListener {
    }

    /**
     * The field initializers run only after super(convertView) returns, so each get(...) lookup
     * here happens once per row view, not on every bind.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private ImageView imageView = get(R.id.imageView);
        private TextView name = get(R.id.name);
        private TextView price = get(R.id.price);
        private TextView qty = get(R.id.qty);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
