/*
 * Lets a driver add a route by picking a start area, an end area, a freight mode and a weight,
 * then submits it through the injected line service. On creation it asks the dictionary service
 * for "freightMode" entries, and query fills the spinner from that result. Choosing the entry
 * keyed "1" requests car info, whose weight queryCarInfos writes into the locked weight field.
 * Area picks come back through onActivityResult under request codes 1500 and 1502, or 101 for a
 * saved line, and set the ids that saveData checks before sending; newLine closes the loading
 * dialog and reports the outcome.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.CommonDicAdapter;
import siji.yuzhong.cn.hotbird.bean.CarInfosBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DicBean;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;
import siji.yuzhong.cn.hotbird.net.CarInfoNet;
import siji.yuzhong.cn.hotbird.net.DicNet;
import siji.yuzhong.cn.hotbird.net.NewLineNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class AddLineActivity extends BaseActivity implements View.OnClickListener {

	@InjectSrv(NewLineNet.class)
	private NewLineNet addLineSrv;
	private TextView title;
	private TextView header_right_text;
	private TextView start_location;
	private TextView end_location;

	/**
	 * Set only from a line chosen in the 101 result and copied into areaId/endId, which are the
	 * values saveData actually sends.
	 */
	private String begin_area_id;
	private String end_area_id;

	private String driverId;
	private Button choose_line;
	@InjectSrv(DicNet.class)
	private DicNet dicSrv;
	private Spinner spinner1;
	private TextView weight;
	@InjectSrv(CarInfoNet.class)
	private CarInfoNet infosSrv;

	private DicBean item;
	private String itemKey;
	/**
	 * These start as "" so saveData rejects the form until both areas are picked; the names are
	 * passed back to the area dialog when it is reopened.
	 */
	private String areaId = "";
	private String endId = "";
	private String startAreaName = "";
	private String endAreaName = "";
	private String goods_weight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addline);
		initTItle();
	}

	private void initTItle() {
		findViewById(R.id.header_left_image).setOnClickListener(this);

		title = (TextView) findViewById(R.id.header_text);
		title.setText("添加路线");
		findViewById(R.id.header_right_text1).setOnClickListener(this);
		header_right_text = (TextView) findViewById(R.id.header_right_text);
		header_right_text.setText("保存");

		start_location = (TextView) findViewById(R.id.start_location);
		start_location.setOnClickListener(this);

		end_location = (TextView) findViewById(R.id.end_location);
		end_location.setOnClickListener(this);

		choose_line = (Button) findViewById(R.id.choose_line);
		choose_line.setOnClickListener(this);
		choose_line.setVisibility(View.GONE);

		driverId = SPUtils.getString(this, "DRIVERID");
		weight = (TextView) findViewById(R.id.weight);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		// Starts the chain: the freight-mode list arrives in query, which builds the spinner.
		dicSrv.query("freightMode");
	}

	public void query(CommonRet<List<DicBean>> ret) {
		// On a failed or null result the spinner gets no adapter, so itemKey stays null and
		// saveData sends it as null.
		if (ret != null && ret.success) {
			final List<DicBean> dicList = ret.data;
			final CommonDicAdapter adapter1 = new CommonDicAdapter(this,
					dicList);

			spinner1.setAdapter(adapter1);
			spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					item = (DicBean) adapter1.getItem(spinner1
							.getSelectedItemPosition());

					// Only mode key "1" fetches the car's weight. Every selection re-enables and
					// clears the weight field, so a weight filled in for mode "1" does not carry
					// over into other modes.
					itemKey = item.getItemKey();
					if ("1".equals(itemKey)) {
						infosSrv.queryCarInfos(driverId);
					}
					weight.setEnabled(true);
					weight.setText("");
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}

	public void queryCarInfos(CommonRet<CarInfosBean> ret) {
		if (ret != null && ret.success) {
			// Fills the weight from the car record and disables the field so the user can't change
			// it for this mode.
			weight.setText(ret.data.getWeight());
			weight.setEnabled(false);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_location:
			// The current id and name go to the dialog; its choice comes back under 1500 for the
			// start area and 1502 for the end area.
			AreaSelectorDialog.show(AddLineActivity.this, 1500, areaId,
					startAreaName, "1");
			break;
		case R.id.end_location:
			AreaSelectorDialog.show(AddLineActivity.this, 1502, endId,
					endAreaName, "1");
			break;
		case R.id.choose_line:
			Intent intent = new Intent(AddLineActivity.this,
					LineSettingActivity.class);
			intent.putExtra("isOK", true);
			startActivityForResult(intent, 101);
			break;
		case R.id.header_left_image:
			finish();
			break;
		case R.id.header_right_text1:
			saveData();
			break;
		}
	}

	private void saveData() {
		goods_weight = weight.getText().toString().trim();
		// Area ids are checked before weight, so an empty form shows the address message first;
		// the weight is trimmed, so blanks count as empty.
		if (TextUtils.isEmpty(areaId) || TextUtils.isEmpty(endId)) {
			ToastUtils.s("请选择地址");
		} else if (TextUtils.isEmpty(goods_weight)) {
			ToastUtils.s("不能为空");
		} else {
			// The loading dialog opened here is closed only in newLine, on both success and
			// failure.
			showLoadingDialog("正在保存", true, true);
			addLineSrv.newLine("", "", areaId, endId, "", "", "", "", "", null,
					driverId, "1", itemKey, goods_weight);
		}
	}

	public void newLine(CommonRet<EditDeleteComBean> ret) {
		if (ret != null && ret.success) {
			closeLoading();
			ToastUtils.s("保存成功");
			finish();
		} else {
			closeLoading();
			ToastUtils.s("保存失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1500) {
			if (resultCode == Activity.RESULT_OK) {
				startAreaName = data.getStringExtra("data");
				start_location.setText(startAreaName);
				areaId = data.getStringExtra("data_id");
			}
		} else if (requestCode == 1502) {
			if (resultCode == Activity.RESULT_OK) {
				endAreaName = data.getStringExtra("data");
				end_location.setText(endAreaName);
				endId = data.getStringExtra("data_id");
			}
		} else if (requestCode == 101) {
			if (resultCode == Activity.RESULT_OK) {
				// A saved line supplies both ends at once: each label is the parent name plus the
				// area name, and its ids replace areaId and endId.
				LineSettingBean bean = (LineSettingBean) data
						.getSerializableExtra("item");

				start_location.setText(bean.getBegin_area_parent()
						+ bean.getBegin_area());
				begin_area_id = bean.getBegin_area_id();
				areaId = begin_area_id;

				end_location.setText(bean.getEnd_area_parent()
						+ bean.getEnd_area());
				end_area_id = bean.getEnd_area_id();
				endId = end_area_id;
			}
		}
	}
}
