/*
 * Lets the user pick one address from a list of PoiInfo entries passed in as JSON under the
 * proJson extra, and returns the choice to the caller. onCreate stores the JSON, then sets up the
 * header, the list, the adapter and the refresh layout before loadData fills the adapter.
 * Pull-to-refresh and load-more both call loadData again on the same stored JSON. Tapping an item
 * returns the address text and its coordinates with RESULT_OK; the back control returns
 * RESULT_CANCELED.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.SelectAddressAdapter;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;

@InjectLayout(R.layout.activity_select_addresss_list)
public class SelectAddresssListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    private String proJson;
    /**
     * Result extra keys under which the chosen address text, latitude and longitude are returned.
     */
    public static final String ADDRESS_DATA = "address_data";
    public static final String ADDRESS_LAT = "address_lat";
    public static final String ADDRESS_LNG = "address_lng";
    private SelectAddressAdapter mAdapter;
    EmptyViewUtils em;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        proJson = getIntent().getStringExtra("proJson");
        initView();
        loadData();

    }

    private void initView() {
        headerText.setText("地址选择");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        refreshLayout.setup(list);
        em = new EmptyViewUtils(this);
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData();
            }
        });
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData();
            }
        });
        // Paging starts at page 1 with 50 items per page. loadData uses the current page and this
        // page size for its replace flag and its load-more check.
        refreshLayout.configInitPageNum(1);
        refreshLayout.configInitPageSize(50);
        // The adapter is created only once and reused across refreshes.
        if (mAdapter == null)
            mAdapter = new SelectAddressAdapter(this);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to PoiInfo, so the adapter must return PoiInfo objects from
                // getItemAtPosition.
                PoiInfo info = (PoiInfo) parent.getItemAtPosition(position);
                Intent response = getIntent();
                // The address is joined directly to the name with no separator. For example,
                // address "X Road 1" and name "Station" give "X Road 1Station".
                response.putExtra(ADDRESS_DATA, info.address + info.name);
                response.putExtra(ADDRESS_LAT, info.location.latitude);
                response.putExtra(ADDRESS_LNG, info.location.longitude);
                setResult(RESULT_OK, response);
                finish();
            }
        });
    }

    /**
     * Parses the whole JSON list on every call. If proJson is null, Gson returns null and the
     * adapter keeps its current data. The second argument to setDataSource is true only when the
     * current page is 1.
     */
    private void loadData() {
        Gson gson = new Gson();
        List<PoiInfo> ret = gson.fromJson(proJson, new TypeToken<List<PoiInfo>>() {
        }.getType());
        if (ret != null) {
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret, refreshLayout.getPageNow() == 1);
            if (refreshLayout.isLoadMore()) {
                // The finished flag is true only if the item count changed and is now a multiple
                // of the page size 50. For example, 50 items gives true, and 73 gives false.
                boolean isLoadFinish = count != mAdapter.getCount() && (mAdapter.getCount() %
                        refreshLayout.getPageSize() == 0);
                refreshLayout.setLoadResult(isLoadFinish, "没有更多数据");
            }
        }
        // The empty state appears whenever the adapter has no items, including when parsing
        // produced null.
        if (mAdapter.isEmpty()) {
            em.setEmptyImg(R.mipmap.gz);
            em.setEmptyText("无选择地址");
            em.show();
        } else {
            em.hide();
        }
        // The refresh indicator is stopped on every path, including when nothing was parsed.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                // Cancels with the launching intent unchanged, so no address extras are added.
                Intent response = getIntent();
                setResult(RESULT_CANCELED, response);
                finish();
                break;
        }
    }
}
