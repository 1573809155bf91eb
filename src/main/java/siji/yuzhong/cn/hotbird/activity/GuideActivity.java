package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

/**
 * The first-run guide. "进入" records in the "flag" file that the guide was seen (isFirst = "1",
 * what LodingActivity checks) and goes back through LodingActivity, which now carries on into the
 * app.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setFlag("flag", getApplicationContext(), "isFirst", "1");
                startActivity(new Intent(GuideActivity.this, LodingActivity.class));
                finish();
            }
        });
    }
}
