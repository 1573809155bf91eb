/*
 * Renders grid cells of account grades, with at most one cell highlighted. The highlighted index
 * lives in currentSelection. setSelection stores a new index and triggers a full rebind, during
 * which bindViewHolder compares each cell's position with it.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.GridViewBean;

public class MyGridViewAdapter extends LBaseAdapter<GridViewBean, MyGridViewAdapter.MViewHolder> {
    /**
     * -1 matches no position, so no cell is highlighted until setSelection is called.
     */
    private int currentSelection = -1;

    public MyGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, GridViewBean data, int position) {

        holder.tv_content.setText(data.getAccount_grade());
        // For example, after setSelection(2), cell 2 gets the blue background with white text, and
        // every other cell gets gray with black text.
        if (currentSelection == position) {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_blue_five);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView tv_content;


        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = get(R.id.tv_content);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.graidview_item, null));
    }

    public void setSelection(int pos) {
        currentSelection = pos;
        // Without this notify call, the stored index would only show on cells bound later.
        notifyDataSetChanged();

    }
}
