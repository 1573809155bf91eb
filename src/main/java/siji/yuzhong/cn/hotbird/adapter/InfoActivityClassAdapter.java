/*
 * Adapts a list of InfoArticleClassBean to an ArrayAdapter for a spinner, and each row shows the
 * item's toString(). The first two constructors pass their arguments to ArrayAdapter unchanged.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.InfoArticleClassBean;

public class InfoActivityClassAdapter extends ArrayAdapter<InfoArticleClassBean> {


    public InfoActivityClassAdapter(Context context, int resource, int textViewResourceId, List<InfoArticleClassBean> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public InfoActivityClassAdapter(Context context, int resource, List<InfoArticleClassBean> objects) {
        super(context, resource, objects);
    }

    /**
     * Uses the support library's spinner dropdown layout for both the closed view and the
     * dropdown. A null list is replaced with an empty one, so this constructor always hands
     * ArrayAdapter a list.
     */
    public InfoActivityClassAdapter(Context context, List<InfoArticleClassBean> objects) {
        super(context, R.layout.support_simple_spinner_dropdown_item,
                objects == null ? new ArrayList<InfoArticleClassBean>() : objects);
        setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    }
}
