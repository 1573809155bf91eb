/*
 * Displays a single order file image whose location arrives as the order_file extra, the key
 * OrderFileListAct sends. onCreate binds the views and reads the extra. initView then sets up the
 * header and passes the location to Glide, which loads it into imageView. Relative locations get a
 * fixed prefix first. Only the header's left image is wired, and tapping it closes the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;

public class OrderFileViewAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Stays empty when the intent has no order_file extra; initView then skips loading entirely.
     */
    private String orderFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_file_view);
        ButterKnife.bind(this);
        // A missing extra (null from getStringExtra) becomes an empty string, so the equals check
        // in initView cannot throw.
        orderFile  = getIntent().getStringExtra("order_file")==null?"":getIntent().getStringExtra("order_file");
        initView();
    }

    private void initView() {
        headerText.setText("回单");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        headerRightText1.setVisibility(View.GONE);
        if(!orderFile.equals("")){
            // Relative paths are resolved against the file server
            if (orderFile.indexOf("http://") < 0 && orderFile.indexOf("https://") < 0) {
                orderFile = "https://files.example/app-files/" + orderFile;
            }
            // The image is decoded as a bitmap, scaled with fitCenter and cached on disk in both
            // source and result form (DiskCacheStrategy.ALL). It appears without a fade-in, and
            // R.mipmap.img is shown if loading fails.
            Glide.with(this).load(orderFile).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.mipmap.img).into(imageView);
        }
    }

    /**
     * Only header_left_image registers this listener, so only that id is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
