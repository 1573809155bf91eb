/*
 * Composes a safety report, a comment or a reply: the intent's type picks the mode and title, and
 * a spinner of report types loaded through typeSrv is shown only for reports. A Baidu
 * LocationClient started at creation fills coordinates, city, district and the address text until
 * the user picks a place on DragMapActivity, which stops it. Images picked in
 * MultiImageSelectorActivity are kept as paths; on save, loadData compresses them and collects
 * their bytes, then uploadImage spreads up to nine over fixed slots and submits everything through
 * uplodingSrv. uploding closes the loading dialog and reports the outcome.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.CommonDicAdapter;
import siji.yuzhong.cn.hotbird.adapter.GridviewAdapter1;
import siji.yuzhong.cn.hotbird.bean.CarRenzhengBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DicBean;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingTypeBean;
import siji.yuzhong.cn.hotbird.net.SaveUploadingNet;
import siji.yuzhong.cn.hotbird.net.UpLodingNet;
import siji.yuzhong.cn.hotbird.utils.CompressImageUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

@InjectLayout(R.layout.uploading_activity)
public class UploadingActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.uploding_content)
    EditText uplodingContent;
    @BindView(R.id.choose_img)
    Button chooseImg;
    @BindView(R.id.receipt_gv)
    GridView receiptGv;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.uploding_address)
    TextView uplodingAddress;
    /**
     * Paths of the currently selected images; replaced wholesale by each image-picker result and
     * passed back to the picker as its preselection.
     */
    private List<String> path2 = new ArrayList<>();
    private GridviewAdapter1 gridviewAdapter;
    private File file;
    private File file1;
    private byte[] imageBytes;
    private File file2;
    private File file3;
    private File file4;
    private File file5;
    private File file6;
    private File file7;
    private File file8;
    /**
     * Nine upload slots, filled in emission order by uploadImage; unused slots are sent as null.
     */
    private byte[] bytes;
    private byte[] bytes1;
    private byte[] bytes2;
    private byte[] bytes3;
    private byte[] bytes4;
    private byte[] bytes5;
    private byte[] bytes6;
    private byte[] bytes7;
    private byte[] bytes8;
    private LocationClient mLocationClient;
    /**
     * Stay 0.0 until a location fix or a map pick sets them; they are sent as strings, so an unset
     * value goes out as "0.0".
     */
    private double longitude;
    private double latitude;
    private String city;
    private String district;
    private String addrStr;
    private LinearLayout spinner_ll;
    private String type;
    private String is_reply;
    /**
     * Key of the chosen report type; stays null until the spinner reports a selection.
     */
    private String itemKey;
    private String parent_id;
    private String report_id;
    private String driverId;
    @InjectSrv(UpLodingNet.class)
    private UpLodingNet uplodingSrv;
    @InjectSrv(SaveUploadingNet.class)
    private SaveUploadingNet typeSrv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // parent_id and report_id are only forwarded to the upload for comments and replies (type
        // "1" or "2").
        parent_id = getIntent().getStringExtra("parent_id");
        report_id = getIntent().getStringExtra("report_id");
        type = getIntent().getStringExtra("type");
        is_reply = getIntent().getStringExtra("is_reply");
        // Normalises the flag so the upload always gets "1" or "0": an absent extra (null) or any
        // value other than "1", such as "true", becomes "0".
        if (TextUtils.equals("1", is_reply)){
            is_reply = "1";
        }else {
            is_reply = "0";
        }
        initView();
    }

    private void initView() {
        headerText.setText("安全上报");
        headerRightText.setText("保存");
        spinner_ll = (LinearLayout) findViewById(R.id.spinner_ll);
        // Type "1" is a comment and "2" a reply; both hide the report-type spinner. Any other
        // value, including null, keeps the safety-report title and spinner.
        if ("1".equals(type)){
            spinner_ll.setVisibility(View.GONE);
            headerText.setText("评论");
        }else if ("2".equals(type)){
            spinner_ll.setVisibility(View.GONE);
            headerText.setText("回复");
        }
        // Read once here; the same driver id is sent with every upload from this screen.
        driverId = SPUtils.getString(this, "DRIVERID");
        showSpinner();
        ToPosition();

    }

    /**
     * The listener must be registered and options set before start(), otherwise fixes would arrive
     * without a receiver or with default options.
     */
    private void ToPosition() {
        //定位
        mLocationClient = new LocationClient(this);
        //声明LocationClient类
        mLocationClient.registerLocationListener(myLocationListener);
        //注册监听函数
        initLocation();
        mLocationClient.start();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        // bd09ll gives longitude and latitude in Baidu's own coordinate system, which is what
        // DragMapActivity receives through goLocation.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//收集CRASH信息
        option.setEnableSimulateGps(false);//过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    private void showSpinner() {
        typeSrv.saveType();
    }


    /**
     * Turns a successful type list into DicBean entries (text from the type name, key from the id)
     * for the spinner; a null or failed result leaves the spinner unchanged.
     */
    public void saveType(CommonRet<List<SaveUploadingTypeBean>> ret) {
        if (ret!= null && ret.success){
            List<SaveUploadingTypeBean> data = ret.data;
            ArrayList<DicBean> list = new ArrayList<DicBean>();
            for (SaveUploadingTypeBean saveUploadingTypeBean : data) {
                DicBean dicBean = new DicBean();
                dicBean.setItemText(saveUploadingTypeBean.getType_name());
                dicBean.setItemKey(saveUploadingTypeBean.getId());
                list.add(dicBean);
            }
            final CommonDicAdapter commonDicAdapter = new CommonDicAdapter(this,list);
            spinner1.setAdapter(commonDicAdapter);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the selection back from the spinner and stores its key, so itemKey
                    // always matches what the spinner shows.
                    DicBean dicBean =(DicBean) commonDicAdapter.getItem(spinner1.getSelectedItemPosition());
                    itemKey = dicBean.getItemKey();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }



    @OnClick({R.id.header_left_image, R.id.header_right_text1,R.id.choose_img,R.id.uploding_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                loadData();
                break;
            case R.id.uploding_address:
                goLocation();
                break;
            case R.id.choose_img:
                // Request code 100 ties the picker's result to the branch in onActivityResult; the
                // picker is capped at nine images, matching the nine upload slots.
                Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 9);
                // 设置模式 (多选)
                intent.putExtra("select_count_mode", 1);
                // 默认选择图片,回填选项
                intent.putStringArrayListExtra("default_list", (ArrayList<String>) path2);
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void goLocation() {
        // Hands the current coordinates and address text to the map so it can open at the current
        // point; the result comes back under request code 101.
        Intent intent = new Intent(this,DragMapActivity.class);
        intent.putExtra("longitude",longitude);
        intent.putExtra("latitude",latitude);
        intent.putExtra("address", uplodingAddress.getText().toString());
        startActivityForResult(intent,101);
    }

    private void loadData() {
        final String content = uplodingContent.getText().toString().trim();
        // Cleared first so bytes from an earlier save attempt are not uploaded again.
        justCacheBytes.clear();

        // Each path becomes its own compression Observable; the outer stream is drained
        // synchronously into an Iterable, and merge then subscribes to every compression stream.
        Iterable<Observable<byte[]>> compressImg = Observable.from(path2)
                .map(new Func1<String, Observable<byte[]>>() {
                    @Override
                    public Observable<byte[]> call(String s) {
                        return CompressImageUtils.compressImage(UploadingActivity.this.getApplicationContext(), new File(s));
                    }
                }).toBlocking().toIterable();
        // With no images, merge completes at once, so onCompleted still calls uploadImage and its
        // empty-content check decides. subscribeOn puts the loading dialog on the main thread, and
        // the last observeOn runs the subscriber's UI work there too.
        Observable.merge(compressImg)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog("正在保存",true,true);
                    }
                })
                .observeOn(Schedulers.io())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<byte[]>() {//这是 拿到全部文件了。
                    @Override
                    public void onCompleted() {
                        uploadImage(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression failure drops the whole save: the dialog closes and
                        // nothing is uploaded.
                        closeLoading();
                        ToastUtils.s("图片处理失败，请重试");
                    }

                    @Override
                    public void onNext(byte[] file) {
                        justCacheBytes.add(file);
                    }
                });


    }

    /**
     * Compressed images in the order the merged stream emitted them, which need not follow the
     * selection order.
     */
    private List<byte[]> justCacheBytes = new ArrayList<>();
    private void uploadImage(String content) {
        // Reset first so slots from a previous save never leak into this one; for three images,
        // bytes, bytes1 and bytes2 are set and bytes3 to bytes8 stay null.
        bytes = bytes1 = bytes2 = bytes3 = bytes4 = bytes5 = bytes6 = bytes7 = bytes8 = null;
        if (justCacheBytes.size()>=1){
            bytes = justCacheBytes.get(0);
        }
        if (justCacheBytes.size()>=2){
            bytes1 = justCacheBytes.get(1);
        }
        if (justCacheBytes.size()>=3){
            bytes2 = justCacheBytes.get(2);
        }
        if (justCacheBytes.size()>=4){
            bytes3 = justCacheBytes.get(3);
        }
        if (justCacheBytes.size()>=5){
            bytes4 = justCacheBytes.get(4);
        }
        if (justCacheBytes.size()>=6){
            bytes5 = justCacheBytes.get(5);
        }
        if (justCacheBytes.size()>=7){
            bytes6 = justCacheBytes.get(6);
        }
        if (justCacheBytes.size()>=8){
            bytes7 = justCacheBytes.get(7);
        }
        if (justCacheBytes.size()>=9){
            bytes8 = justCacheBytes.get(8);
        }
        if ("1".equals(type) || "2".equals(type)){
            // Either text or at least one image is required; whitespace-only text counts as empty
            // because loadData trimmed it.
            if (TextUtils.isEmpty(content) && justCacheBytes.size() <= 0){
               closeLoading();
               ToastUtils.s("请输入内容或上传图片");
            }else {
                // Comments and replies send parent_id and report_id, while a report sends null for
                // both; the address sent is whatever the address field shows now, from a fix or a
                // map pick.
                uplodingSrv.uploding(itemKey,driverId, content,longitude+"",latitude+"",parent_id,report_id , is_reply,null,
                        bytes,bytes1,bytes2,
                        bytes3,bytes4,bytes5,
                        bytes6,bytes7,bytes8,
                        city,district,uplodingAddress.getText().toString());
            }
        }else {
            if (TextUtils.isEmpty(content) && justCacheBytes.size() <= 0){
                closeLoading();
                ToastUtils.s("请输入内容或上传图片");
            }else {
                uplodingSrv.uploding(itemKey,driverId, content,longitude+"",latitude+"",null,null , is_reply,null,bytes,bytes1,bytes2,
                        bytes3,
                        bytes4,
                        bytes5,
                        bytes6,
                        bytes7,
                        bytes8,city,district,uplodingAddress.getText().toString());
            }
        }
    }

    /**
     * Ends the save started in loadData: the loading dialog closes in every case, and only a
     * non-null successful result finishes the screen.
     */
    public void uploding(CarRenzhengBean renzhengBean) {
        closeLoading();
        if (renzhengBean != null && renzhengBean.isSuccess()){
            ToastUtils.s("保存成功");
            finish();
        }else {
            ToastUtils.s("保存失败，不能包含非法字符！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100){
            if (resultCode == RESULT_OK){
                // The new list replaces the old selection entirely, and the grid gets a fresh
                // adapter showing it.
                path2 = data.getStringArrayListExtra("select_result");
                gridviewAdapter = new GridviewAdapter1(this);
                gridviewAdapter.setDataSource(path2);
                receiptGv.setAdapter(gridviewAdapter);
            }
        }else if (requestCode == 101){
            if (resultCode == RESULT_OK){
                String address = data.getStringExtra("address");
                // Missing extras default to 0; the city is kept unless the map returned a
                // non-empty one, and district is left as the last fix set it.
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                String city1 = data.getStringExtra("city");
                if (!TextUtils.isEmpty(city1)){
                    city = city1;
                }
                // Stopping the client keeps later fixes from overwriting the address the user just
                // picked.
                mLocationClient.stop();
                uplodingAddress.setText(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops fixes before teardown so the listener no longer writes into this activity's views.
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Any fix overwrites coordinates, city, district and the address text; fixes stop once a place
     * is picked on the map.
     */
    BDLocationListener myLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored and keeps the previous values.
            if (bdLocation != null) {
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                city = bdLocation.getCity();
                district = bdLocation.getDistrict();
                addrStr = bdLocation.getAddrStr();
                if (addrStr != null) {
                    // Strips the country prefix, so an address string that starts with it is shown
                    // without it.
                    addrStr = addrStr.replace("中国","");
                }
                uplodingAddress.setText(addrStr);
            }
        }
    };

}
