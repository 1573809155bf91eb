/*
 * Lists article messages with their date, name and a picture. Each bind writes the texts and
 * builds the picture address from the article image value. Glide then delivers the bitmap to a
 * ScaledTarget that wraps the row's rounded image view, rather than straight into the view.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.MsgListBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.ScaledTarget;

public class OtherMsgListAdapter extends LBaseAdapter<MsgListBean, OtherMsgListAdapter.MViewHolder> {

    public OtherMsgListAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindViewHolder(MViewHolder holder, MsgListBean data, int position) {

        holder.otherTime.setText(data.getCreate_date());
        holder.otherTitle.setText(data.getArticle_name());
        // A new target object is made on every bind, wrapping the holder's image view.
        ScaledTarget target = new ScaledTarget(holder.otherImg);
        // The raw image value goes through Hutils.CS before the scheme check below.
        String s = Hutils.CS(data.getArticle_img());
        String url = "";
        // relative paths are resolved against the file server
        if (s.indexOf("http://") < 0 && s.indexOf("https://") < 0) {
            // Any value without either scheme inside it gets the server prefix; a value containing
            // a scheme is loaded unchanged.
            url = "https://files.example/app-main/" + s;
        } else {
            url = s;
        }
        // The placeholder shows while loading, and the large fallback image shows on failure.
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .fitCenter()
                .error(R.mipmap.bigimg)
                .placeholder(R.mipmap.jz)
                .into(target);
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {


        @BindView(R.id.other_title)
        TextView otherTitle;
        @BindView(R.id.other_time)
        TextView otherTime;
        @BindView(R.id.other_img)
        RoundedImageView otherImg;

        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(
                View.inflate(getContext(), R.layout.others_msg_item, null));
    }
}
