/*
 * Fills comment rows with the author's name, avatar, date and text, where the text is either plain
 * or styled as a reply. Each row also shows up to nine attached images in a flow layout. Every
 * holder owns its own image adapter, which bindViewHolder refills for each row. Tapping an image
 * opens a full-screen viewer with the row's images. Tapping the reply view reports the row
 * position to the listener set through setonClickListenerl.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.liufan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.imageview.RoundedImageView;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.BigImageActivity;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class CommentDetailsAdapter extends LBaseAdapter<SaveUploadingListTwoBean, CommentDetailsAdapter.MViewHolder> {
/**
 * Optional; while it is null, taps on the reply view do nothing.
 */
private onCLickListener onCLickListener;
    public CommentDetailsAdapter(Context context) {
        super(context);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindViewHolder(CommentDetailsAdapter.MViewHolder holder, SaveUploadingListTwoBean data, int position) {
        //是否是回复信息
         if(TextUtils.equals("1",data.getIs_reply())){
            // When is_reply is "1", the text becomes HTML. For example, reply name "Li" and
            // content "ok" give 回复@Li:ok, with "@Li" coloured #12b7f5 once Html.fromHtml parses
            // it.
            String str = String.format("回复<font color='#12b7f5'>@%s</font>:%s", data.getReply_driver_name(), data.getReport_content());
            holder.commentContent.setText(Html.fromHtml(str));
        }else{
            holder.commentContent.setText(data.getReport_content());
         }
        holder.commentUsername.setText(data.getDriver_name());
        String url = Hutils.CS(data.getReal_pic());
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://server.example/app/" + url;
        }
        // Shows the jz placeholder while loading and the img resource if loading fails, with no
        // transform or fade on the avatar.
        Glide.with(getContext()).load(url).dontTransform().dontAnimate().error(R.mipmap.img).
                placeholder(R.mipmap.jz).centerCrop().into(holder.commentCircle);
        holder.commentCreateDate.setText(data.getCreate_date());
        String imgs = data.getImgs();
        if(!TextUtils.isEmpty(imgs)){
            // A value without commas is a single image path and goes in as a one-element list.
            if(!imgs.contains(",")){
                holder.gridviewAdapter.setDataSource(Arrays.asList(imgs));
            }else{
                String[] split = imgs.split(",");
              String[] temp;
                // Caps the display at nine images: a string of twelve comma-separated paths shows
                // only the first nine.
                if(split.length<=9){
                    temp=split;
                }else{
                    temp = Arrays.copyOfRange(split, 0, 9);
                }
                holder.gridviewAdapter.setDataSource(Arrays.asList(temp));
            }
        }else{
            // Holders are reused, so without clearing, a row with no images would keep showing the
            // pictures of the row bound before it.
            holder.gridviewAdapter.getDateSource().clear();
            holder.gridviewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected CommentDetailsAdapter.MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new CommentDetailsAdapter.MViewHolder(View.inflate(getContext(), R.layout.comment_details_item, null));
    }

   public interface onCLickListener{
       void onClicks(int positon);
   }
   public void setonClickListenerl(onCLickListener onCLickListener){
        this.onCLickListener=onCLickListener;
   }
    class MViewHolder extends ViewHolder {
        @BindView(R.id.comment_circle)
        RoundedImageView commentCircle;
        @BindView(R.id.comment_username)
        TextView commentUsername;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.comment_image_flowLayout)
        FlowLayout commentImageFlowLayout;
        @BindView(R.id.comment_create_date)
        TextView commentCreateDate;
        @BindView(R.id.comment_reply)
        TextView commentReply;
        private GridviewAdapterPinglun gridviewAdapter;
        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Each holder gets its own adapter, so every row's image list stays independent of the
            // others.
            gridviewAdapter=new GridviewAdapterPinglun(getContext());
            commentImageFlowLayout.setAdapter(gridviewAdapter);
            commentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onCLickListener!=null){
                        // Reads the position at tap time, not the position at creation, because a
                        // holder is rebound to different rows while scrolling.
                        onCLickListener.onClicks(getCurrentPosition());
                    }
                }
            });
            gridviewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SaveUploadingListTwoBean item = getItem(getCurrentPosition());
                    String imgs = item.getImgs();
                    // Rebuilds the list from the row's full image string rather than the capped
                    // display list. The tapped index still matches, because the first nine entries
                    // are the same in both lists. A null string is treated as empty.
                    List<String> dateSource = new ArrayList<>(Arrays.asList(StringUtils.thenNull(imgs, "").split(",")));
                    Intent intent = new Intent(getContext(), BigImageActivity.class);
                    intent.putExtra("pos", position);
                    // The viewer receives the tapped index as "pos" and the image paths as
                    // "dateSource".
                    intent.putStringArrayListExtra("dateSource",(ArrayList<String>) (dateSource));
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
