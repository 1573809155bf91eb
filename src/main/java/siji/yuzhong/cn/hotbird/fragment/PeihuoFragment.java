/*
 * Drives the distribution (配货) tab: a start control and, once distribution is running, a paged
 * pull-to-refresh list of the driver's lines with add, open and long-press delete actions. The
 * on/off state is kept in preferences under DISTRIBE_STATE, and onResume passes it to changeView,
 * which rebuilds the layout from it. changeStatus flips the stored state after the status request
 * returns success. Driver id and approval state also come from preferences, and approval values 1,
 * 4 or 2 put the start area into canTouch(false). The public methods changeStatus, delete and
 * query take the result beans of the status, delete and list requests and update the views and the
 * adapter.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liufan.utils.ImageUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.AddLineActivity;
import siji.yuzhong.cn.hotbird.activity.GoodsResource;
import siji.yuzhong.cn.hotbird.adapter.PeiHuoAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.EditDeleteComBean;
import siji.yuzhong.cn.hotbird.bean.LineSettingBean;
import siji.yuzhong.cn.hotbird.bean.StatusPeihuoBean;
import siji.yuzhong.cn.hotbird.net.DeletePeihuoline;
import siji.yuzhong.cn.hotbird.net.DriverPeihuoStatus;
import siji.yuzhong.cn.hotbird.net.LineListNet;
import siji.yuzhong.cn.hotbird.utils.EmptyViewUtils;
import siji.yuzhong.cn.hotbird.utils.ExLinearLayout;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 配货的fragment页
 */

public class PeihuoFragment extends BaseFragment implements View.OnClickListener {

    @InjectSrv(LineListNet.class)
    private LineListNet listSrv;

    /**
     * Created only once in initData because of the null check there, so it survives the view being
     * rebuilt; holds the LineSettingBean rows shown in lv.
     */
    private PeiHuoAdapter mAdapter;

    /**
     * Re-read from the DRIVERID preference in init, onHiddenChanged and onResume, and sent with
     * every status and list request.
     */
    private String driverId;

    //总布局
    private View peiHuoView;

    private LinearLayout viewById;

    //配货开始按钮布局
    private ExLinearLayout innerContainer;

    /**
     * Label under the start control; init, onHiddenChanged and onResume rewrite it according to
     * the approval state.
     */
    private TextView peihuo_text;
    /**
     * 线路列表
     */
    private ListView lv;


    @InjectSrv(DriverPeihuoStatus.class)
    private DriverPeihuoStatus statusSrv;

    //配货停止布局
    private ExLinearLayout innerContainer1;

    /**
     * Sends the delete for the line id that the long-press handler stored in id.
     */
    @InjectSrv(DeletePeihuoline.class)
    private DeletePeihuoline deleteSrv;
    //背景
    private RelativeLayout rl_bg1;
    /**
     * Shown only in the running state, together with innerContainer1 and header_right_text1.
     */
    private RelativeLayout rl_bg2;

    //添加按钮
    private TextView header_right_text;

    private ImageView image_anniu;

    //配货标题
    private TextView fahuoTitle;

    //popWindow 里的tv_delete删除
    private TextView tv_delete;

    //下拉刷新加载更多的监听第三方布局
    private ExSwipeRefreshLayout refreshLayout;

    private ListView listView;

    //popWindow布局
    private PopupWindow popupWindow;

    /**
     * Header button that opens AddLineActivity; it is visible and gets its click listener only in
     * the running state.
     */
    private LinearLayout header_right_text1;

    //长按的item的位置
    int posi1;

    /**
     * Pause button; its click asks for confirmation before sending the status toggle.
     */
    private ImageView iv_2;

    /**
     * Shows or hides the empty placeholder after each list result in query.
     */
    EmptyViewUtils eu;

    private AlertDialog.Builder builder;

    private Bundle bundle;

    /**
     * Line id of the most recently long-pressed row, paired with posi1; both are read only when
     * tv_delete is tapped.
     */
    private String id;

    private String shipperId;

    private View popView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in peiHuoView because every lookup in init, initView and initData searches this
        // tree rather than the view argument.
        peiHuoView = inflater.inflate(R.layout.fragment_peihuo, null);
        return peiHuoView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init injects the services and reads preferences, initView wires the
        // buttons, and initData creates refreshLayout and the adapter, which changeView and
        // changeStatus later use.
        init();
        initView();
        initData();
    }

    @Override
    public void lazyinitData() {

    }

    private void init() {
        // Must run first so that statusSrv, listSrv and deleteSrv are non-null before any click or
        // load.
        InjectSrvProcessor.process(this);
        eu = new EmptyViewUtils(this);
        innerContainer = (ExLinearLayout) peiHuoView.findViewById(R.id.innerContainer);
        innerContainer1 = (ExLinearLayout) peiHuoView.findViewById(R.id.innerContainer1);
        peiHuoView.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        fahuoTitle = (TextView) peiHuoView.findViewById(R.id.header_text);
        fahuoTitle.setText("配货");
        header_right_text1 = (LinearLayout) peiHuoView.findViewById(R.id.header_right_text1);
        header_right_text1.setVisibility(View.GONE);
        header_right_text = (TextView) peiHuoView.findViewById(R.id.header_right_text);
        header_right_text.setText("添加线路");

        driverId = SPUtils.getString(getActivity().getApplicationContext(), "DRIVERID");
        Log.e("PeihuoFragment", driverId);
        viewById = (LinearLayout) peiHuoView.findViewById(R.id.ll);

        peihuo_text = (TextView) peiHuoView.findViewById(R.id.peihuo_text);
        String approve_state = SPUtils.getString(getActivity(), "APPROVE_STATE");
        // Approval values 1, 4 and 2 block distribution: the start area stops taking touches and
        // the label says it cannot start. Any other value, or null, leaves the area as it is.
        if ("1".equals(approve_state) || "4".equals(approve_state) || "2".equals(approve_state)) {
            ToastUtils.s("您尚未认证成功，请前去认证！");
            innerContainer.canTouch(false);
            peihuo_text.setText("未成功，无法配货");
        }
    }

    private void initView() {
         image_anniu = (ImageView) peiHuoView.findViewById(R.id.image_anniu);

        /**
         * 开始配货
         */
        image_anniu.setOnClickListener(this);

        rl_bg1 = (RelativeLayout) peiHuoView.findViewById(R.id.rl_bg1);
         rl_bg2 = (RelativeLayout) peiHuoView.findViewById(R.id.rl_bg2);

        /**
         * 暂停配货按钮
         */
        iv_2 = (ImageView) peiHuoView.findViewById(R.id.iv_2);
         iv_2.setOnClickListener(this);
        // If preferences already say 1, switch to the running layout at once. No list load happens
        // here because refreshLayout is only set up later, in initData.
        if (SPUtils.getString(getContext(), "DISTRIBE_STATE").equals("1")&&image_anniu!=null) {
            innerContainer1.setVisibility(View.VISIBLE);
            rl_bg2.setVisibility(View.VISIBLE);
            header_right_text1.setVisibility(View.VISIBLE);
            header_right_text1.setOnClickListener(this);
            innerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles every click registered with this fragment: start, pause, the popup's delete
        // entry and the add-line header button.
        switch (v.getId()) {
            case R.id.image_anniu:
                // Start only sends the toggle request; the layout changes later, when changeStatus
                // receives a successful result.
                statusSrv.changeStatus(driverId);
                break;
            case R.id.iv_2:
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否暂停配货？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the same toggle request as the start button; changeStatus decides
                        // the new layout from the stored state.
                        statusSrv.changeStatus(driverId);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();

                // The title view exists only after show() builds the dialog window, so the colour
                // change has to come after it.
                alertDialog.show();
                TextView alerTitle = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
                alerTitle.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.orange));

                break;

            case R.id.tv_delete:
                // The row is removed from the adapter at once, using the position saved on
                // long-press; delete() later only reports the outcome with a toast.
                deleteSrv.delete(id);
                mAdapter.removeItem(posi1);
                popupWindow.dismiss();
                break;

            case R.id.header_right_text1:
                startActivity(new Intent(getActivity(), AddLineActivity.class));
                break;
        }
    }

    public void changeStatus(StatusPeihuoBean ret) {
        // A null or failed result leaves both the stored state and the layout unchanged.
        if (ret == null || !ret.isSuccess())
            return;
        // Toggles on the stored value: 1 becomes 0 and shows the start layout, while anything else
        // becomes 1 and shows the running layout with a load of the first page.
        if ("1".equals(SPUtils.getString(getContext(), "DISTRIBE_STATE"))) {
            innerContainer1.setVisibility(View.GONE);
            rl_bg2.setVisibility(View.GONE);
            header_right_text1.setVisibility(View.GONE);
            innerContainer.setVisibility(View.VISIBLE);
            SPUtils.put(getContext(), "DISTRIBE_STATE", "0");
        } else {
            //开始配货
            innerContainer1.setVisibility(View.VISIBLE);
            rl_bg2.setVisibility(View.VISIBLE);
            header_right_text1.setVisibility(View.VISIBLE);
            header_right_text1.setOnClickListener(this);
            // The spinner is turned on before loadData(1) because query passes
            // refreshLayout.isRefreshing() to the adapter when the result arrives.
            refreshLayout.setRefreshing(true);
            loadData(1);
            innerContainer.setVisibility(View.GONE);
            SPUtils.put(getContext(), "DISTRIBE_STATE", "1");
        }
    }

    /**
     * Only the exact string 0 selects the stopped layout; 1, null or any other value shows the
     * running layout and reloads page 1. Unlike changeStatus, it writes nothing to preferences.
     */
    public void changeView(String distribe_state) {
        if ("0".equals(distribe_state)) {
            innerContainer.setVisibility(View.VISIBLE);
            innerContainer1.setVisibility(View.GONE);
            rl_bg2.setVisibility(View.GONE);
            header_right_text1.setVisibility(View.GONE);
        } else {
            //开始配货
            innerContainer1.setVisibility(View.VISIBLE);
            rl_bg2.setVisibility(View.VISIBLE);
            header_right_text1.setVisibility(View.VISIBLE);
            header_right_text1.setOnClickListener(this);
            innerContainer.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
            loadData(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the tab becomes visible again and re-reads the driver id and approval state
        // from preferences.
        if (!hidden) {
            driverId = SPUtils.getString(getContext(), "DRIVERID");
            String approve_state = SPUtils.getString(getContext(), "APPROVE_STATE");
            if ("1".equals(approve_state) || "4".equals(approve_state) || "2".equals(approve_state)) {
                //认证失败或尚未认证
                ToastUtils.s("认证失败或尚未认证，请前去认证");
                String distribe_state = SPUtils.getString(getContext(), "DISTRIBE_STATE");
                // Only the blocked branch re-syncs the layout from DISTRIBE_STATE here; the other
                // branch just re-enables the start area and resets the label.
                changeView(distribe_state);
                innerContainer.canTouch(false);
                peihuo_text.setText("未认证，无法配货");
            } else {
                innerContainer.canTouch(true);
                peihuo_text.setText("未启动配货");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        driverId = SPUtils.getString(getContext(), "DRIVERID");
        String approve_state = SPUtils.getString(getContext(), "APPROVE_STATE");
        String distribe_state = SPUtils.getString(getContext(), "DISTRIBE_STATE");
        // changeView runs on every resume before the approval check, so a running state triggers a
        // page-1 reload each time the fragment resumes.
        changeView(distribe_state);
        if ("1".equals(approve_state) || "4".equals(approve_state) || "2".equals(approve_state)) {
            //认证失败或尚未认证
            ToastUtils.s("认证失败或尚未认证，请前去认证");
            innerContainer.canTouch(false);
            peihuo_text.setText("未认证，无法配货");
        } else {
            innerContainer.canTouch(true);
            peihuo_text.setText("未启动配货");
        }
    }


    private void initData() {
        lv = (ListView) peiHuoView.findViewById(android.R.id.list);
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout = (ExSwipeRefreshLayout) peiHuoView.findViewById(R.id.refreshLayout);
        // Ties the refresh layout to this list; the listeners below send pull-down to page 1 and
        // load-more to the page number the layout supplies.
        refreshLayout.setup(lv);
        lv.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));

        lv.setDividerHeight(ImageUtils.dip2px(getActivity(), 1));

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
            mAdapter = new PeiHuoAdapter(getActivity());
        }
        //用户配货
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row opens GoodsResource with the line's id under the extra key item.
                LineSettingBean item = (LineSettingBean) mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), GoodsResource.class);
                intent.putExtra("item", item.getId());
                startActivity(intent);
            }
        });

        //用户删除线路
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LineSettingBean item = (LineSettingBean) mAdapter.getItem(position);
                // The popup appears before posi1 and id are updated, but those fields are read
                // only when tv_delete is clicked, after this handler has returned.
                showDialog(view, item.getId());
                posi1 = position;
                PeihuoFragment.this.id = item.getId();
                // Returning true consumes the long press, so the item click listener does not fire
                // as well.
                return true;
            }
        });

        lv.setAdapter(mAdapter);
    }

    private void showDialog(final View view, String id) {
        // The popup and its delete view are built once and then reused; tv_delete's click goes to
        // this fragment's onClick.
        if (popupWindow == null) {
            popView = LayoutInflater.from(getContext()).inflate(R.layout.qqdelete, null);
            tv_delete = (TextView) popView.findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(this);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopAnimStyle);
            popupWindow.setOutsideTouchable(true);
            // A background drawable together with setOutsideTouchable(true) lets a touch outside
            // the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // 删除按钮尚未测量时使用默认尺寸，弹窗居中显示在item上方
        int deleteHeight;
        int deleteWidth;
        if (tv_delete.getHeight() == 0)
            deleteHeight = 80;
        else deleteHeight = tv_delete.getHeight();
        if (tv_delete.getWidth() == 0)
            deleteWidth = 132;
        else deleteWidth = tv_delete.getWidth();
        // Example: on the first show, with the delete view unmeasured and an item 720 px wide and
        // 100 px tall, x = (720 - 132) / 2 = 294 and y = -100 - 80 = -180. The popup therefore
        // sits centred just above the item's top edge.
        popupWindow.showAsDropDown(view, (view.getWidth() - deleteWidth) / 2, -view.getHeight() - deleteHeight);
    }

    public void delete(CommonRet<EditDeleteComBean> ret) {
        // Only reports the outcome: success shows a fixed toast, failure shows the server's text,
        // and a null result shows nothing, because the row was already removed in onClick.
        if (ret != null && ret.success) {
            ToastUtils.s(getContext(), "删除成功");
        } else if (ret != null) {
            ToastUtils.s(getContext(), ret.text);
        }
    }

    /**
     * 加载数据
     *
     * @param pageNo 页码
     */
    private void loadData(int pageNo) {
        // Every request uses the stored driver id and the layout's page size. Page 1 comes from a
        // refresh or a status change, and higher pages come from load-more.
        listSrv.query(driverId, "1", refreshLayout.getPageSize(), pageNo);
    }

    public void query(CommonRet<List<LineSettingBean>> ret) {
        if (ret != null && ret.success) {
            // 记录刷新之前
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // Load-more stays on only if this load added rows and the new total is a whole
                // multiple of the page size. With a page size of 10, growing from 10 to 20 rows
                // keeps it on, while growing to 14 ends it with 没有更多数据.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Also runs for null or failed results, so an empty adapter always shows the placeholder.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("您还没有相关的数据");
            eu.show();
        } else eu.hide();
        // Stops the spinner whatever the result was.
        refreshLayout.setRefreshing(false);
    }
}
