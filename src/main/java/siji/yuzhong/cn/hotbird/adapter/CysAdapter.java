/*
 * Fills list rows with CysBean data. createViewHolder inflates the cys_item layout, and
 * bindViewHolder writes the carrier name, the company remark, a marker image and a logo into the
 * row's views. MViewHolder's fields carry the same @BindView ids that
 * CysAdapter$MViewHolder_ViewBinding looks up, and bindViewHolder relies on those fields being
 * set.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CysBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class CysAdapter extends LBaseAdapter<CysBean, CysAdapter.MViewHolder> {
    public CysAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, CysBean data, int position) {
        holder.cysItemTitle.setText(data.getCarrier_name());
        holder.cysItemContent.setText(data.getCompany_remark());
        // A non-empty care id shows the shi image on shoucangCys, and a null or empty one shows
        // kong. Both branches set an image, so a reused row never keeps the previous item's
        // marker.
        if (!TextUtils.isEmpty(data.getCare_id())) {
            Glide.with(getContext()).load(R.mipmap.shi).centerCrop().dontTransform().dontAnimate().into(holder.shoucangCys);
        } else {
            Glide.with(getContext()).load(R.mipmap.kong).centerCrop().dontTransform().dontAnimate().into(holder.shoucangCys);
        }
        String imagePath = Hutils.CS(data.getLogo_pic());
        if (imagePath.indexOf("http://") < 0 && imagePath.indexOf("https://") < 0) {
            imagePath = "https://app.example/files/" + imagePath;
        }
        // The jz placeholder shows while the logo loads, and img replaces it if the load fails.
        Glide.with(getContext()).load(imagePath).dontAnimate().dontTransform().centerCrop().error(R.mipmap.img).placeholder(R.mipmap.jz).into(holder.cysItemImg);
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup parent, int position) {
        // The row is inflated with no parent, so the root of cys_item is not given layout params
        // from a parent at inflate time.
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.cys_item, null));
        return mViewHolder;
    }


    class MViewHolder extends ViewHolder {


        @BindView(R.id.cys_item_img)
        ImageView cysItemImg;
        @BindView(R.id.cys_item_title)
        TextView cysItemTitle;
        @BindView(R.id.cys_item_content)
        TextView cysItemContent;
        @BindView(R.id.shoucang_cys)
        ImageView shoucangCys;

        public MViewHolder(View convertView) {
            super(convertView);

        }

    }


}
