/*
 * Shows safety reports in a paged list that can be filtered by a report-type chip and ordered by
 * one of two header tabs, and sends the device position with each list request. initView reads the
 * driver id, requests the report types and wires the chips, list, refresh and load-more. It then
 * starts a single Baidu location fix and asks for any missing runtime permissions. Every reload
 * goes through loadData, which sends the shared type_id, sort, latitude and longitude together
 * with the page size and page number. saveType and uploadingList share their names with the
 * service calls and take the CommonRet results, filling the chip and list adapters.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.liufan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.fulllist.FlowLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.SaveFlowLayoutAdapter;
import siji.yuzhong.cn.hotbird.adapter.SaveUploadingListAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingTypeBean;
import siji.yuzhong.cn.hotbird.net.SaveUploadingListNet;
import siji.yuzhong.cn.hotbird.net.SaveUploadingNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * The layout comes from this annotation, which is why onCreate binds views without calling
 * setContentView.
 */
@InjectLayout(value = R.layout.save_uploading)
public class SaveUploadingActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.top_one)
    TextView topOne;
    @BindView(R.id.top_two)
    TextView topTwo;
    @BindView(R.id.flowLayout_save)
    FlowLayout flowLayoutSave;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    @InjectSrv(SaveUploadingNet.class)
    private SaveUploadingNet uploadingTypeSrv;

    @InjectSrv(SaveUploadingListNet.class)
    private SaveUploadingListNet uploadinglistSrv;

    private SaveFlowLayoutAdapter flowLayoutAdapter;

    private EmptyViewUtils em;

    private SaveUploadingListAdapter saveUploadingListAdapter;

    private String driverId;

    /**
     * sort is "1" while the first header tab is active and null while the second is. type_id
     * starts as null and takes the id of the chip the user picks.
     */
    String sort = "1";
    String type_id = null;

    /**
     * Request codes for permissions. initView sends every missing permission in one request under
     * BAIDU_ACCESS_FINE_LOCATION, and onRequestPermissionsResult matches on all five codes.
     */
    private static final int BAIDU_READ_PHONE_STATE =100;
    private static final int BAIDU_ACCESS_COARSE_LOCATION = 101;
    private static final int BAIDU_ACCESS_FINE_LOCATION = 102;
    private static final int BAIDU_READ_EXTERNAL_STORAGE = 103;
    private static final int BAIDU_WRITE_EXTERNAL_STORAGE = 104;
    /**
     * Both coordinates stay at 0.0 until the first fix arrives, so a request sent before then
     * carries "0.0" for each.
     */
    private double latitude;  //纬度
    private double longitude;  //经度

    private LocationClient mLocationClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        driverId = SPUtils.getString(SaveUploadingActivity.this,"DRIVERID");
        headerText.setText("安全上报");
        headerRightText.setText("上传");
        if(flowLayoutAdapter==null){
            flowLayoutAdapter = new SaveFlowLayoutAdapter(SaveUploadingActivity.this);
        }

        // Only sends the type request. The chips are filled when saveType receives the result, so
        // the adapter is attached here while still empty.
        uploadingTypeSrv.saveType();

        flowLayoutSave.setAdapter(flowLayoutAdapter);
        flowLayoutAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "全部类型" entry that saveType puts first. It has no id set, so
                // picking it does not assign an id from the server.
                SaveUploadingTypeBean item = (SaveUploadingTypeBean) flowLayoutAdapter.getItem(position);
                type_id = item.getId();

                flowLayoutAdapter.setSelection(position);

                // The spinner is shown first, and uploadingList turns it off when the page
                // arrives.
                refreshLayout.setRefreshing(true);
                loadData(1);
            }

        });
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        // A 15 dp divider leaves a gap between the report rows, which is wider than the 1 dp line
        // used in the reward list.
        list.setDividerHeight(ImageUtils.dip2px(this,15));
        refreshLayout.setup(list);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage)
            {
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        if(null == saveUploadingListAdapter){
            saveUploadingListAdapter = new SaveUploadingListAdapter(SaveUploadingActivity.this,"1");
        }
        refreshLayout.configInitPageNum(1);
        list.setAdapter(saveUploadingListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The bean is passed whole as an extra, which compiles only because it is
                // Serializable or Parcelable.
                SaveUploadingListTwoBean bean = (SaveUploadingListTwoBean) saveUploadingListAdapter.getItem(position);

                Intent intent = new Intent(SaveUploadingActivity.this,CommentDetailsActivity.class);
                intent.putExtra("bean",bean);
                startActivity(intent);

            }
        });
        saveUploadingListAdapter.setCommentClick(new SaveUploadingListAdapter.CommentClick() {
            @Override
            public void onCommentClick(SaveUploadingListTwoBean stbean) {
                // Opens the report editor as a reply to this entry, passing the entry id as
                // parent_id together with its report_id.
                Intent intent =  new Intent(getApplicationContext(),UploadingActivity.class);
                intent.putExtra("parent_id",stbean.getId());
                intent.putExtra("report_id",stbean.getReport_id());
                intent.putExtra("is_reply","0");
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        // The location client starts before the permission check below. After a grant,
        // onRequestPermissionsResult restarts it so that a fix can be taken with the new
        // permissions.
        ToPosition();

        em = new EmptyViewUtils(this);

        //定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needed = new ArrayList<>();
            int permission1 = checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE);
            if (permission1 != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_PHONE_STATE);
            }

            int permission2 = checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permission2 != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            int permission3 = checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission3 != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            int permission4 = checkSelfPermission(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission4 != PackageManager.PERMISSION_GRANTED) {
                needed.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            int permission5 = checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE );
            if (permission5 != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // All missing permissions go out in a single request, so the answer arrives under
            // BAIDU_ACCESS_FINE_LOCATION. That branch reapplies the options and restarts the
            // client.
            if (!needed.isEmpty()) {
                requestPermissions(needed.toArray(new String[needed.size()]), BAIDU_ACCESS_FINE_LOCATION);
            }

        }
    }


    private void ToPosition() {

        mLocationClient = new LocationClient(this);
        // The listener is registered before start so that the first fix reaches it.
        mLocationClient.registerLocationListener(myLocationListener);
        initLocation();
        mLocationClient.start();

    }
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度

        option.setCoorType("bd09ll");
        //返回百度经纬度坐标

        option.setScanSpan(0);
        //设置为0，则代表单次定位，即仅定位一次

        option.setIsNeedAddress(true);
        //需要地址信息

        option.setOpenGps(true);
        //使用gps

        option.setLocationNotify(true);

        // Asks the SDK for a location description along with the coordinates. Only latitude and
        // longitude are used by loadData.
        option.setIsNeedLocationDescribe(true);
        //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);
        //设置需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);
        //定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //设置是否收集CRASH信息

        option.setEnableSimulateGps(false);
        //设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    public void saveType(CommonRet<List<SaveUploadingTypeBean>> ret) {
        // A null or failed response leaves the chips as they are.
        if (ret != null && ret.success) {

            ArrayList<SaveUploadingTypeBean> list = new ArrayList<>();
            SaveUploadingTypeBean saveUploadingTypeBean = new SaveUploadingTypeBean();

            // Adds an "all types" chip at position 0 ahead of the server's types. For example,
            // three server types give four chips.
            saveUploadingTypeBean.setType_name("全部类型");
            list.add(saveUploadingTypeBean);
            list.addAll(ret.data);

            flowLayoutAdapter.setDataSource(list);

        }
    }

    @OnClick({R.id.top_one, R.id.top_two, R.id.header_left_image, R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_one:
                topOne.setTextColor(getResources().getColor(R.color.top_header));
                topTwo.setTextColor(getResources().getColor(R.color.black_text));
                // Sets the sort order for the next request and reloads from page 1 with the
                // spinner showing.
                sort = "1";

                refreshLayout.setRefreshing(true);
                loadData(1);
                break;
            case R.id.top_two:
                topTwo.setTextColor(getResources().getColor(R.color.top_header));
                topOne.setTextColor(getResources().getColor(R.color.black_text));

                sort = null;

                refreshLayout.setRefreshing(true);
                loadData(1);
                break;
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                // Opens the report editor with no extras, as a new report rather than a reply.
                startActivity(new Intent(SaveUploadingActivity.this, UploadingActivity.class));
                break;

        }
    }

    private void loadData(int currenPage) {
        // The first argument is always null here. The coordinates are turned into strings by
        // concatenation, for example 30.5 becomes "30.5".
        uploadinglistSrv.uploadingList(null, type_id, sort, refreshLayout.getPageSize(), currenPage,
                ""+latitude,""+longitude);
    }

    public void uploadingList(CommonRet<List<SaveUploadingListTwoBean>> ret) {
        if (ret != null && ret.success) {
            // The row count is captured before the update, so the code can tell whether this page
            // added anything.
            int count = saveUploadingListAdapter.getCount();
            // The flag is true only when the page being loaded is page 1.
            saveUploadingListAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if(refreshLayout.isLoadMore()){
                // More pages are allowed only if the count grew and is a whole multiple of the
                // page size. With a page size of 10: 10 rows growing to 20 allows more, 20 growing
                // to 25 gives 5 left over and shows the message, and an unchanged count also shows
                // it.
                refreshLayout.setLoadResult(count == saveUploadingListAdapter.getCount() || saveUploadingListAdapter.getCount() % refreshLayout.getPageSize() != 0 ? false : true , "没有更多数据");
            }
        }

        // This runs even when the request failed, so the empty view follows whatever the adapter
        // still holds.
        if (saveUploadingListAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        } else {
            em.hide();
        }
        // The spinner is stopped on every path, whatever the result.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case BAIDU_READ_PHONE_STATE:
                initLocation();
                break;
            case BAIDU_ACCESS_COARSE_LOCATION:
                initLocation();
                break;
            case BAIDU_ACCESS_FINE_LOCATION:
                initLocation();
                // Stopping and starting the client again makes it take a new fix with the options
                // just reapplied.
                mLocationClient.stop();
                mLocationClient.start();
                break;
            case BAIDU_READ_EXTERNAL_STORAGE:
                initLocation();
                break;
            case BAIDU_WRITE_EXTERNAL_STORAGE:
                initLocation();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads page 1 whenever the activity comes back into view, for example after returning
        // from the report editor.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client so that it does not keep reporting after the activity is gone.
        mLocationClient.stop();
    }

    BDLocationListener myLocationListener = new BDLocationListener() {
        private String city;
        private String district;
        private String addrStr;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each non-null fix stores the new coordinates and then reloads page 1, so the list is
            // requested again with the current position.
            if(bdLocation!=null){
                longitude = bdLocation.getLongitude();    //获取经度信息
                latitude = bdLocation.getLatitude();    //获取纬度信息
                city =  bdLocation.getCity(); //获取城市
                district = bdLocation.getDistrict(); //获取区县
                addrStr = bdLocation.getAddrStr(); //获取详细地址信息

                loadData(1);
            }else {
                ToastUtils.s("定位失败。请检查设备信息");
            }
        }
    };

}
