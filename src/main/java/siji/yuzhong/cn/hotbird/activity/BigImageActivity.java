package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.Hutils;

/**
 * One picture full screen: the extra "dateSource" (the picture paths) at the extra "pos". A tap on
 * the left or right half shows the previous or next picture; the back key closes the screen.
 */
public class BigImageActivity extends BaseActivity {

    private ImageView bigImage;
    private TextView bigIndex;
    private ArrayList<String> dateSource;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        bigImage = (ImageView) findViewById(R.id.big_image);
        bigIndex = (TextView) findViewById(R.id.big_index);

        dateSource = getIntent().getStringArrayListExtra("dateSource");
        if (dateSource == null) {
            dateSource = new ArrayList<String>();
        }
        pos = getIntent().getIntExtra("pos", 0);

        bigImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    show(event.getX() < v.getWidth() / 2f ? pos - 1 : pos + 1);
                }
                return true;
            }
        });
        show(pos);
    }

    /**
     * Positions outside the list are ignored.
     */
    private void show(int index) {
        if (index < 0 || index >= dateSource.size()) {
            return;
        }
        pos = index;
        String url = Hutils.CS(dateSource.get(index)).trim();
        // relative paths are resolved against the file server, as the report lists do
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            url = "https://img.example/app/" + url;
        }
        Glide.with(this).load(url).dontAnimate()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .fitCenter()
                .into(bigImage);
        bigIndex.setText((index + 1) + "/" + dateSource.size());
    }
}
