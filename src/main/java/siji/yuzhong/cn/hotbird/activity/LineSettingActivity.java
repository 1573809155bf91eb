/*
 * Lists the driver's saved lines in pages and lets them be added, edited or deleted, or picked
 * when the screen is started with the "isOK" extra set. In pick mode the add button is hidden and
 * tapping a row returns that LineSettingBean in the result intent. Otherwise the add button opens
 * NewLineActivity with flag "1", and the adapter's edit callback opens it with flag "2". query
 * merges each page into the adapter, judges whether more remain, toggles the empty view and ends
 * the spinner. A confirmed delete and onRestart both reload page 1.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.lineSettingAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;
import siji.yuzhong.cn.hotbird.net.DeleteLineNet;
import siji.yuzhong.cn.hotbird.net.LineListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

public class LineSettingActivity extends BaseActivity implements View.OnClickListener,
        lineSettingAdapter.ItemNotifyListener {

    private LinearLayout header_left_image;
    private TextView title;
    private TextView header_right_text;
    private ListView lv;
    private ExSwipeRefreshLayout refreshLayout;
    EmptyViewUtils eu;
    private lineSettingAdapter mAdapter;
    @InjectSrv(DeleteLineNet.class)
    private DeleteLineNet deleteSrv;
    @InjectSrv(LineListNet.class)
    private LineListNet lineSrv;
    private String driverId;
    /**
     * Pick-mode flag from the "isOK" extra. It is read before initTitle and initView, which both
     * branch on it, and it is also handed to the adapter.
     */
    private boolean isOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_setting);
        isOK = getIntent().getBooleanExtra("isOK", false);
        initTitle();
        initView();
        loadData(1);
    }

    private void initTitle() {
        findViewById(R.id.header_left_image).setOnClickListener(this);
        title = (TextView) findViewById(R.id.header_text);
        if (isOK) {
            findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        }
        title.setText("我的线路");
        // The listener is set even in pick mode, where the button is hidden and cannot be clicked.
        findViewById(R.id.header_right_text1).setOnClickListener(this);
    }

    private void initView() {
        eu = new EmptyViewUtils(this);
        lv = (ListView) findViewById(android.R.id.list);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#ededed")));
        lv.setDividerHeight(ImageUtils.dip2px(this, 15));
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(ExSwipeRefreshLayout view) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                loadData(currenPage);
            }
        });
        if (mAdapter == null) {
            mAdapter = new lineSettingAdapter(this, isOK);
        }
        lv.setAdapter(mAdapter);
        // Only pick mode gets a row click handler. The chosen bean goes back in the launching
        // intent under "item", passed as Serializable, the same way onEdit passes it.
        if (isOK) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LineSettingBean item = (LineSettingBean) mAdapter.getItem(position);
                    Intent intent = getIntent();
                    intent.putExtra("item", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        mAdapter.setOnItemNotifyListener(this);
        // The driver id must be read here, before onCreate calls loadData(1), or the first query
        // would send null.
        driverId = SPUtils.getString(this, "DRIVERID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            // Flag "1" with no bean starts a new line; onEdit instead sends flag "2" along with
            // the bean.
            case R.id.header_right_text1:
                Intent intent = new Intent(this, NewLineActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void loadData(int pageNo) {
        // Status "0" is sent with every query. The page size comes from the refresh layout, which
        // query also uses to judge whether more pages exist.
        lineSrv.query(driverId, "0", refreshLayout.getPageSize(), pageNo);
    }

    /**
     * Handles the list response named like the call in loadData. A null or failed result skips the
     * merge but still updates the empty view and stops the spinner.
     */
    public void query(CommonRet<List<LineSettingBean>> ret) {
        if (ret != null && ret.success) {

            int count = mAdapter.getCount();
            // Data is replaced only while the refresh spinner is showing, which is why onRestart
            // and delete set refreshing before loading page 1. Otherwise the page is appended.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // With page size 10 and 10 rows before, a full page makes 20 and keeps load-more
                // on. A page of 7 makes 17 and ends it, as does a page that adds nothing.
                boolean hasMore = count == mAdapter.getCount() ? false : mAdapter.getCount() %
                        refreshLayout.getPageSize() == 0;
                refreshLayout.setLoadResult(hasMore, "没有更多数据");
            }
        }

        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onEdit(LineSettingBean ret) {
        Intent intent = new Intent(this, NewLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", ret);
        intent.putExtras(bundle);
        intent.putExtra("flag", "2");
        startActivity(intent);
    }

    @Override
    public void onDelete(final LineSettingBean ret) {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否删除？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the id is sent; the list changes once the delete callback reloads it.
                deleteSrv.delete(ret.getId());
            }
        });
        dialog.show();
    }

    /**
     * A null result shows no message at all, and a failed one leaves the list as it is.
     */
    public void delete(CommonRet<EditDeleteComBean> ret) {
        if (ret != null && ret.success) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(true);
            loadData(1);
        } else if (ret != null) {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on returning to this screen, so lines added or edited in NewLineActivity appear.
        // The spinner is set first so that page 1 replaces the old rows.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }


}
