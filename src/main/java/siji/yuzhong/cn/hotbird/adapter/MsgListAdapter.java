/*
 * Fills each message-type row with its type name, an icon chosen by row position, and an
 * unread-count badge. createViewHolder inflates the row layout and keeps its three views in
 * MViewHolder. bindViewHolder then writes one MsgTypeListBean into them each time a row is shown.
 * The bean's id gates all binding: with an empty or null id, nothing in the row is touched.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.MsgTypeListBean;

public class MsgListAdapter extends LBaseAdapter<MsgTypeListBean, MsgListAdapter.MViewHolder> {

    public MsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MsgTypeListBean data, int position) {

        String id = data.getId();
        if (!TextUtils.isEmpty(id)) {
            holder.tv_title.setText(data.getType_name());
            // The icon depends on the row's position, not on the bean. Positions 0 to 3 each load
            // their own bundled image, showing a placeholder while loading and a fallback image on
            // error.
            if (position == 0) {
                Glide.with(getContext())
                        .load(R.mipmap.newicon1)
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(holder.img);
            }

            if (position == 1) {
                Glide.with(getContext())
                        .load(R.mipmap.newicon2)
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(holder.img);
            }

            if (position == 2) {
                Glide.with(getContext())
                        .load(R.mipmap.newicon3)
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(holder.img);
            }
            if (position == 3) {
                Glide.with(getContext())
                        .load(R.mipmap.newicon4)
                        .dontTransform()
                        .dontAnimate()
                        .error(R.mipmap.img)
                        .placeholder(R.mipmap.jz)
                        .centerCrop()
                        .into(holder.img);
            }

            // An empty or null count hides the badge. Otherwise the string must be a decimal
            // integer, since parseInt throws on anything else.
            if (TextUtils.isEmpty(data.getUnread_count())) {
                holder.unRead_count.setVisibility(View.GONE);
            } else {
                holder.unRead_count.setVisibility(View.VISIBLE);
                int i = Integer.parseInt(data.getUnread_count());
                // Counts above 99 are capped in the text and get the wider background. For
                // example, "150" shows "99+", while "7" shows "7" on the round background.
                if (i > 99) {
                    holder.unRead_count.setText("99+");
                    holder.unRead_count.setBackgroundResource(R.drawable.chang_red);
                } else {
                    holder.unRead_count.setBackgroundResource(R.drawable.circle_red);
                    holder.unRead_count.setText(data.getUnread_count());
                }

            }
        }


    }

    /**
     * Holds the row's icon, title and badge views so each bind can reach them directly.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img;
        private final TextView tv_title;
        private final TextView unRead_count;


        public MViewHolder(View convertView) {
            super(convertView);
            img = get(R.id.img);
            tv_title = get(R.id.tv_title);
            unRead_count = get(R.id.unRead_count);


        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // The layout is inflated without a parent, so its root's layout parameters are not applied
        // against the list.
        return new MViewHolder(
                View.inflate(getContext(), R.layout.msg_item, null));
    }
}
