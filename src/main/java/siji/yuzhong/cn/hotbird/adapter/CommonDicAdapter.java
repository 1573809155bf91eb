/*
 * An ArrayAdapter of DicBean items for spinners; each entry shows the text ArrayAdapter gets from
 * the item's toString(). The three- and four-argument constructors pass their layouts straight
 * through to ArrayAdapter.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.DicBean;

public class CommonDicAdapter extends ArrayAdapter<DicBean> {

    private TextView textview;

    public CommonDicAdapter(Context context, int resource,
            int textViewResourceId, List<DicBean> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public CommonDicAdapter(Context context, int resource,
                            List<DicBean> objects) {
        super(context, resource, objects);
    }

    public CommonDicAdapter(Context context, List<DicBean> objects) {
        // Uses the support library's simple dropdown item layout for both the closed spinner and
        // its open list.
        super(context, R.layout.support_simple_spinner_dropdown_item, objects);
        setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    }

}
