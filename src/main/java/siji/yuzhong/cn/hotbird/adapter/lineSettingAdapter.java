/*
 * Lists transport lines with start and end areas, line name, and minimum and maximum days, plus
 * edit and delete buttons. A flag given at construction hides the button bar on every row. A
 * caller-supplied ItemNotifyListener receives the row's bean when edit or delete is tapped; it can
 * be set or replaced at any time, because each click reads the field when it happens.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;

public class lineSettingAdapter extends LBaseAdapter<LineSettingBean,lineSettingAdapter.MViewHolder> {

    /**
     * Assigned only in the constructor, so the button bar is either hidden on every row or left at
     * its layout visibility on every row.
     */
    private boolean isOk;

    public lineSettingAdapter(Context context,boolean isOK) {
        super(context);
        isOk=isOK;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, LineSettingBean data, int position) {
  //isOk为true时不显示编辑和删除按钮

        if(isOk){
            holder.rl_btn.setVisibility(View.GONE);
        }
        // Type "1" shows the area name alone, types "2" and "3" prefix the parent name with no
        // separator, and an empty or other type leaves the TextView unchanged. Example: parent "A"
        // and area "B" with type "2" show "AB".
        String begin_area_type=data.getBegin_area_type();

        if(!TextUtils.isEmpty(begin_area_type)) {
            if ("1".equals(begin_area_type)) {
                holder.qi.setText(data.getBegin_area());
            }
            if ("2".equals(begin_area_type) || "3".equals(begin_area_type)) {
                holder.qi.setText(data.getBegin_area_parent() + data.getBegin_area());
            }
        }
        String end_area_type=data.getEnd_area_type();
        if (!TextUtils.isEmpty(end_area_type)) {
            if ("1".equals(data.getEnd_area_type())) {
                holder.zhong.setText(data.getEnd_area());
            }
            if ("2".equals(data.getEnd_area_type()) || "3".equals(data.getEnd_area_type())) {
                holder.zhong.setText(data.getEnd_area_parent() + data.getEnd_area());
            }
        }
       holder.line_name.setText(data.getLine_name());
       // The day values are concatenated with the 天 suffix, so a null value shows as "null天".
       holder.short_time.setText(data.getMin_day()+"天");
       holder.long_time.setText(data.getMax_day()+"天");

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {

        View view = View.inflate(getContext(), R.layout.lineroaditem,null);

        return new MViewHolder(view);
    }
    class MViewHolder extends LBaseAdapter.ViewHolder{
         private final TextView qi=(TextView) get(R.id.qi);
          private final TextView zhong=(TextView) get(R.id.zhong);
         private final TextView line_name=(TextView) get(R.id.line_name);
         private final TextView short_time=(TextView) get(R.id.short_time);
         private final TextView long_time=(TextView) get(R.id.long_time);
         private final RelativeLayout rl_btn=(RelativeLayout) get(R.id.rl_btn);
        /**
         * edit_line is set by its initializer, which runs after super(convertView), so the
         * constructor can attach a listener to it; delete_line is looked up in the constructor
         * instead.
         */
        private final TextView edit_line=(TextView) get(R.id.edit_line);
        private final TextView delete_line;
        public MViewHolder(View convertView) {
            super(convertView);
            edit_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemNotifyListener!=null){
                        // The item is fetched at click time through getCurrentPosition rather than
                        // captured when the holder was built, and nothing happens if no listener
                        // is set.
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            delete_line = (TextView) get(R.id.delete_line);
            delete_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemNotifyListener!=null){
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });


        }
    }

    private ItemNotifyListener itemNotifyListener;

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener){
        itemNotifyListener = notifyListener;
    }

    public interface ItemNotifyListener{
         void onEdit(LineSettingBean data);

        void onDelete(LineSettingBean data);
    }

}
