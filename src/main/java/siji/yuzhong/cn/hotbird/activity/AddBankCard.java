/*
 * Collects bank card details from five text fields and submits them for the driver whose id is
 * read from shared preferences. Tapping the header's right action checks that no field is empty
 * before calling the injected save service. The default-card checkbox only sets a "1"/"0" flag
 * when it is clicked. The save method then reports the outcome and closes the screen on success.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.net.SavebankCardNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class AddBankCard extends BaseActivity implements View.OnClickListener {

	@InjectSrv(SavebankCardNet.class)
	private SavebankCardNet commitSrv;
	private TextView title, header_right_text;
	private TextView bank_number;
	private TextView bank_name;
	private TextView bank_type;
	private TextView bank_username;
	private TextView bank_phone;
	/**
	 * Read once in initTitle from the "DRIVERID" preference and sent with every save request.
	 */
	private String driverId;
	private CheckBox check_isDefulat;
	/**
	 * Stays null until the checkbox is first clicked, so a save without touching it sends null
	 * rather than "0".
	 */
	private String is_defulat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_bank_card);
		initTitle();
		initView();

	}

	private void initTitle() {
		check_isDefulat = (CheckBox) findViewById(R.id.check_isDefulat);

		driverId = SPUtils.getString(AddBankCard.this, "DRIVERID");
		findViewById(R.id.header_left_image).setOnClickListener(this);
		title = (TextView) findViewById(R.id.header_text);
		title.setText("添加银行卡");
		header_right_text = (TextView) findViewById(R.id.header_right_text);
		header_right_text.setText("保存");
		findViewById(R.id.header_right_text1).setOnClickListener(this);

	}

	private void initView() {
		bank_name = (TextView) findViewById(R.id.bank_name);
		bank_number = (TextView) findViewById(R.id.bank_number);
		bank_phone = (TextView) findViewById(R.id.bank_phone);
		bank_username = (TextView) findViewById(R.id.bank_username);
		bank_type = (TextView) findViewById(R.id.bank_type);
		// The checkbox is looked up in initTitle, so onCreate must run initTitle before initView
		// or this line fails on a null field.
		check_isDefulat.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_image:
			finish();
			break;
		case R.id.header_right_text1:
			commitData();
			break;
		case R.id.check_isDefulat:
			if (check_isDefulat.isChecked()) {
				is_defulat = "1";
			} else {
				is_defulat = "0";
			}
			break;
		}

	}

	private void commitData() {
		String bankName = bank_name.getText().toString();
		String bankNumber = bank_number.getText().toString();
		String bankPhone = bank_phone.getText().toString();
		String bankEmpower = bank_username.getText().toString();
		String bankT = bank_type.getText().toString();
		// If any one of the five fields is empty, no request is sent and only a toast is shown.
		if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankT)
				|| TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(bankPhone)
				|| TextUtils.isEmpty(bankEmpower)) {
			ToastUtils.s("不能为空");
		} else {
			commitSrv.save(bankNumber, driverId, "3", bankEmpower, bankPhone,
					bankName, null, is_defulat);
		}
	}

	/**
	 * Handles a save result: a null result counts as failure, and only a successful one closes the
	 * screen.
	 */
	public void save(CarRenzhengBean ret) {
		if (ret != null && ret.isSuccess()) {
			ToastUtils.s("添加成功");
			finish();
		} else {
			ToastUtils.s("添加失败");
		}

	}

}
