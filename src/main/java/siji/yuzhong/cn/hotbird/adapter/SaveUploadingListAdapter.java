/*
 * Shows SaveUploadingListTwoBean report entries in rows of save_uploading_item. Each row has an
 * avatar, driver name, report content, comment count, date, an optional address, up to nine photo
 * thumbnails, and a label that shows either status or distance depending on type. Each MViewHolder
 * binds its views with ButterKnife, gives its FlowLayout its own GridviewAdapter, and wires click
 * listeners once. bindViewHolder then refills the views for a position. Clicks go to optional
 * callbacks, each skipped while it is null.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.BigImageActivity;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class SaveUploadingListAdapter extends LBaseAdapter<SaveUploadingListTwoBean, SaveUploadingListAdapter.MViewHolder> {

    private String type;//1、显示距离    2、显示上报状态
    private ReportStatusClick reportStatusClick;

    public void setReportStatusClick(ReportStatusClick reportStatusClick) {
        this.reportStatusClick = reportStatusClick;
    }

    /**
     * type is fixed for the adapter's life and selects one branch in every bindViewHolder call. A
     * value other than "1" or "2" leaves text_distance untouched.
     */
    public SaveUploadingListAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindViewHolder(final MViewHolder holder, final SaveUploadingListTwoBean data, int position) {

        String str = Hutils.CS(data.getReal_pic());
        if (str.indexOf("http://") < 0 && str.indexOf("https://") < 0) {
            str = "https://img.example/app/" + str;
        }
        Glide.with(getContext()).load(str).dontAnimate().dontTransform()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .centerCrop()
                .into(holder.uploadUserImg);


        holder.uploadingUsername.setText(data.getDriver_name());
        holder.uploadingContent.setText(data.getReport_content());
        holder.uploadingCommentCount.setText(data.getCounts());
        holder.uploadingDate.setText(data.getCreate_date());


        // Status "1" shows green "正常", makes click_ll clickable and shows down_gray. Status "0"
        // shows red "过期", disables the click and hides down_gray. Any other non-empty status
        // changes none of the three views. An empty status only shows a toast.
        if ("2".equals(type)) {
            if (!TextUtils.isEmpty(data.getReport_status())) {
                if ("1".equals(data.getReport_status())) {
                    holder.textDistance.setText("正常");
                    holder.textDistance.setTextColor(App.getInstance().getResources().getColor(R.color.green));
                    holder.clickLl.setClickable(true);
                    holder.downGray.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.getReport_status())) {//过期
                    holder.textDistance.setText("过期");
                    holder.textDistance.setTextColor(Color.RED);
                    // setClickable(false) runs after the constructor's setOnClickListener, which
                    // had made the view clickable, so taps on an expired entry are ignored.
                    holder.clickLl.setClickable(false);
                    holder.downGray.setVisibility(View.GONE);
                }

            } else {
                ToastUtils.s("呵呵哒。。。");
            }
        }

        if ("1".equals(type)) {
            // Distance is in metres. Values of 1000 or more are divided by 1000 and formatted in
            // the default locale with at most two decimals, so "1534" shows "1.53 km". Smaller
            // values print the raw float, so "850" shows "850.0 m". Non-numeric text makes
            // Float.parseFloat throw.
            if (!TextUtils.isEmpty(data.getDistance())) {
                float distance = Float.parseFloat(data.getDistance());
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);

                if (distance >= 1000) {
                    holder.textDistance.setText(nf.format(distance / 1000.0) + " km");
                } else {
                    holder.textDistance.setText(distance + " m");
                }
                holder.downGray.setVisibility(View.GONE);
            }
        }



        // replace removes every occurrence of "中国", not only a leading one. An empty address hides
        // both the label and its icon with INVISIBLE, which keeps the layout space.
        if (!TextUtils.isEmpty(data.getAddress_info())) {
            String replace = data.getAddress_info();
            if (replace.contains("中国")){
                replace = replace.replace("中国","");
            }
            holder.addressVisiable.setText(replace);
            holder.addressVisiable.setVisibility(View.VISIBLE);
            holder.iv22.setVisibility(View.VISIBLE);
        } else {
            holder.addressVisiable.setVisibility(View.INVISIBLE);
            holder.iv22.setVisibility(View.INVISIBLE);
        }


        String imgs = data.getImgs();
        // imgs is a comma-separated list of paths. "a,b" gives two thumbnails, and more than nine
        // entries are cut to the first nine by copyOfRange. A value without a comma becomes a
        // one-element list.
        if (!TextUtils.isEmpty(imgs)) {
            if (!imgs.contains(",")) {
                String[] per = {imgs};
                holder.gridviewAdapter.setDataSource(Arrays.asList(per));

            } else {
                String[] strings = imgs.split(",");//最多9块
                String[] temp = strings.length <= 9 ? strings : Arrays.copyOfRange(strings, 0, 9);
                holder.gridviewAdapter.setDataSource(Arrays.asList(temp));
            }
        } else {//没有图片的时候清空一下适配器
            // When a record has no images, the existing list is emptied in place and notified.
            // This removes thumbnails left by an earlier record bound to this reused holder.
            holder.gridviewAdapter.getDateSource().clear();
            holder.gridviewAdapter.notifyDataSetChanged();
        }
        // Set on every bind, after the one set in the constructor. A tap reports to the child-item
        // callback, then opens BigImageActivity with the tapped index and this row's whole path list.
        final int rowPosition = position;
        holder.gridviewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (childItemClick != null) {
                    childItemClick.onItemClicks(rowPosition, position);
                }
                //大图显示
                List<String> dateSource = holder.gridviewAdapter.getDateSource();
                Intent intent = new Intent(getContext(), BigImageActivity.class);
                // pos is the tapped thumbnail index within this row. dateSource carries every path
                // the row currently shows, so the viewer can start at that image.
                intent.putExtra("pos", position);
                intent.putStringArrayListExtra("dateSource", (ArrayList<String>) dateSource);
                getContext().startActivity(intent);
            }
        });

    }




    /**
     * Both callbacks are optional. Each click handler checks for null before calling them.
     */
    private OnChildItemClick childItemClick;
    private CommentClick commentClick;

    public void setChildItemClick(OnChildItemClick childItemClick) {
        this.childItemClick = childItemClick;
    }


    public void setCommentClick(CommentClick commentClick) {
        this.commentClick = commentClick;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.save_uploading_item, null));
    }

    ///实现监听子条目图片被点击
    public interface OnChildItemClick {
        void onItemClicks(int rowPosition, int imagePosition);
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.upload_user_img)
        RoundedImageView uploadUserImg;
        @BindView(R.id.uploading_username)
        TextView uploadingUsername;
        @BindView(R.id.uploading_content)
        TextView uploadingContent;
        @BindView(R.id.upload_img_save)
        FlowLayout uploadImgSave;
        @BindView(R.id.uploading_date)
        TextView uploadingDate;
        @BindView(R.id.uploading_comment_count)
        TextView uploadingCommentCount;
        @BindView(R.id.text_distance)
        TextView textDistance;

        private GridviewAdapter gridviewAdapter;


        @BindView(R.id.address_visiable)
        TextView addressVisiable;
        @BindView(R.id.iv22)
        ImageView iv22;
        @BindView(R.id.down_gray)
        ImageView downGray;
        @BindView(R.id.click_ll)
        LinearLayout clickLl;

        /**
         * ButterKnife.bind must run first because the next lines use uploadImgSave,
         * uploadingCommentCount and clickLl. Each holder gets its own GridviewAdapter, so rows
         * never share a thumbnail list.
         */
        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            gridviewAdapter = new GridviewAdapter(getContext());
            uploadImgSave.setAdapter(gridviewAdapter);
            gridviewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (childItemClick != null) {
                        // getCurrentPosition is read when the click happens, not when the listener
                        // is created.
                        childItemClick.onItemClicks(getCurrentPosition(), position);
                    }
                }
            });
            uploadingCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClick != null) {
                        // The comment callback receives the bean at the holder's current position,
                        // looked up through getItem at click time.
                        commentClick.onCommentClick(getItem(getCurrentPosition()));
                    }
                }
            });

            clickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reportStatusClick != null) {
                        // The status callback receives both the current position and the bean at
                        // that position.
                        reportStatusClick.statusClick(getCurrentPosition(), getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }

    /**
     * Called from the click_ll area. In type "2" that area is clickable only for status "1".
     */
    public interface ReportStatusClick {
        void statusClick(int pos, SaveUploadingListTwoBean data);
    }

    public interface CommentClick {
        void onCommentClick(SaveUploadingListTwoBean data);
    }

}
