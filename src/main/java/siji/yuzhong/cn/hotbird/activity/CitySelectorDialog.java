/*
 * Implements a bottom-docked, activity-based picker with three linked wheels for province, city
 * and district, used to choose an area through startActivityForResult. onCreate sizes the window,
 * creates the wheels with one-row placeholder adapters and requests the area tree. loadAllAreas
 * then fills the province wheel and preselects 浙江省. Wheel listeners replace the child wheel's
 * adapter with the children of the current selection, so the three adapter fields always follow
 * the wheels. OK returns the joined names and one area ID. Cancel returns no data.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.AbstractWheelTextAdapter;
import siji.yuzhong.cn.hotbird.adapter.OnWheelChangedListener;
import siji.yuzhong.cn.hotbird.adapter.OnWheelClickedListener;
import siji.yuzhong.cn.hotbird.adapter.OnWheelScrollListener;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PublicArea;
import siji.yuzhong.cn.hotbird.net.IPublicArea;

/**
 * DATA and DATA_ID are the result extra keys read by the caller.
 */
@InjectLayout(R.layout.activity_select_city)
public class CitySelectorDialog extends BaseActivity {
    public static final String DATA = "data";
    public static final String DATA_ID = "data_id";
    private static final String CITY_CACHE_KEY = "CITY_CACHE_KEY";

    WheelView province;
    WheelView city, town;
    ProgressBar progressBar;
    private static final int PROVINCE = 0, CITY = 1,BLOCK = 2;
    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter blockAdapter;

    private boolean isScrolling = false;
    @InjectSrv(IPublicArea.class)
    private IPublicArea publicAreaSrv;

    /**
     * Builds the result from the three current wheel positions, or from two when the district
     * wheel is hidden. A "全境" entry means the whole parent area: it is removed from the text and
     * the ID falls back to the parent. For example, 浙江省 / 温州市 / 全境 gives the text "浙江省 温州市 " and
     * the 温州市 ID. If the city is also "全境", the province ID wins because that check runs last.
     */
    public void onBtnOK(View v) {
        if(cityAdapter == null || provinceAdapter == null || blockAdapter == null){
            Intent data = getIntent();
            setResult(RESULT_CANCELED, data);
        }else {
            if (!isHidenTown) {
                StringBuilder sb = new StringBuilder();
                sb.append(provinceAdapter.getItemText(province.getCurrentItem())).append(" ").append(cityAdapter.getItemText(city.getCurrentItem())).append(" ").append(blockAdapter.getItemText(town.getCurrentItem()));
                Intent data = getIntent();
                data.putExtra(DATA, sb.toString().replace("全境", ""));
                String newID = blockAdapter.getItemID(town.getCurrentItem());
                if ("全境".equals(blockAdapter.getItemText(town.getCurrentItem()))) {
                    newID = cityAdapter.getItemID(city.getCurrentItem());
                }
                if ("全境".equals(cityAdapter.getItemText(city.getCurrentItem()))) {
                    newID = provinceAdapter.getItemID(province.getCurrentItem());
                }
                data.putExtra(DATA_ID, newID);
                setResult(RESULT_OK, data);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(provinceAdapter.getItemText(province.getCurrentItem())).append(" ").append(cityAdapter.getItemText(city.getCurrentItem()));
                Intent data = getIntent();
                data.putExtra(DATA, sb.toString().replace("全境", ""));
                String newID = cityAdapter.getItemID(city.getCurrentItem());
                if ("全境".equals(cityAdapter.getItemText(city.getCurrentItem()))) {
                    newID = provinceAdapter.getItemID(province.getCurrentItem());
                }
                data.putExtra(DATA_ID, newID);
                setResult(RESULT_OK, data);
            }
        }
        finish();
        // Slides out to the bottom, matching the slide-in used by every show() overload.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    public void onBtnCancel(View v) {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    /**
     * Opens the picker and lets the caller hide the district wheel. The result comes back through
     * the caller's onActivityResult with the given request code.
     */
    public static void show(Activity from, boolean isHidenTown, int code) {
        Intent it = new Intent(from, CitySelectorDialog.class);
        it.putExtra("isHidenTown", isHidenTown);
        from.startActivityForResult(it, code);
        from.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }
    /**
     * Extra parameter passed to the area request. Because it is static, it stays set for later
     * opens through the other overloads until replaced.
     */
    private static String parms1;
    public static void show(Activity from, int code, String parm) {
        Intent it = new Intent(from, CitySelectorDialog.class);
        from.startActivityForResult(it, code);
        parms1 = parm;
        from.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public static void show(Fragment from, int code) {
        Intent it = new Intent(from.getActivity(), CitySelectorDialog.class);
        from.startActivityForResult(it, code);
        from.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    /**
     * Receives the area tree. A null or failed result only hides the progress bar and leaves the
     * placeholder rows. Otherwise the province wheel gets a new adapter and scrolls to the first
     * entry named 浙江省, if one exists.
     */
    public void loadAllAreas(CommonRet<List<PublicArea>> areas) {
        Logger.init().setLogLevel(LogLevel.FULL);
        progressBar.setVisibility(View.GONE);
        if(areas == null || !areas.success){
            return;
        }
        provinceAdapter = new CityAdapter(this,areas.data);
        this.province.setViewAdapter(provinceAdapter);
        for(int i=0;i<areas.data.size();i++){
            if(areas.data.get(i).getArea_name().equals(defaultProvince)){
                this.province.setCurrentItem(i,true);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wheels must exist before isHiddenTown hides the district wheel. The request comes
        // last because its result touches progressBar and the province wheel.
        initWindowAttr();
        initWheelViews();
        isHiddenTown();
        Logger.init().setLogLevel(LogLevel.NONE);
        // "3" and parms1 are passed through unchanged to loadAllAreas on the area service.
        publicAreaSrv.loadAllAreas("3",parms1);
    }

    private boolean isHidenTown;
    private void isHiddenTown() {
        isHidenTown = getIntent().getBooleanExtra("isHidenTown", false);
        if (isHidenTown) {
            town.setVisibility(View.GONE);
        }
    }

    private void initWheelViews() {
        province = (WheelView) findViewById(R.id.province);
        city = (WheelView) findViewById(R.id.city);
        town = (WheelView) findViewById(R.id.town);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        province.setVisibleItems(3);
        city.setVisibleItems(3);
        town.setVisibleItems(3);

        provinceAdapter = new CityAdapter(this);
        cityAdapter = new CityAdapter(this);
        blockAdapter = new CityAdapter(this);

        province.setTag(PROVINCE);
        initWheelView(province, provinceAdapter);
        city.setTag(CITY);
        initWheelView(city, cityAdapter);
        town.setTag(BLOCK);
        initWheelView(town, blockAdapter);

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnOK(v);
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCancel(v);
            }
        });
    }

    /**
     * Zero decor padding, full width, content height and bottom gravity make the activity look
     * like a bottom sheet.
     */
    private void initWindowAttr() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    private void initWheelView(WheelView cities, CityAdapter adapter) {
        cities.setWheelBackground(R.drawable.wheel_bg_holo);
        cities.setWheelForeground(R.drawable.wheel_val_holo);
        cities.setShadowColor(0xF4F4F4, 0xF4F4F4, 0xF4F4F4);
        cities.setViewAdapter(adapter);
        cities.setCurrentItem(0);
        cities.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                isScrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When the province wheel stops, the city wheel is rebuilt and moved to the middle
                // row, capped at index 2, using integer division. For example, 3 cities gives
                // (3-1)/2 = 1, and 10 cities gives 9/2 = 4, capped to 2. An empty list gives -1/2
                // = 0. When the city wheel stops, the district wheel is rebuilt and reset to row
                // 0.
                int curItem = wheel.getCurrentItem();
                isScrolling = false;
                int tag = (Integer) wheel.getTag();
                if (tag == PROVINCE) {
                    cityAdapter = new CityAdapter(CitySelectorDialog.this, provinceAdapter.getObject(curItem).getChildren_list());
                    city.setViewAdapter(cityAdapter);
                    int tmpItem = cityAdapter.getItemsCount() - 1;
                    if (tmpItem / 2 < 2) {
                        city.setCurrentItem(tmpItem / 2, true);
                    } else {
                        city.setCurrentItem(2, true);
                    }
                }
                if (tag == CITY) {
                    blockAdapter = new CityAdapter(CitySelectorDialog.this, cityAdapter.getObject(curItem).getChildren_list());
                    town.setViewAdapter(blockAdapter);
                    town.setCurrentItem(0, true);
                }
            }
        });

        cities.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the child adapter on every position change, not only when scrolling
                // ends, so the lower wheel follows the selection while it moves.
                int tag = (Integer) wheel.getTag();
                if (tag == PROVINCE) {
                    cityAdapter = new CityAdapter(CitySelectorDialog.this, provinceAdapter.getObject(newValue).getChildren_list());
                    city.setViewAdapter(cityAdapter);
                }
                if(tag == CITY){
                    blockAdapter = new CityAdapter(CitySelectorDialog.this, cityAdapter.getObject(newValue).getChildren_list());
                    town.setViewAdapter(blockAdapter);
                }
            }
        });

        cities.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a visible row scrolls the wheel to it, which then triggers the listeners
                // above.
                wheel.setCurrentItem(itemIndex, true);
            }
        });
    }
    private static final String defaultProvince = "浙江省";
    private static final String defaultCity = "温州市";
    /**
     * Wheel adapter over a flat list of PublicArea. Row text is the area name and the ID comes
     * from getId().
     */
    private class CityAdapter extends AbstractWheelTextAdapter {
        List<PublicArea> datas = new ArrayList<PublicArea>();

        /**
         * Placeholder with one empty-named row, so each wheel has an item before the area data
         * arrives.
         */
        protected CityAdapter(Context context) {
            super(context, R.layout.city_holo_layout, R.id.city_name);
            PublicArea areaBean = new PublicArea();
            areaBean.setArea_name("");
            datas.add(areaBean);
        }

        protected CityAdapter(Context context, List<PublicArea> datas) {
            super(context, R.layout.city_holo_layout, R.id.city_name);
            // Copies the given list into its own list, so later changes to the source list do not
            // affect the wheel.
            this.datas.addAll(datas);
        }

        public PublicArea getObject(int pos) {
            return datas.get(pos);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        public String getItemID(int pos) {
            return datas.get(pos).getId();
        }

        @Override
        public int getItemsCount() {
            return datas.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return datas.get(index).getArea_name();
        }
    }
}
