/*
 * Lists InfoArticleCommentBean comments with their text, date and author, and offers a delete
 * control only on comments the current user wrote. The caller sets userCode, and bindViewHolder
 * compares it with each comment's user code on every bind. A tap on the delete view is passed to
 * ItemNotifyListener.onDelete with that row's bean.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.InfoArticleCommentBean;

public class InfoArticleCommentAdapter extends LBaseAdapter<InfoArticleCommentBean, InfoArticleCommentAdapter.MViewHolder> {
    private int currentSelection = -1;
    private ItemNotifyListener itemNotifyListener;
    /**
     * Empty means no user is known, which hides delete on every row. It starts empty rather than
     * null so the equals calls in bindViewHolder can run.
     */
    private String userCode = "";

    public InfoArticleCommentAdapter(Context context) {
        super(context);
    }


    public String getUserCode() {
        return userCode;
    }

    /**
     * The value must not be null, since bindViewHolder calls equals on it. A new code applies to
     * rows bound after this call.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Only stores the position; rows are not bound again here.
     */
    public void setSelection(int pos) {
        currentSelection = pos;
    }

    public int getSelection() {
        return currentSelection;
    }


    @Override
    public void bindViewHolder(MViewHolder holder, InfoArticleCommentBean data, int position) {

        holder.comment.setText(data.getComment());
        holder.comment_date.setText(data.getComment_date());
        holder.comment_user_name.setText(data.getComment_user_name());

        // Delete shows only when userCode is non-empty and equals the comment's author code. For
        // example, userCode "u7" reveals it on u7's comments and hides it on all others. Every
        // branch sets the visibility, so reused rows never keep an earlier state.
        if (!userCode.equals("")) {
            if (userCode.equals(data.getComment_user_code())) {
                holder.comment_delete.setVisibility(View.VISIBLE);
            } else {
                holder.comment_delete.setVisibility(View.GONE);
            }
        } else {
            holder.comment_delete.setVisibility(View.GONE);
        }

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.info_article_comment_item, null));
        return mViewHolder;
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    class MViewHolder extends ViewHolder {
        private final TextView comment;
        private final TextView comment_date;
        private final TextView comment_user_name;
        private final TextView comment_delete;

        public MViewHolder(View convertView) {
            super(convertView);
            comment = get(R.id.comment);
            comment_date = get(R.id.comment_date);
            comment_user_name = get(R.id.comment_user_name);
            comment_delete = get(R.id.comment_delete);
            // The handler is attached once per holder and looks up the bean at tap time via
            // getItem(getCurrentPosition()). Taps are ignored while no listener is set.
            comment_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }

    /**
     * onDelete gets the comment whose delete view was tapped, and the visibility rule in
     * bindViewHolder limits this to the current user's comments.
     */
    public interface ItemNotifyListener {

        void onDelete(InfoArticleCommentBean data);

    }
}
