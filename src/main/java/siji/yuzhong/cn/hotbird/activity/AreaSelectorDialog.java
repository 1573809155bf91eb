/*
 * A bottom-docked window for picking a province, city and district, which returns the chosen
 * area's full name and id to its caller. onCreate reads the areaId, areaFullName and isAll extras
 * written by show() and pins the window to the bottom of the screen. It then builds the three-page
 * tab pager, either at once or only after getAreaById(CommonRet) has copied a known area's
 * province, city and district ids and names into the public fields. OK sends areaFullName and
 * areaId back under DATA and DATA_ID, and Cancel closes without a result.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.AreaBean;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.net.IPublicArea;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 省市区选择弹出框界面
 */
@InjectLayout(R.layout.activity_select_area)
public class AreaSelectorDialog extends BaseActivity {

    public final static String DATA = "data";
    public final static String DATA_ID = "data_id";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * These titles set the page count through getCount, and position+1 becomes each page's
     * area_type: "1" for 省, "2" for 市, "3" for 区/县.
     */
    private String[] strs = new String[]{"省", "市", "区/县"};

    public String provinceId = "";//省id
    public String cityId = "";//市id
    public String districtId = "";//区/县id
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";

    public Boolean cityRefrsh = false;
    public Boolean districtRefrsh = false;

    /**
     * Falls back to "0" when the caller passes no isAll extra.
     */
    public String isAll = "0";

    public String areaFullName = "";//区域名称
    public String areaId = "";//区域code

    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras become "" so that the equals("") checks in setDefaultValue and onBtnOK
        // never run on null.
        areaId = getIntent().getStringExtra("areaId") == null ? "" : getIntent().getStringExtra("areaId");
        areaFullName = getIntent().getStringExtra("areaFullName") == null ? "" : getIntent().getStringExtra("areaFullName");
        isAll = getIntent().getStringExtra("isAll") == null ? "0" : getIntent().getStringExtra("isAll");
        initWindowAttr();
        setDefaultValue();

       findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       onBtnOK(v);
                   }
               }

       );
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               onBtnCancel(v);
                                                           }
                                                       }

        );
    }

    /**
     * With no starting area the pager is built at once. Otherwise it is built only in getAreaById,
     * so the id and name fields are filled before any page is created.
     */
    private void setDefaultValue() {
        if (areaId.equals(""))
            initViewPage();
        else {
            publicAreaSrv.getAreaById(areaId);
        }
    }

    /**
     * A null or failed response leaves every field as "", and the pager is still built so the
     * window never stays empty.
     */
    public void getAreaById(CommonRet<AreaBean> msg) {
        if (msg != null && msg.success) {
            provinceId = msg.data.getProvince_id();
            provinceName = msg.data.getProvince_name();
            cityId = msg.data.getCity_id();
            cityName = msg.data.getCity_name();
            districtId = msg.data.getDistrict_id();
            districtName = msg.data.getDistrict_name();
        }
        initViewPage();
    }


    private void initViewPage() {

        // A limit of 2 keeps all three pages alive, the current one and its two neighbours, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AreaSelectFragment fragment = new AreaSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putString("area_type", String.valueOf(position + 1));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead
                // of keeping the old fragments.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return strs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strs[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }


    public final static int areaRequestCode = 1500;
    public final static int areaRequestCode2 = 1502;

    /**
     * The result reaches from.onActivityResult with this requestCode, and the window slides in
     * from the bottom.
     */
    public static void show(Activity from, int requestCode, String areaId, String areaFullName, String isAll) {
        Intent it = new Intent(from, AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        from.startActivityForResult(it, requestCode);
        from.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }


    /**
     * Started through the fragment, so the result comes back to the fragment's onActivityResult,
     * while the animation is set on its host activity.
     */
    public static void show(Fragment from, int requestCode, String areaId, String areaFullName, String isAll) {
        Intent it = new Intent(from.getActivity(), AreaSelectorDialog.class);
        it.putExtra("areaId", areaId);
        it.putExtra("areaFullName", areaFullName);
        it.putExtra("isAll", isAll);
        from.startActivityForResult(it, requestCode);
        from.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * Full width, content height and bottom gravity, with the decor padding removed, make the
     * window a sheet along the bottom edge.
     */
    private void initWindowAttr() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Needs a non-empty areaId. The launching intent is reused as the response, so its original
     * extras travel back together with DATA and DATA_ID.
     */
    public void onBtnOK(View view) {
        if (!areaId.equals("")) {
            Intent response = getIntent();
            response.putExtra(AreaSelectorDialog.DATA, areaFullName);
            response.putExtra(AreaSelectorDialog.DATA_ID, areaId);
            setResult(RESULT_OK, response);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        } else
            ToastUtils.s("请选择地区");


    }


    /**
     * No setResult is called, so the caller receives RESULT_CANCELED.
     */
    public void onBtnCancel(View view) {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
