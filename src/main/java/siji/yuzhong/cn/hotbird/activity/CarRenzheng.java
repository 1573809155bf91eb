/*
 * A vehicle certification form that loads the driver's saved vehicle, lets the driver edit it and
 * submits it together with two licence photos. On start, queryInfos(driverId) is requested; its
 * result fills the plate, load and both photos, and then the vehicle dictionary is requested
 * whatever the outcome. The form(CommonRet) callback dismisses the loading dialog and fills the
 * type and length spinners, preselecting the saved values; their listeners keep itemKey1 and
 * itemKey2 up to date. Picked photos are compressed into imageCache, and commitData sends the
 * fields plus those bytes, with carrenZheng handling the reply. A non-empty no_update extra makes
 * the form read-only.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liufan.utils.StringUtils;

import java.io.File;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.CommonDicAdapter;
import siji.yuzhong.cn.hotbird.bean.CarDicBean;
import siji.yuzhong.cn.hotbird.bean.CarInfosBean;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengPramsBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DicBean;
import siji.yuzhong.cn.hotbird.net.CarDicNet;
import siji.yuzhong.cn.hotbird.net.CarInfosNet;
import siji.yuzhong.cn.hotbird.net.CarRenzhengNet;
import siji.yuzhong.cn.hotbird.utils.CompressImageUtils;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class CarRenzheng extends BaseActivity implements View.OnClickListener{

    private EditText car_plate;
    private EditText car_truck;
    private EditText car_run_id;
    private ImageView car_run_front;
    private ImageView car_run_veosn;
    private Spinner spinner1;
    private Spinner spinner2;
    private Spinner spinner3;
    private Button commit;
    @InjectSrv(CarInfosNet.class)
    private CarInfosNet infosSrv;

    /*-----------存放照片的路径的集合--------------*/
    private List<String> path1;
    private List<String> path2;

    private String chepaihao,chezai,xingshizheng;
    private static final int REQUEST_IMAGE1 = 101;
    private static final int REQUEST_IMAGE2 = 102;
    @InjectSrv(CarRenzhengNet.class)
    private CarRenzhengNet renzhengSrv;
    /**
     * The vehicle from queryInfos. It stays null when loading fails, and form then skips
     * preselecting the spinners.
     */
    private CarInfosBean data1;
    private TextView title;
    private String driverId;
    @InjectSrv(CarDicNet.class)
    private CarDicNet dicSrv;
    /**
     * Dictionary keys written by the spinner listeners in form and sent as vehicle_type (itemKey1)
     * and length (itemKey2). They stay null until a selection event fires.
     */
    private String itemKey1;
    private String itemKey2;
    private String vehicle_id;
    private String noUpdate;
    /**
     * Stays "" until queryInfos succeeds, after which the loaded record's id is sent with the
     * submission.
     */
    private String carId = "";
    /**
     * Slot 0 holds the compressed front photo and slot 1 the back photo. A slot stays null when
     * the image shown was loaded from the server rather than picked.
     */
    private byte[][] imageCache = new byte[2][];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cir_ren_zheng);
        // Any non-empty no_update value turns on read-only mode in initView.
        noUpdate= getIntent().getStringExtra("no_update") == null ? "" : getIntent().getStringExtra("no_update");
        initTitle();
        initView();
        // Dismissed by closeLoading in form, after both the vehicle request and the dictionary
        // request have returned.
        showLoadingDialog("正在加载中", true, true);
        loadData1();
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        title.setText("我的车辆");
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
    }

    private void initView() {
        // Read via SPUtils under the key "DRIVERID" and used both to load and to submit the
        // vehicle.
        driverId = SPUtils.getString(this, "DRIVERID");
        car_plate = (EditText) findViewById(R.id.car_plate);
        car_truck = (EditText) findViewById(R.id.car_truck);
        car_run_id = (EditText) findViewById(R.id.car_run_Id);
        car_run_front = (ImageView) findViewById(R.id.car_run_front);
        car_run_front.setOnClickListener(this);
        car_run_veosn = (ImageView) findViewById(R.id.car_run_veosn);
        car_run_veosn.setOnClickListener(this);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        commit = (Button) findViewById(R.id.my_commit);
        commit.setOnClickListener(this);
        // Read-only mode greys out and disables the plate, load, both photo slots and the first
        // two spinners, and hides the submit button.
        if(!noUpdate.equals("")){
            car_plate.setFocusable(false);
            car_plate.setEnabled(false);
            car_plate.setTextColor(0xFFBDBDBD);
            car_truck.setFocusable(false);
            car_truck.setEnabled(false);
            car_truck.setTextColor(0xFFBDBDBD);
            car_run_front.setClickable(false);
            car_run_front.setEnabled(false);
            car_run_veosn.setClickable(false);
            car_run_veosn.setEnabled(false);
            spinner1.setClickable(false);
            spinner1.setEnabled(false);
            spinner2.setClickable(false);
            spinner2.setEnabled(false);

            commit.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_commit:
                commitData();
                break;
            // Both photo slots open the picker with the camera allowed and a limit of one image.
            // Their separate request codes send each result to the matching slot in
            // onActivityResult.
            case R.id.car_run_front:
                Intent intent1 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent1.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent1, REQUEST_IMAGE1);
                break;
            case R.id.car_run_veosn:
                Intent intent2 = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent2.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                startActivityForResult(intent2, REQUEST_IMAGE2);
                break;
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    private void commitData() {
        chepaihao = car_plate.getText().toString();
        chezai = car_truck.getText().toString();
        xingshizheng = car_run_id.getText().toString();
        // Any drawable counts as a photo here, including one Glide loaded from the server or a
        // placeholder. A saved vehicle can therefore pass this check without any new picture being
        // picked.
        if (TextUtils.isEmpty(chepaihao) || TextUtils.isEmpty(chezai) || car_run_front.getDrawable() == null || car_run_veosn.getDrawable() == null) {
            Toast.makeText(this, "不能为空哦", Toast.LENGTH_SHORT).show();
        } else {
            showLoadingDialog("正在提交。。", true, true);

            CarRenzhengPramsBean crp = new CarRenzhengPramsBean();
            // An empty id goes with a vehicle that was never loaded, and the loaded id goes with
            // an existing one.
            crp.setId(carId);
            crp.setDriver_id(driverId);
            crp.setVehicle_num(chepaihao);
            crp.setWeight(chezai);
            crp.setDriver_id(driverId);
            crp.setVehicle_id(vehicle_id);
            crp.setLength(itemKey2);
            crp.setVehicle_type(itemKey1);
            // Either byte array may be null when that photo was not re-picked in this session.
            renzhengSrv.carrenZheng(crp, imageCache[0], imageCache[1]);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE1) {
            if (resultCode == RESULT_OK) {
                // Only the first returned path is used, matching the picker's limit of one.
                path1 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (path1 != null && path1.size() > 0) {
                    // doOnSubscribe shows the placeholder as soon as compression starts. When the
                    // compressed bytes arrive they replace the placeholder and are kept for
                    // upload.
                    CompressImageUtils.compressImage(getApplicationContext(),new File(path1.get(0))).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(car_run_front);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Stored before display, so a later commitData sends these
                                    // compressed bytes rather than the original file.
                                    imageCache[0] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_front);

                                }
                            });

                }
            }
        } else if (requestCode == REQUEST_IMAGE2) {
            if (resultCode == RESULT_OK) {
                path2 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (path2 != null && path2.size() > 0) {
                    CompressImageUtils.compressImage(getApplicationContext(),new File(path2.get(0)))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.jz).into(car_run_veosn);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Same flow as the front photo, but into slot 1 and the back
                                    // ImageView.
                                    imageCache[1] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes)
                                            .error(R.mipmap.img)
                                            .placeholder(R.mipmap.jz)
                                            .dontAnimate()
                                            .dontTransform()
                                            .centerCrop()
                                            .into(car_run_veosn);
                                }
                            });
                }
            }
        }
    }

    /**
     * On success it shows a toast and closes; on failure it shows the server's text. A null reply
     * does nothing.
     */
    public void carrenZheng(CarRenzhengBean ret) {
        if (ret != null && ret.isSuccess()){
            Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
            finish();
        }else if (ret != null){
            Toast.makeText(this,ret.getText(),Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData1() {
        infosSrv.queryInfos(driverId);
    }

    public void queryInfos(CommonRet<CarInfosBean> ret) {
        if (ret != null && ret.success) {
            data1 = ret.data;
            car_plate.setText(data1.getVehicle_num());
            car_truck.setText(data1.getWeight());
            carId = data1.getId();
            if (!StringUtils.isEmpty(data1.getDriving_license_main_pic())) {
                String url = Hutils.CS(ret.data.getDriving_license_main_pic());
                if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
                    url = "https://files.example/app/" + url;
                }
                Glide.with(this).load(url).error(R.mipmap.img).dontAnimate().dontTransform().placeholder(R.mipmap.jz).into(car_run_front);
            }
            if (!StringUtils.isEmpty(data1.getDriving_license_vice_pic())) {
                String url = Hutils.CS(ret.data.getDriving_license_vice_pic());
                if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
                    url = "https://files.example/app/" + url;
                }
                Glide.with(this).load(url).error(R.mipmap.img).dontAnimate().dontTransform().placeholder(R.mipmap.jz).into(car_run_veosn);
            }
            // Loading continues through loadData in both branches, so the spinners are filled and
            // the loading dialog is dismissed even when no vehicle was found.
            vehicle_id = data1.getVehicle_id();
            loadData();
        } else {
            loadData();
        }

    }

    private void loadData(){
        dicSrv.form();
    }

    /**
     * Both spinners are built from the same dictionary reply. Each listener reads its adapter item
     * at the spinner's current position and keeps only the item key.
     */
    public void form(CommonRet<CarDicBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            CarDicBean data = ret.data;
            final CommonDicAdapter adapter2 = new CommonDicAdapter(this, data.getVehicleLength());
            spinner2.setAdapter(adapter2);
            if (data1 != null) {
                // Preselects the saved length. When no key matches, getDefaultDicValue returns 0
                // and the first entry is chosen.
                spinner2.setSelection(getDefaultDicValue(data.getVehicleLength(), data1.getLength()));
            }
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean item2;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    item2 = (DicBean) adapter2.getItem(spinner2.getSelectedItemPosition());
                    itemKey2 = item2.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });
            final CommonDicAdapter adapter1 = new CommonDicAdapter(this, data.getVehicleType());
            spinner1.setAdapter(adapter1);
            if (data1 != null) {
                spinner1.setSelection(getDefaultDicValue(data.getVehicleType(), data1.getVehicle_type()));
            }
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private DicBean item1;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    item1 = (DicBean) adapter1.getItem(spinner1.getSelectedItemPosition());
                    itemKey1 = item1.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (ret != null) {
            // A failed dictionary reply shows its text and leaves both spinners without adapters,
            // so itemKey1 and itemKey2 stay null.
            ToastUtils.s(ret.text);
        }

    }

    /**
     * Returns the index of the first entry whose key equals value, or 0 when none does, including
     * when value is null. For keys [k0, k1, k2] and value equal to k1, it returns 1.
     */
    private int getDefaultDicValue(List<DicBean> list, String value) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemKey().equals(value)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
