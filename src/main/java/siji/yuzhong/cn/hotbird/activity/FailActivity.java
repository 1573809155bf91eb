/*
 * Shows an error screen titled "错误提示" whose body is the "fail" string extra of the launching
 * intent; the header back area closes the screen.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import siji.yuzhong.cn.hotbird.R;

public class FailActivity extends Activity {

    private TextView header_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grabfail);
        initTitle();
    }

    private void initTitle() {
        // A missing extra yields null, which leaves the body TextView empty.
        String fail = getIntent().getStringExtra("fail");
        findViewById(R.id.header_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("错误提示");
        // The right-hand header area has no role here and is removed from layout.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        TextView text = (TextView) findViewById(R.id.text);
        text.setText(fail);
    }
}
