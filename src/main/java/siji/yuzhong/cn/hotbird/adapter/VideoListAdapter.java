/*
 * Binds each video bean to a row: it loads the cover through Glide with fixed placeholder and
 * error images, and builds the date and play-count labels from text fields. Holder views are
 * looked up once per inflated row and then reused by bindViewHolder.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.VideoListBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

/**
 * Safety-education videos: cover, name, publish date and play count, as on the video detail.
 */
public class VideoListAdapter extends LBaseAdapter<VideoListBean, VideoListAdapter.MViewHolder> {

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, VideoListBean data, int position) {
        String url = Hutils.CS(data.getVideo_img());
        // relative paths are resolved against the video server, as VideoDetail does
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://media.example/videos/" + url;
        }
        // The placeholder shows while loading and the error image shows on failure. dontTransform
        // and dontAnimate skip Glide's resizing transforms and its fade-in.
        Glide.with(getContext()).load(url).dontTransform().dontAnimate()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .into(holder.videoImg);
        holder.videoName.setText(data.getVideo_name());
        // A publish date of X shows as "X发布"; the text is not parsed or reformatted.
        holder.publishDate.setText(Hutils.CS(data.getPublish_date()) + "发布");
        // A view_count of "12" shows as "共12次播放".
        holder.viewCount.setText("共" + Hutils.CS(data.getView_count()) + "次播放");
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // It inflates with a null parent, so layout params on the item layout's root are not
        // applied.
        return new MViewHolder(View.inflate(getContext(), R.layout.item_videolistadapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView videoImg;
        private final TextView videoName;
        private final TextView publishDate;
        private final TextView viewCount;

        public MViewHolder(View convertView) {
            super(convertView);
            videoImg = get(R.id.video_img);
            videoName = get(R.id.video_name);
            publishDate = get(R.id.publish_date);
            viewCount = get(R.id.view_count);
        }
    }
}
