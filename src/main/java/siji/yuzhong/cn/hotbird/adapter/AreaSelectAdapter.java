/*
 * Shows PublicArea entries as text chips, and at most one of them is highlighted as the current
 * choice. The chosen position lives in this adapter. setSelection stores it and redraws every row,
 * so bindViewHolder can compare each row's position with it and pick the selected or unselected
 * background and text colour.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.PublicArea;

public class AreaSelectAdapter extends LBaseAdapter<PublicArea, AreaSelectAdapter.MViewHolder> {
    /**
     * -1 means no chip is highlighted; any position outside the list has the same effect, because
     * no row's position will ever equal it.
     */
    private int currentSelection = -1;
    public AreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final MViewHolder holder, PublicArea data, final int position) {
        holder.tv_content.setText(data.getArea_name());
        if(currentSelection==position){
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_select);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        }else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_noselect);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }
    public void setSelection(int pos){
        this.currentSelection = pos;
        // A full refresh is needed so that the previously highlighted row is redrawn as
        // unselected, not just the new one as selected.
        notifyDataSetChanged();
    }
    public int getSelection(){
        return this.currentSelection;
    }
    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflated with a null parent, so layout params declared on the item's root element are
        // not applied at this point.
        return new MViewHolder(View.inflate(getContext(), R.layout.area_select_item, null
        ));
    }

    class MViewHolder extends ViewHolder {
        private final TextView tv_content;
        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = (TextView) get(R.id.tv_content);
        }
    }
}
