/*
 * Fills the cells of a menu grid with an icon and a name from each MenuBean. Once setNumColumn has
 * run, each cell's height is set to the screen width divided by the column count, so a cell is as
 * tall as a full-width column is wide. Before that, the height of the inflated layout is used.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.MenuBean;

/**
 * Cells of the personal-centre menu grid: icon over name. After setNumColumn each cell is as tall
 * as a column is wide (screen width / columns), so the cells are square.
 */
public class FlowMeLayoutAdapter extends LBaseAdapter<MenuBean, FlowMeLayoutAdapter.MViewHolder> {

    /**
     * 0 means not yet set, and in that case bindViewHolder leaves the cell height alone.
     */
    private int cellSize = 0;

    public FlowMeLayoutAdapter(Context context) {
        super(context);
    }

    public void setNumColumn(Activity activity, int numColumn) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a screen 1080 pixels wide with 4 columns gives 270. numColumn must be above
        // 0, since 0 would divide by zero.
        cellSize = metrics.widthPixels / numColumn;
        // Rebinds the cells already shown so that they take the new height.
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MenuBean data, int position) {
        holder.icon.setImageResource(data.getIcon());
        holder.name.setText(data.getName());
        if (cellSize > 0) {
            // AbsListView.LayoutParams is the type that a grid or list parent expects for its
            // cells.
            holder.cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.item_flowmelayoutadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final View cell;
        private final ImageView icon;
        private final TextView name;

        public MViewHolder(View convertView) {
            super(convertView);
            cell = convertView;
            icon = get(R.id.menu_icon);
            name = get(R.id.menu_name);
        }
    }
}
