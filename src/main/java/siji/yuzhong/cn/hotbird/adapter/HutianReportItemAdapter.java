/*
 * Lists HtReportBean entries by name and highlights one chosen row. setSelection stores the
 * position and calls notifyDataSetChanged so that every visible row is bound again. bindViewHolder
 * then paints the row at the stored position gray_line and all other rows white_text.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.HtReportBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class HutianReportItemAdapter extends LBaseAdapter<HtReportBean, HutianReportItemAdapter.MViewHolder> {

    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int currentSelection = -1;
    private String imagePathTitle = "https://storage.example/images/";

    public HutianReportItemAdapter(Context context) {
        super(context);
    }


    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.hutian_report_item, null));
        return mViewHolder;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, HtReportBean data, int position) {

        holder.tv_title.setText(data.getName());
        String imagePath = Hutils.CS(data.getIcon());
        Resources resource = getContext().getResources();
        // Both branches set a color because holders are reused, and without the else a recycled
        // row could keep the gray from an earlier selection. After setSelection(2), only position
        // 2 gets gray_line.
        if (currentSelection == position) {
            holder.rv_item.setBackgroundColor(resource.getColor(R.color.gray_line));
        } else {
            holder.rv_item.setBackgroundColor(resource.getColor(R.color.white_text));
        }
    }


    class MViewHolder extends ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_icon;
        private final RelativeLayout rv_item;

        public MViewHolder(View convertView) {
            super(convertView);
            tv_title = get(R.id.tv_title);
            iv_icon = get(R.id.iv_icon);
            rv_item = get(R.id.rv_item);


        }

    }


}
