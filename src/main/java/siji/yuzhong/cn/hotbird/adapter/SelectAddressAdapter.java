/*
 * Lists Baidu map search results (PoiInfo) as rows of select_address_item. Each row shows the
 * point's name as the title and its address beneath it.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;

public class SelectAddressAdapter extends LBaseAdapter<PoiInfo, SelectAddressAdapter.MViewHolder> {
    public SelectAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PoiInfo data, int position) {
        // name and address are read from PoiInfo's public fields and passed to setText as they
        // are.
        holder.address_title.setText(data.name);
        holder.address_subtitle.setText(data.address);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.select_address_item, null));
    }

    /**
     * Looks up the row's icon and two text views once, in field initializers that run after the
     * super constructor stores convertView.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img = get(R.id.img);
        private final TextView address_title = get(R.id.address_title);
        private final TextView address_subtitle = get(R.id.address_subtitle);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
