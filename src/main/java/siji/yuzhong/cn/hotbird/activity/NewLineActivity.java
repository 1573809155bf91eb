/*
 * Form for creating or editing a line with a name, price, start and end areas, and minimum and
 * maximum days. When the intent extra flag is "2", a LineSettingBean from the extras fills the
 * form and supplies the id that marks a save as an edit. Tapping either area row opens
 * AreaSelectorDialog with request code 1500 or 1502. onActivityResult stores the chosen area name
 * for display and its id for sending. Saving passes the fields to NewLineNet.newLine, and
 * newLine(CommonRet) closes the loading dialog, shows the outcome and closes the screen on
 * success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;
import siji.yuzhong.cn.hotbird.net.NewLineNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class NewLineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Destination name from the last selection, passed back to the dialog when it reopens.
     */
    private String city2=  "";
    private TextView tv_end;
    private TextView tv_start;
    private EditText et_short_time;
    private EditText et_line_name;
    private EditText et_line_price;
    private LinearLayout ll_start;
    private LinearLayout ll_end;
    private EditText et_long_time;
    private String name,price,start,end,shorttime,longtime;
    /**
     * Destination area id, sent to the service as the end area.
     */
    private String first = "";
    private String city = "";
    private TextView title;
    private TextView header_right_text;
    /**
     * Stays null for a new line and is set only by visiInfos. Whether it is empty decides between
     * the create call and the edit call.
     */
    private String id;
    private LineSettingBean bean;
    private String driverId;
    @InjectSrv(NewLineNet.class)
    private NewLineNet newLineSrv;
    /**
     * Start area id, sent to the service as the begin area.
     */
    private String zero = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editlineacyivity);
        initTitle();
        initView();
  String flag=      getIntent().getStringExtra("flag");
        if("2".equals(flag)){
            // Flag "2" needs a serializable "bean" extra, because visiInfos reads its fields
            // without checking.
            bean= (LineSettingBean)getIntent().getExtras().getSerializable("bean");
            visiInfos();
        }
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("添加线路");
        header_right_text=(TextView)findViewById(R.id.header_right_text);
        header_right_text.setText("保存");
        header_right_text.setOnClickListener(this);
    }

    private void initView() {

        et_line_name =(EditText) findViewById(R.id.et_line_name);
        et_line_price =(EditText) findViewById(R.id.et_line_price);
        ll_start=(LinearLayout)findViewById(R.id.ll_start);
        ll_start.setOnClickListener(this);
        ll_end=(LinearLayout)findViewById(R.id.ll_end);
        ll_end.setOnClickListener(this);
        tv_start=(TextView) findViewById(R.id.tv_start);
        tv_end=(TextView) findViewById(R.id.tv_end);
        et_short_time=(EditText) findViewById(R.id.et_short_time);
        et_long_time=(EditText) findViewById(R.id.et_long_time);
    }
  private LineSettingBean item1;
  private boolean isOk;

    private void visiInfos() {
        title.setText("修改线路");
        et_line_name.setText(bean.getLine_name());
        et_line_price.setText(bean.getLine_price());
        // The shown name joins the parent area name and the area name with no separator.
        tv_start.setText(bean.getBegin_area_parent()+bean.getBegin_area());
        tv_start.setTextColor(Color.parseColor("#000000"));
        tv_end.setText(bean.getEnd_area_parent()+bean.getEnd_area());
        tv_end.setTextColor(Color.parseColor("#000000"));
        et_short_time.setText(bean.getMin_day());
        et_long_time.setText(bean.getMax_day());
        // Seeding the area ids means saving without picking new areas still sends the stored ones.
        // It also gives the dialog the current selection.
        zero = bean.getBegin_area_id();
        first = bean.getEnd_area_id();
        id=bean.getId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_start:

                // Request code 1500 is matched in onActivityResult to fill the start area.
                AreaSelectorDialog.show(NewLineActivity.this, 1500, zero, city, "1");
                break;
            case R.id.ll_end:

                AreaSelectorDialog.show(NewLineActivity.this, 1502, first, city2, "1");
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text:
                saveData();
                break;
        }
    }

    private void saveData() {
         driverId = SPUtils.getString(this, "DRIVERID");
        name=et_line_name.getText().toString();
        price=et_line_price.getText().toString();
        start=tv_start.getText().toString();
       end=tv_end.getText().toString();
        shorttime= et_short_time.getText().toString();
        longtime=et_long_time.getText().toString();
        // All six texts must be non-empty. Only the shown area texts are checked, not the zero and
        // first ids.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) &&!TextUtils.isEmpty(shorttime)&&!TextUtils.isEmpty(longtime)) {

            showLoadingDialog("正在保存", true, true);

            // The two calls differ only in the id argument. Null creates a line, and the stored id
            // updates that line.
            if(TextUtils.isEmpty(id)){
                newLineSrv.newLine(null,name,zero, first,null,price,shorttime,longtime,null,null,driverId, "0","","");
            }else {
                newLineSrv.newLine(id, name, zero, first, null, price, shorttime, longtime, null, null, driverId, "0", "", "");
            }
        }else {
            Toast.makeText(this,"不能为空哦",Toast.LENGTH_SHORT).show();
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1500) {// 出发地

            // Any other result code, such as a cancelled dialog, keeps the earlier name and id.
            if (resultCode == RESULT_OK) {
                city = data.getStringExtra("data");
                tv_start.setText(city);
                tv_start.setTextColor(getResources().getColor(
                        R.color.black_text));
                // This id replaces zero and is what saveData sends as the begin area.
                zero = data.getStringExtra("data_id");

            }
        }else if (requestCode == 1502) {// 目的地
            if (resultCode == RESULT_OK) {
                city2 = data.getStringExtra("data");
                tv_end.setText(city2);
                tv_end.setTextColor(getResources().getColor(
                        R.color.black_text));
                first = data.getStringExtra("data_id");

            }
        }

    }
    /**
     * Handles the save result. A null result is ignored.
     */
    public void newLine(CommonRet<EditDeleteComBean> ret) {
        if (ret == null) {
            return;
        }

        // On failure the screen stays open with the fields intact so the user can save again. Only
        // success calls finish.
        if (!ret.success) {
            closeLoading();
            Toast.makeText(this,"保存失败",Toast.LENGTH_SHORT).show();
            return;
        }
        closeLoading();
        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
