/*
 * Lets the user pick an address near a given point. The coordinates arrive as the "s1" and "s2"
 * extras, and each edit of the address box schedules a nearby POI search with the Baidu map SDK
 * three seconds after the last change. Each search fills the list with entries whose name is the
 * POI's address followed by its name. Tapping an entry puts its name and city into the launching
 * intent as "address" and "city", returns it with RESULT_OK and closes the screen. The handler
 * holds at most one pending search, and onDestroy removes it.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.POiAdapter;
import siji.yuzhong.cn.hotbird.bean.PoiBean;

@InjectLayout(R.layout.input_address)
public class InputAddressActivity extends BaseActivity {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(android.R.id.list)
    ListView list;
    /**
     * Latitude and longitude of the search centre, in that order, as passed to LatLng. Both
     * default to 0 when the extra is missing.
     */
    private double s1;
    private double s2;
    private POiAdapter pOiAdapter;
    /**
     * Created on the main thread during construction, so the delayed search runs on the UI thread
     * and may touch the views and the adapter.
     */
    Handler handler = new Handler() {
    };
    // 发起搜索
    private Runnable mDelayInputTask = new Runnable() {
        @Override
        public void run() {

            // 获取文本框的内容并发起搜索
            String input = edAddress.getText().toString();
            // Reads the box when the task runs rather than capturing the text earlier, so the
            // search uses the text as it stood when the delay ran out.
            PoiSerach(input);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        s1 = getIntent().getDoubleExtra("s1", 0);
        s2 = getIntent().getDoubleExtra("s2", 0);
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        headerText.setText("地图服务");
        if (pOiAdapter == null) {
            pOiAdapter = new POiAdapter(this);
        }
        list.setAdapter(pOiAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiBean item = (PoiBean) pOiAdapter.getItem(position);
                String name = item.getName();
                Intent intent = getIntent();
                intent.putExtra("address", name);
                intent.putExtra("city", item.getCity());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        edAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String newText = s.toString();

                // Cancelling before reposting makes this a debounce. Typing "a", "ab", "abc"
                // within three seconds runs one search, for "abc", three seconds after the last
                // key. Clearing the box cancels any pending search and schedules none.
                handler.removeCallbacks(mDelayInputTask);
                // 延时发送，启动自动搜索
                if (!TextUtils.isEmpty(newText)) {
                    handler.postDelayed(mDelayInputTask, 3000);
                }
            }
        });
    }

    private void PoiSerach(String address) {
        // A new search object is made for each query and destroyed in its result callback, so each
        // instance serves a single request.
        final PoiSearch poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                // A null result, or a null or empty POI list, leaves the previous entries showing.
                if (result == null) {
                    return;
                } else {
                    List<PoiInfo> allPoi = result.getAllPoi();
                    if (allPoi != null && allPoi.size() > 0) {
                        ArrayList<PoiBean> poiBeens = new ArrayList<>();
                        for (PoiInfo poiInfo : allPoi) {
                            PoiBean poiBean = new PoiBean();
                            // The address comes first and the name is appended with no separator.
                            String name = poiInfo.address + poiInfo.name;
                            poiBean.setName(name);
                            poiBean.setCity(poiInfo.city);
                            poiBeens.add(poiBean);
                        }
                        pOiAdapter.setDataSource(poiBeens);
                    }
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        // Searches within radius 100 of the given point for the typed keyword; results arrive
        // later in onGetPoiResult.
        poiSearch
                .searchNearby(new PoiNearbySearchOption().radius(100).keyword(address).location(new LatLng(s1, s2)));
    }

    @OnClick(R.id.header_left_image)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending search keeps it from firing after the activity is destroyed.
        handler.removeCallbacks(mDelayInputTask);
        super.onDestroy();
    }
}
