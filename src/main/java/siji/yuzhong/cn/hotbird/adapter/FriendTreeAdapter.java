/*
 * Shows FriendTreeBean entries as list rows. createViewHolder inflates friends_tree_item,
 * MViewHolder looks up its views once, and bindViewHolder writes the nick name and create date
 * into them. currentSelection starts at -1, and getSelection returns it.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.FriendTreeBean;

public class FriendTreeAdapter extends LBaseAdapter<FriendTreeBean, FriendTreeAdapter.MViewHolder> {
    /**
     * -1 matches no valid position, so it stands for no selected row.
     */
    private int currentSelection = -1;
    private ItemNotifyListener itemNotifyListener;

    public FriendTreeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FriendTreeBean data, int position) {
        holder.nickName.setText(data.getNick_name());
        holder.createDate.setText(data.getCreate_date());
        if (data.getImg() != null) {
            String url = data.getImg();
        }

    }

    public int getSelection() {
        return currentSelection;
    }


    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.friends_tree_item, null));
        return mViewHolder;
    }


    class MViewHolder extends ViewHolder {
        private final ImageView imageTitle;
        private final TextView nickName;
        private final TextView createDate;


        /**
         * The views are found once for each inflated row, so later binds only set text on the
         * holder's stored fields.
         */
        public MViewHolder(View convertView) {
            super(convertView);
            imageTitle = get(R.id.image_title);
            nickName = get(R.id.nick_name);
            createDate = get(R.id.create_date);
        }

    }

    /**
     * Registered through setOnItemNotifyListener and declares no callbacks.
     */
    public interface ItemNotifyListener {

    }

}
