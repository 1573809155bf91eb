/*
 * Shows a failed-grab screen titled "抢单失败" whose body is the "text" string extra, as sent by
 * GoodsResource.query when a grab request fails; the header back area closes the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import siji.yuzhong.cn.hotbird.R;

public class FailGrad extends Activity {

    private TextView header_text;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grabfail);
        // The extra is read before initTitle because initTitle writes it into the body view; if
        // absent it is null and the body stays empty.
        text = getIntent().getStringExtra("text");
        initTitle();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("抢单失败");
        // The right-hand header area has no role here and is removed from layout.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        TextView viewById = (TextView) findViewById(R.id.text);
        viewById.setText(text);
    }
}
