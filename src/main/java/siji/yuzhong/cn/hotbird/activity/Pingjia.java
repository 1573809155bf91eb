/*
 * Review screen for an order. It reads the order id from the launching intent and shows a star
 * rating bar and a comment box. On submit it passes the id, the rating, the comment and a fixed
 * "3" to the injected service. save is the result handler: it shows a failure toast, or a
 * completion toast and then closes the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.net.PingjiaNet;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class Pingjia extends BaseActivity implements View.OnClickListener {
    private float rating;
    private RatingBar ra;
    private TextView title;
    private EditText pinglun;
    private String orderId;
    @InjectSrv(PingjiaNet.class)
    private PingjiaNet SaveSrv;
    private String driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingjia);
        // Null when the intent carries no "orderId" extra; the value is passed to the service
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
        initView();

    }

    private void initTitle() {
        View returnView = findViewById(R.id.header_left_image);
        returnView.setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("评价");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
    }

    private void initView() {
        ra = (RatingBar) findViewById(R.id.ra);
        pinglun = (EditText) findViewById(R.id.pinglun);
        findViewById(R.id.btn_pingjia).setOnClickListener(this);
        ra.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ra:
                rating = ra.getRating();
                break;
            case R.id.btn_pingjia:
                // String concatenation turns the float rating into text, so four stars send "4.0"
                // and three and a half send "3.5".
                SaveSrv.save(orderId, ra.getRating() + "", pinglun.getText().toString(), "3");

                break;
            case R.id.header_left_image:
                this.finish();
                break;
        }


    }

    public void save(CarRenzhengBean ret) {
        // A missing result and an unsuccessful one are handled the same way, and the screen stays
        // open so the review can be sent again.
        if (ret == null || !ret.isSuccess()) {
            ToastUtils.s("失败");
            return;
        }
        ToastUtils.s("评价完成");
        finish();
    }
}
