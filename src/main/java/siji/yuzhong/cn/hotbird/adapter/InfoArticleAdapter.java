/*
 * Shows InfoArticleBean articles as rows with a title, date, collect, comment and share counts, an
 * audit status and an optional image, plus edit and delete controls. showEdit and showDelete are
 * switches for the whole adapter. bindViewHolder reads them on each bind, so a change affects rows
 * bound afterwards. Taps on edit or delete go to the ItemNotifyListener together with the row's
 * bean. setSelection stores a position and makes all rows bind again.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import liufan.dev.view.adapters.LBaseAdapter;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.InfoArticleBean;

public class InfoArticleAdapter extends LBaseAdapter<InfoArticleBean, InfoArticleAdapter.MViewHolder> {
    private int currentSelection = -1;
    private ItemNotifyListener itemNotifyListener;
    /**
     * These are boxed Booleans, and the ! tests in bindViewHolder unbox them, so both must be
     * non-null when rows bind.
     */
    private Boolean showEdit = true;
    private Boolean showDelete = true;

    public InfoArticleAdapter(Context context) {
        super(context);
    }


    public Boolean getShowEdit() {
        return showEdit;
    }

    public void setShowEdit(Boolean showEdit) {
        this.showEdit = showEdit;
    }

    public Boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(Boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, InfoArticleBean data, int position) {


        // Hiding either control also hides audit. When both are hidden, edit_rel and edit_line are
        // hidden as well. Each bind first makes these views visible again, then the blocks hide them.
        holder.edit.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.audit.setVisibility(View.VISIBLE);
        holder.edit_rel.setVisibility(View.VISIBLE);
        holder.edit_line.setVisibility(View.VISIBLE);
        if (!showEdit) {
            holder.edit.setVisibility(View.GONE);
            holder.audit.setVisibility(View.GONE);
        }
        if (!showDelete) {
            holder.delete.setVisibility(View.GONE);
            holder.audit.setVisibility(View.GONE);
        }
        // With showEdit false and showDelete true, delete stays visible, edit and audit are
        // hidden, and edit_rel and edit_line stay shown.
        if (!showDelete && !showEdit) {
            holder.edit_rel.setVisibility(View.GONE);
            holder.edit_line.setVisibility(View.GONE);
        }
        holder.textTitle.setText(data.getArticle_title());
        holder.textDate.setText(data.getCreate_date());
        // Concatenating with "" turns each count into a String, so setText takes it as text
        // whatever type the getter returns.
        holder.textClick.setText(data.getCollect_count() + "");
        holder.textFlag.setText(data.getComment_count() + "");
        holder.textShare.setText(data.getShare_count() + "");
        // Null image and audit values become empty strings, so the equals checks below never run
        // on null.
        String imagePath = data.getArticle_img() == null ? "" : data.getArticle_img();
        String auditFlag = data.getAudit_flag() == null ? "" : data.getAudit_flag();
        // Only the exact string "1" counts as audited; any other value, including an empty one,
        // shows 未审核.
        if (auditFlag.equals("1")) {
            holder.audit.setText("已审核");
        } else {
            holder.audit.setText("未审核");
        }
        // An empty path skips the load and clears imageTitle.
        if (!imagePath.equals("")) {
            if (imagePath.indexOf("http://") < 0 && imagePath.indexOf("https://") < 0) {
                imagePath = "https://app.example/files/" + imagePath;
            }
            // asBitmap with DiskCacheStrategy.ALL caches both the source and the result on disk.
            // fitCenter keeps the whole image visible, and img shows if loading fails.
            Glide.with(getContext()).load(imagePath).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().error(R.mipmap.img).into(holder.imageTitle);
        } else {
            // Clearing cancels any load still running for this reused view, which could otherwise
            // finish later and put a previous article's picture back.
            Glide.clear(holder.imageTitle);
            holder.imageTitle.setImageDrawable(null);
        }
    }

    /**
     * Stores the position and calls notifyDataSetChanged so that the rows are bound again.
     */
    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return currentSelection;
    }


    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        MViewHolder mViewHolder = new MViewHolder(View.inflate(getContext(), R.layout.info_article_item, null));
        return mViewHolder;
    }


    class MViewHolder extends ViewHolder {
        private final TextView textTitle;
        private final ImageView imageTitle;
        private final LinearLayout itemContent;
        private final TextView textDate;
        private final TextView textClick;
        private final TextView textFlag;
        private final TextView textShare;
        private final RelativeLayout edit_rel;
        private final TextView edit;
        private final TextView delete;
        private final View edit_line;
        private final TextView audit;


        public MViewHolder(View convertView) {
            super(convertView);
            textTitle = get(R.id.text_title);
            imageTitle = get(R.id.image_title);
            itemContent = get(R.id.item_content);
            textDate = get(R.id.text_date);
            textClick = get(R.id.text_click);
            textFlag = get(R.id.text_flag);
            textShare = get(R.id.text_share);
            edit_rel = get(R.id.edit_rel);
            edit = get(R.id.edit);
            delete = get(R.id.delete);
            edit_line = get(R.id.edit_line);
            audit = get(R.id.audit);


            // Both handlers are attached once per holder and look up the bean at tap time through
            // getItem(getCurrentPosition()). Taps are ignored while no listener is set.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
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
     * Each callback receives the bean of the row whose edit or delete control was tapped.
     */
    public interface ItemNotifyListener {

        void onEdit(InfoArticleBean data);

        void onDelete(InfoArticleBean data);

    }
}
