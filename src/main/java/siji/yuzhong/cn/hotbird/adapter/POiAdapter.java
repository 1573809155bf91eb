/*
 * Lists points of interest, each row showing a name and an address from a PoiBean. When created,
 * the holder fills its two annotated text views through ButterKnife.bind. bindViewHolder then
 * copies the bean's two strings into them every time the row is shown.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.PoiBean;

public class POiAdapter extends LBaseAdapter<PoiBean, POiAdapter.MViewHolder> {

    public POiAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PoiBean data, int position) {
        holder.poiText.setText(data.getName());
        holder.poiAddress.setText(data.getAddress());

    }

    class MViewHolder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.poi_text)
        TextView poiText;
        @BindView(R.id.poi_address)
        TextView poiAddress;

        public MViewHolder(View convertView) {
            super(convertView);
            // The annotated fields stay null until this call assigns them, so it must come before
            // any bind.
            ButterKnife.bind(this, convertView);

        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.poi_item, null));
    }
}
