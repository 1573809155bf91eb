/*
 * Lists the driver's traffic reports in a paged, pull-to-refresh list, filtered by a type tag and
 * sent with the device's current coordinates. initView binds the header, asks for the tag list,
 * wires the list, starts a one-shot location request and asks for any missing runtime permissions.
 * Each location fix stores latitude and longitude and loads page 1, and tag clicks set type_id and
 * reload, so every list request carries the latest coordinates and selected type. Item taps open a
 * detail screen, the comment action opens UploadingActivity as a reply, and the status action
 * opens a dialog whose confirmation posts a status change and reloads. Responses come back through
 * saveType, uploadingList and aletrStatus, and onRestart reloads page 1.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import siji.yuzhong.cn.hotbird.bean.ChooseStatusBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingListTwoBean;
import siji.yuzhong.cn.hotbird.bean.SaveUploadingTypeBean;
import siji.yuzhong.cn.hotbird.net.ChooseStatusNet;
import siji.yuzhong.cn.hotbird.net.SaveUploadingListNet;
import siji.yuzhong.cn.hotbird.net.SaveUploadingNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 我的上报
 */
@InjectLayout(R.layout.my_uploading)
public class MyUploadingActivity extends BaseActivity {
    /**
     * Service for the report type tags; its result is handled in saveType.
     */
    @InjectSrv(SaveUploadingNet.class)
    private SaveUploadingNet uploadingTypeSrv;
    /**
     * Service for the paged report list; its result is handled in uploadingList.
     */
    @InjectSrv(SaveUploadingListNet.class)
    private SaveUploadingListNet uploadinglistSrv;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.my_flowlayout)
    FlowLayout myFlowlayout;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    SaveFlowLayoutAdapter saveFlowLayoutAdapter;
    SaveUploadingListAdapter saveUploadingListAdapter;
    EmptyViewUtils em;
    /**
     * Service that changes a report's status; its result is handled in aletrStatus.
     */
    @InjectSrv(ChooseStatusNet.class)
    private ChooseStatusNet ChooseStatusNetSrv;
    /**
     * Stays 0.0 until the first location fix, so a list request made before that sends "0.0" for
     * both coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * Created in ToPosition during initView; the permission callback and onDestroy use it
     * afterwards.
     */
    private LocationClient mLocationClient;
    private String driverId;
    /**
     * Request codes for permission results; initView asks for all missing permissions at once
     * under BAIDU_ACCESS_FINE_LOCATION.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_ACCESS_COARSE_LOCATION = 101;
    private static final int BAIDU_ACCESS_FINE_LOCATION = 102;
    private static final int BAIDU_READ_EXTERNAL_STORAGE = 103;
    private static final int BAIDU_WRITE_EXTERNAL_STORAGE = 104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(MyUploadingActivity.this);
        initView();
    }

    private void initView() {
        driverId = SPUtils.getString(MyUploadingActivity.this, "DRIVERID");
        headerText.setText("我的上报");
        headerRightText.setText("上传");
        // 分割线设置
        list.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        list.setDividerHeight(ImageUtils.dip2px(this, 15)); // 单位px

        if (saveFlowLayoutAdapter == null) {
            saveFlowLayoutAdapter = new SaveFlowLayoutAdapter(MyUploadingActivity.this);
        }


        // Requests the tag list; the adapter is filled later in saveType with an extra leading
        // tag.
        uploadingTypeSrv.saveType();
        myFlowlayout.setAdapter(saveFlowLayoutAdapter);

        // Padding values are in pixels, not dp.
        myFlowlayout.setPadding(0,5,0,5);
        //标签点击
        saveFlowLayoutAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaveUploadingTypeBean item = saveFlowLayoutAdapter.getItem(position);
                // Stores the chosen tag's id for every later page request, including load-more and
                // refresh.
                type_id = item.getId();

                saveFlowLayoutAdapter.setSelection(position);
                refreshLayout.setRefreshing(true);
                loadData(1);
            }
        });
        // The refresh layout drives paging; load-more passes its page number to loadData and a
        // pull reloads page 1, both using the current type_id.
        refreshLayout.setup(list);

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });

        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        // Matches the loadData(1) calls, so page 1 is the first page everywhere.
        refreshLayout.configInitPageNum(1); // 配置起始页码


        if (saveUploadingListAdapter == null) {
            saveUploadingListAdapter = new SaveUploadingListAdapter(this,"2");
        }

        //将初始化的adapter配置到list adapter
        list.setAdapter(saveUploadingListAdapter);
        //跳转详情页面
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaveUploadingListTwoBean bean = saveUploadingListAdapter.getItem(position);
                Intent intent = new Intent(MyUploadingActivity.this, CommentDetailsActivity.class);
                // Passes the whole item to the detail screen; the bean must be Serializable or
                // Parcelable for this putExtra overload.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        //点击更多
        saveUploadingListAdapter.setReportStatusClick(ReportStatusClick());
        //评论点击
        saveUploadingListAdapter.setCommentClick(new SaveUploadingListAdapter.CommentClick() {
            @Override
            public void onCommentClick(SaveUploadingListTwoBean stbean) {
                // Opens the upload screen as a reply, passing the item's own id as parent_id and
                // its report_id.
                Intent intent = new Intent(getApplicationContext(), UploadingActivity.class);
                intent.putExtra("parent_id", stbean.getId());
                intent.putExtra("report_id", stbean.getReport_id());
                intent.putExtra("is_reply", "0");
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        //获取当前位置
        ToPosition();

        em=new EmptyViewUtils(this);

        //请求运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needed = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!needed.isEmpty()) {
                // All missing permissions go in one request under code 102, so the result is
                // handled by the fine-location case.
                requestPermissions(needed.toArray(new String[needed.size()]), BAIDU_ACCESS_FINE_LOCATION);
            }

        }
    }


    //修改上报状态弹窗
    @NonNull
    private SaveUploadingListAdapter.ReportStatusClick ReportStatusClick() {
        return new SaveUploadingListAdapter.ReportStatusClick() {
            @Override
            public void statusClick(int posiId, SaveUploadingListTwoBean bean) {
                // The dialog uses the status child of the inflated layout as its content, and
                // overdue is the confirm button inside it.
                final View inflate = getLayoutInflater().inflate(R.layout.choose_status, null);
                LinearLayout status = (LinearLayout) inflate.findViewById(R.id.status);
                final TextView overdue = (TextView) inflate.findViewById(R.id.overdue);
                final AlertDialog.Builder builder = new AlertDialog.Builder(MyUploadingActivity.this);
                builder.setView(status);
                final AlertDialog alertDialog = builder.create();
                // A report with status "0" gets a toast saying it has expired, and no dialog is
                // shown.
                if ("0".equals(bean.getReport_status())) {
                    ToastUtils.s("此信息已过期，不能评论");
                } else {
                    overdue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            overdue.getText().toString();
                            // Posts the status change for this report and closes the dialog; the
                            // list reloads when aletrStatus reports success.
                            changeStatus(bean.getReport_id());
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            }
        };
    }

    //修改过期状态
    private void changeStatus(String report_id) {
        ChooseStatusNetSrv.aletrStatus(driverId, report_id);
    }

    /**
     * On success the server text is toasted and page 1 reloads, so the changed status appears;
     * failures change nothing.
     */
    public void aletrStatus(ChooseStatusBean ret) {
        if (ret != null && ret.isSuccess()) {
            ToastUtils.s(ret.getText());
            loadData(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                initLocation();
                break;
            case BAIDU_ACCESS_COARSE_LOCATION:
                initLocation();
                break;
            // Options are reapplied and the client is restarted so a new one-shot fix is attempted
            // after the permission answer.
            case BAIDU_ACCESS_FINE_LOCATION:
                initLocation();
                mLocationClient.stop();
                mLocationClient.start();
                break;
            case BAIDU_READ_EXTERNAL_STORAGE:
                initLocation();
                break;
            case BAIDU_WRITE_EXTERNAL_STORAGE:
                initLocation();
                break;

            default:
                break;
        }
    }

    //获取当前位置
    private void ToPosition() {
        mLocationClient = new LocationClient(MyUploadingActivity.this);
        // Registered before start so the first fix reaches the listener.
        mLocationClient.registerLocationListener(myLocationListener);
        initLocation();
        mLocationClient.start();
    }

    /**
     * With a scan span of 0 the client reports a single fix per start; each fix stores the
     * coordinates and reloads page 1, so the list is reloaded after the initial start and after a
     * permission restart.
     */
    BDLocationListener myLocationListener = new BDLocationListener() {
        private String addrStr;
        private String district;
        private String city;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                city = bdLocation.getCity();
                district = bdLocation.getDistrict();
                addrStr = bdLocation.getAddrStr();


                loadData(1);
            } else {
                // A null location only shows a toast; coordinates keep their earlier values.
                ToastUtils.s("定位失败。请检查设备信息");
            }

        }
    };

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinate type string passed to the location SDK for the returned latitude and
        // longitude.
        option.setCoorType("bd09ll");
        //定位请求间隔，单位ms，0 表示只定位一次
        int span = 0;
        option.setScanSpan(span);
        //使用gps
        option.setOpenGps(true);
        //GPS有效时输出GPS结果
        option.setLocationNotify(true);
        //stop时杀死定位进程
        option.setIgnoreKillProcess(false);
        // Passed false, so cache exceptions are not ignored.
        option.SetIgnoreCacheException(false);
        //需要地址信息
        option.setIsNeedAddress(true);

        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //需要附近poi信息
        option.setIsNeedLocationPoiList(true);
        //不允许模拟GPS
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }

    //上报标签
    public void saveType(CommonRet<List<SaveUploadingTypeBean>> ret) {
        // A tag named "全部类型" with only its name set is placed first, so server tags start at
        // position 1 in the flow layout.
        if (ret != null && ret.success) {
            ArrayList<SaveUploadingTypeBean> list = new ArrayList<>();
            SaveUploadingTypeBean  saveUploadingTypeBean= new SaveUploadingTypeBean();
            saveUploadingTypeBean.setType_name("全部类型");
            list.add(saveUploadingTypeBean);
            list.addAll(ret.data);
            saveFlowLayoutAdapter.setDataSource(list);

        }

    }
    /**
     * Null until a tag is clicked, so the first requests are sent with no type filter value.
     */
    String type_id = null;

    private void loadData(int currenPage) {

        // Coordinates are sent as strings built by concatenation; for example 39.9 becomes "39.9".
        // The third argument is always an empty string.
        uploadinglistSrv.uploadingList(driverId, type_id, "", refreshLayout.getPageSize(), currenPage, latitude + "", longitude + "");
    }
    /**
     * Butter Knife routes both header views here; header_right_text1 opens the upload screen for a
     * new report.
     */
    @OnClick({R.id.header_left_image, R.id.header_right_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(MyUploadingActivity.this, UploadingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 on return from another screen, such as UploadingActivity, so new reports
        // show up. Paging starts again from page 1.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the location client created in initView so it delivers no more fixes after the
        // activity is gone.
        mLocationClient.stop();
    }

    public void uploadingList(CommonRet<List<SaveUploadingListTwoBean>> ret) {
        if (ret != null && ret.success) {
            // Count before merging, used to tell whether this page added rows.
            int count = saveUploadingListAdapter.getCount();
            saveUploadingListAdapter.setDataSource(ret.data, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only when rows were added and the total is a multiple of
                // the page size; with size 10, going from 20 to 30 rows allows more, while 20 to
                // 24, or no change, reports no more data.
                refreshLayout.setLoadResult(
                        !(count == saveUploadingListAdapter.getCount() || saveUploadingListAdapter.getCount() % refreshLayout.getPageSize() != 0),
                        "没有更多数据"
                );
            }

        }

        // Runs even when the request failed, so an empty adapter always shows the empty view.
        if (saveUploadingListAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("没有相关数据");
            em.show();
        }else {
            em.hide();
        }
        // Always cleared, including after a failed response.
        refreshLayout.setRefreshing(false);
    }

}
