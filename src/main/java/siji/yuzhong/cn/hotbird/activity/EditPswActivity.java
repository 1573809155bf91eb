/*
 * Changes the signed-in driver's password. The screen reads the old password, the new one and its
 * confirmation, checks them locally, then sends MD5 hashes of the old and new passwords with the
 * stored username to the injected EditPsw service. The public editPsw method, which shares the
 * service call's name, takes the reply: it shows the server's text and closes the screen only on
 * success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.EditpswBean;
import siji.yuzhong.cn.hotbird.net.EditPsw;
import siji.yuzhong.cn.hotbird.utils.Md5;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class EditPswActivity extends BaseActivity implements View.OnClickListener {

    @InjectSrv(EditPsw.class)
    private EditPsw editSrv;
    private EditText et_psw,et_new_psw,et_sure_new_psw;
    private Button btn;
    private TextView title;
    /**
     * Read from the "USERNAME" preference on each submit, not cached at creation.
     */
    private String driverPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        initView();

    }

    private void initView() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("修改密码");
        // The right-hand header area is not used on this screen, so it is removed from layout.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_new_psw = (EditText) findViewById(R.id.et_new_psw);
        et_sure_new_psw = (EditText)findViewById(R.id.et_sure_new_psw);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                loadData();
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order: any empty field, then new and confirmation differing, then new
     * equal to old, and the request is sent only when all pass. With old "abc", new "abc" and
     * confirmation "abc", the first two checks pass and the third shows the same-password toast.
     */
    private void loadData() {
        driverPhone = SPUtils.getString(this, "USERNAME");
        String old_psw = et_psw.getText().toString().trim();
        // Hashes are computed before validation; only the old and new hashes are sent, never the
        // plain text.
        String md51 = Md5.encode(old_psw);
        String newPsw = et_new_psw.getText().toString().trim();
        String md52 = Md5.encode(newPsw);
        String sure = et_sure_new_psw.getText().toString().trim();
        Md5.encode(sure);
        // Values are trimmed first, so a field holding only spaces counts as empty.
        if(TextUtils.isEmpty(old_psw)||TextUtils.isEmpty(newPsw)||TextUtils.isEmpty(sure)){
            Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();

        }else{
            // Both comparisons use the trimmed plain text, not the hashes.
            if(!newPsw.equals(sure)){
                Toast.makeText(this, "2次输入的密码不相同", Toast.LENGTH_SHORT).show();
            }else if(old_psw.equals(newPsw)){
                Toast.makeText(this, "新旧密码不能相同", Toast.LENGTH_SHORT).show();
            }else{
                editSrv.editPsw(driverPhone,md51,md52);
            }
        }
    }
    /**
     * A null reply does nothing; a failed reply shows the server text and leaves the form open so
     * the user can retry.
     */
    public void editPsw(EditpswBean ret) {
        if(ret!=null&&ret.isSuccess()){
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
            finish();
        }else if(ret!=null){
            Toast.makeText(this, ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
