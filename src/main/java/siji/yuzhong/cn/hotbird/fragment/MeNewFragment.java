/*
 * Runs the driver's personal-centre screen: the profile picture, name and approval badge, order
 * counts, an on/off-duty switch with a running count of minutes on duty, and buttons plus a grid
 * menu that open other activities. Each time the view is created or shown again, init() binds the
 * views, starts one ticker thread and asks infosSrv for the profile; query(CommonRet) applies that
 * profile and status(WorkStatus) applies the result of a duty switch. Both write the static
 * WORKSTATUS, the "WORK_STATE" preference and aLong. ThreadShow posts a message every minute, and
 * the handler adds one to aLong while on duty. onDestroyView stops the thread and drops pending
 * ticks.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liufan.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.CarRenzheng;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyCollectAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyListAct;
import siji.yuzhong.cn.hotbird.activity.MsgListActivity;
import siji.yuzhong.cn.hotbird.activity.MyFeedbackAct;
import siji.yuzhong.cn.hotbird.activity.MyInfosActivity;
import siji.yuzhong.cn.hotbird.activity.MyJifenActivity;
import siji.yuzhong.cn.hotbird.activity.MyPingjia;
import siji.yuzhong.cn.hotbird.activity.MyTestActivity;
import siji.yuzhong.cn.hotbird.activity.MyUploadingActivity;
import siji.yuzhong.cn.hotbird.activity.MyWalletActivity;
import siji.yuzhong.cn.hotbird.activity.NaviMapSelectActivity;
import siji.yuzhong.cn.hotbird.activity.PointChoose;
import siji.yuzhong.cn.hotbird.activity.QueryTruckLocationAct;
import siji.yuzhong.cn.hotbird.activity.SaveUploadingActivity;
import siji.yuzhong.cn.hotbird.activity.SettingActivity;
import siji.yuzhong.cn.hotbird.activity.VideoActivity;
import siji.yuzhong.cn.hotbird.activity.WorkLogActivity;
import siji.yuzhong.cn.hotbird.adapter.FlowMeLayoutAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriveInfosBean;
import siji.yuzhong.cn.hotbird.bean.MenuBean;
import siji.yuzhong.cn.hotbird.bean.WorkStatus;
import siji.yuzhong.cn.hotbird.net.Driverworkstatus;
import siji.yuzhong.cn.hotbird.net.RenzhengLaterNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

@InjectLayout(R.layout.fragment_me_new)
public class MeNewFragment extends BaseFragment implements View.OnClickListener {


    private static final int REQUEST_IMAGE = 0;
    private static final int RESULT_OK = 100;
    /**
     * Static, so every instance of this fragment shares it. "1" means on duty; query() and status()
     * overwrite it and the handler's minute tick reads it.
     */
    private static String WORKSTATUS = "1";
    TextView receive_number;
    TextView finish_number;
    TextView nofinish_number;
    private RelativeLayout my_info;
    private TextView me_states;
    private TextView work_time;
    /**
     * Loaded from the "id_hand" preference in init(); while true, an off-duty profile in query()
     * triggers one automatic duty switch.
     */
    private boolean istype;
    /**
     * Read from the "DRIVERID" preference in init() and sent with every profile query and status
     * switch.
     */
    private String driverId;
    private ImageView touxiang;

    private String registrationID;
    private TextView name;
    private ImageView touxiang2;
    private LinearLayout xing;
    private GridView menuList;
    private FlowMeLayoutAdapter flowMeLayoutAdapter;
    /**
     * Raw picture path from the last successful profile, before any base prefix is added; passed
     * as the "url" extra to MyPingjia.
     */
    private String real_pic;
    /**
     * Duty switch; its listener sends the status request, and status() re-enables touch and sets
     * its final position.
     */
    private PointChoose mtb;
    private String approve_state;
    private TextView header_title;

    /**
     * Injected through the annotation; init() and query() call query(driverId) on it.
     */
    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet infosSrv;

    /**
     * Injected like infosSrv; status(driverId) is sent from the switch listener and from the
     * automatic switch in query().
     */
    @InjectSrv(Driverworkstatus.class)
    private Driverworkstatus statusSrv;
    private boolean status;
    /**
     * At most one ticker per view: init() starts one only while this is null, and onDestroyView
     * interrupts it and sets it back to null.
     */
    private Thread showThread;

    /**
     * Fixed-size list of thirteen entries; a tap on a grid cell starts the activity class held by
     * that entry.
     */
    private List<MenuBean> allMenu = Arrays.asList(new MenuBean[]{
            new MenuBean(MyTestActivity.class, "司机认证", R.mipmap.my_icon1, ""),
            new MenuBean(CarRenzheng.class, "我的车辆", R.mipmap.my_icon2, ""),
            new MenuBean(NaviMapSelectActivity.class, "导航", R.mipmap.my_icon17, ""),
            new MenuBean(MyUploadingActivity.class, "异常上报", R.mipmap.my_icon18, ""),
            new MenuBean(MyPingjia.class, "我的评价", R.mipmap.my_icon7, ""),
            new MenuBean(InfoArticleMyCollectAct.class, "我的收藏", R.mipmap.my_icon8, ""),
            new MenuBean(MyJifenActivity.class, "我的积分", R.mipmap.my_icon10, ""),
            new MenuBean(MyWalletActivity.class, "我的钱包", R.mipmap.my_icon9, ""),
            new MenuBean(MsgListActivity.class, "我的消息", R.mipmap.my_icon19, ""),
            new MenuBean(InfoArticleMyListAct.class, "我的资讯", R.mipmap.my_icon20, ""),
            new MenuBean(MyFeedbackAct.class, "我的反馈", R.mipmap.my_icon21, ""),
            new MenuBean(VideoActivity.class, "安全教育", R.mipmap.my_icon22, ""),
            new MenuBean(QueryTruckLocationAct.class, "货车定位", R.mipmap.my_icon2, "")});

    /**
     * Left empty; loading happens in init(), which runs from onViewCreated and onHiddenChanged.
     */
    @Override
    public void lazyinitData() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again rebinds the views and re-queries the profile, so names,
            // counts and duty state refresh.
            init(getView());
        }
    }

    @Override
    public void onDestroyView() {
        // Interrupting ends ThreadShow's sleep and its loop, and removing what == 1 drops ticks
        // already queued, so no tick writes to work_time after the view is gone.
        if (showThread != null) {
            showThread.interrupt();
            showThread = null;
        }
        handler.removeMessages(1);
        super.onDestroyView();
    }

    /**
     * Must run after the view exists, since every lookup goes through view.findViewById; the
     * profile request is sent before the adapter is set, so its result may arrive after init()
     * returns.
     */
    private void init(View view) {
        // The null check keeps repeated init() calls from onHiddenChanged from starting a second
        // ticker.
        if (showThread == null) {
            showThread = new Thread(new ThreadShow());
            showThread.start();
        }
        mtb = (PointChoose) view.findViewById(R.id.mtb);
        istype = SPUtils.getBoolean(getActivity(), "id_hand");
        driverId = SPUtils.getString(getActivity(), "DRIVERID");
        mtb.setMylistener(new PointChoose.onClickListener() {
            @Override
            public void onClick(boolean open) {
                // Touch stays off and the loading dialog stays up until status() receives the
                // reply, so a second tap cannot send another request meanwhile.
                mtb.canTouch(false);
                statusSrv.status(driverId);
                showLoadingDialog("正在切换上班状态...", true, false);
            }
        });
        view.findViewById(R.id.header_left_image).setVisibility(View.GONE);
        TextView header_right_text = (TextView) view.findViewById(R.id.header_right_text);
        header_right_text.setText("设置");
        header_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("1", "1");
                startActivity(intent);
            }
        });
        header_title = (TextView) view.findViewById(R.id.header_text);
        header_title.setText("个人中心");
        view.findViewById(R.id.my_info).setOnClickListener(this);
        name = (TextView) view.findViewById(R.id.me_name);
        xing = (LinearLayout) view.findViewById(R.id.xing);
        view.findViewById(R.id.ll_time).setOnClickListener(this);
        me_states = (TextView) view.findViewById(R.id.me_states);
        touxiang = (ImageView) view.findViewById(R.id.me_touxiang);
        touxiang2 = (ImageView) view.findViewById(R.id.me_touxiang2);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // A third of the screen width less two dp, used as the minimum height of four cells; for
        // example a 1080 px screen where 2 dp is 6 px gives (1080 - 6) / 3 = 358 px.
        width = (width - ImageUtils.dip2px(getContext(), 2)) / 3;

        view.findViewById(R.id.me_renzheng).setOnClickListener(this);
        view.findViewById(R.id.ll_one).setMinimumHeight(width);
        view.findViewById(R.id.ll_two).setMinimumHeight(width);
        view.findViewById(R.id.ll_three).setMinimumHeight(width);
        view.findViewById(R.id.ll_five).setMinimumHeight(width);
        view.findViewById(R.id.me_car_renzheng).setOnClickListener(this);
        view.findViewById(R.id.me_jifen).setOnClickListener(this);
        view.findViewById(R.id.me_wallet).setOnClickListener(this);
        view.findViewById(R.id.save_uploading).setOnClickListener(this);
        view.findViewById(R.id.me_pj).setOnClickListener(this);
        view.findViewById(R.id.my_msg).setOnClickListener(this);
        view.findViewById(R.id.me_uploading).setOnClickListener(this);
        view.findViewById(R.id.safe_infos).setOnClickListener(this);
        view.findViewById(R.id.me_daohang).setOnClickListener(this);
        view.findViewById(R.id.me_reply).setOnClickListener(this);
        view.findViewById(R.id.me_article).setOnClickListener(this);
        view.findViewById(R.id.me_sc).setOnClickListener(this);
        work_time = (TextView) view.findViewById(R.id.work_time);

        receive_number = (TextView) view.findViewById(R.id.receive_number);
        finish_number = (TextView) view.findViewById(R.id.finish_number);
        nofinish_number = (TextView) view.findViewById(R.id.nofinish_number);

        infosSrv.query(driverId);
        menuList = (GridView) view.findViewById(R.id.menuList);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries whose action is null are ignored; MyPingjia gets the same "url" extra as
                // the me_pj button.
                MenuBean item = (MenuBean) flowMeLayoutAdapter.getItem(position);
                if (item.getAction() != null) {
                    Intent intent = new Intent(getActivity(), item.getAction());
                    if (item.getAction() == MyPingjia.class) intent.putExtra("url", real_pic);
                    startActivity(intent);
                }
            }
        });

        // The adapter is built once and kept across init() calls, then attached to the GridView
        // found in the current view.
        if (flowMeLayoutAdapter == null)
            flowMeLayoutAdapter = new FlowMeLayoutAdapter(getContext());
        menuList.setAdapter(flowMeLayoutAdapter);
        meInfos();
    }


    /**
     * Returns a new ArrayList holding every entry of allMenu in its order, separate from the
     * fixed-size list built by Arrays.asList.
     */
    private List<MenuBean> filterMenu(String type) {
        List<MenuBean> menuList = new ArrayList<>();
        for (MenuBean menuBean : allMenu) {
            menuList.add(menuBean);
        }
        return menuList;
    }

    public void meInfos() {
        // Four columns are set before the data source is given to the adapter.
        flowMeLayoutAdapter.setNumColumn(getActivity(), 4);
        flowMeLayoutAdapter.setDataSource(filterMenu("1"));
    }

    /**
     * Does nothing when the result is null or not successful, so the screen keeps its earlier
     * values.
     */
    public void query(CommonRet<DriveInfosBean> ret) {
        if (ret != null && ret.success) {
            String url = Hutils.CS(ret.data.getReal_pic());
            if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
                url = "https://api.example/app/" + url;
            }


            // Shows the placeholder while loading and the error image if the load fails, cropped
            // to fill the avatar view.
            Glide.with(this)
                    .load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform()
                    .into(touxiang);

            name.setText(ret.data.getDriver_name());
            // Approval states "1" to "4" choose the badge; any other value leaves the badge as it
            // was.
            if ("1".equals(ret.data.getApprove_state())) {
                touxiang2.setImageResource(R.mipmap.rz1);
            } else if ("2".equals(ret.data.getApprove_state())) {
                touxiang2.setImageResource(R.mipmap.rz2);
            } else if ("3".equals(ret.data.getApprove_state())) {
                touxiang2.setImageResource(R.mipmap.rz3);
            } else if ("4".equals(ret.data.getApprove_state())) {
                touxiang2.setImageResource(R.mipmap.rz4);
            }
            real_pic = ret.data.getReal_pic();
            WORKSTATUS = ret.data.getWork_state();
            SPUtils.put(getActivity(), "WORK_STATE", WORKSTATUS);

            String tt = ret.data.getWork_state();
            SPUtils.put(getActivity(), "WORK_STATE", tt);
            // On duty: minutes since work_start_time are computed by dateDiff and kept in aLong,
            // so the handler's ticks continue from that count.
            if ("1".equals(ret.data.getWork_state())) {
                me_states.setText("上班");
                mtb.setOpen(true);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date();
                String endTime = df.format(date);
                String work_start_time = ret.data.getWork_start_time();
                aLong = dateDiff(work_start_time, df.format(date), "yyyy-MM-dd HH:mm", "");
                work_time.setText(aLong + "分钟");
            } else if (istype) {
                // The automatic switch after a password login happens once.
                istype = false;
                SPUtils.put(getActivity(), "id_hand", false);
                statusSrv.status(driverId);
                infosSrv.query(driverId);
            } else {
                me_states.setText("下班");
                mtb.setOpen(false);
                work_time.setText("0分钟");
            }

            // Distribution and approval states are stored under their own preference keys with
            // each successful profile.
            SPUtils.put(getActivity(), "DISTRIBE_STATE", ret.data.getDistribe_state());
            SPUtils.put(getActivity(), "APPROVE_STATE", ret.data.getApprove_state());
            // Counts pass through Hutils.CS before display, as the picture path does.
            receive_number.setText(Hutils.CS(ret.data.getReceive_count()));
            finish_number.setText(Hutils.CS(ret.data.getSign_count()));
            nofinish_number.setText(Hutils.CS(ret.data.getNosign_count()));
        }
    }

    /**
     * Minutes on duty shown in work_time; query() and status() set it from dateDiff, and the
     * handler adds one per tick.
     */
    private Long aLong = 0l;



    /**
     * Parses both times with the given format and returns total hours when unit is "h" (any case),
     * else total minutes; callers here pass "" and get minutes. For example start 08:15 and end
     * 10:05 on the same day differ by 6,600,000 ms: day 0, hour 1, min 50 + 60 = 110. An
     * unparsable start or end time is caught and gives 0, and an end before the start gives a
     * negative result.
     */
    public static Long dateDiff(String startTime, String endTime,
                                String format, String unit) {

        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Milliseconds in a day, an hour and a minute.
        long nd = 1000 * 24 * 60 * 60;

        long nh = 1000 * 60 * 60;

        long nm = 1000 * 60;

        long hour = 0;

        long min = 0;
        try {
            long diff = sd.parse(endTime).getTime()
                    - sd.parse(startTime).getTime();

            long day = diff / nd;

            // Whole days are added back as 24 hours each, so hour counts all hours, not the hour
            // of the day.
            hour = diff % nd / nh + day * 24;

            // Likewise min counts all minutes, built from the leftover minutes plus hour * 60.
            min = diff % nd % nh / nm + hour * 60;

            return unit.equalsIgnoreCase("h") ? hour : min;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit.equalsIgnoreCase("h") ? hour : min;
    }

    /**
     * Each fixed button opens its activity; the two certification buttons add "no_update" = "1",
     * me_pj adds real_pic, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.my_info:
                startActivity(new Intent(getActivity(), MyInfosActivity.class));
                break;
            case R.id.ll_time:
                startActivity(new Intent(getActivity(), WorkLogActivity.class));
                break;
            case R.id.me_renzheng:
                Intent intent = new Intent(getActivity(), MyTestActivity.class);
                intent.putExtra("no_update", "1");
                startActivity(intent);
                break;
            case R.id.me_car_renzheng:
                Intent intent2 = new Intent(getActivity(), CarRenzheng.class);
                intent2.putExtra("no_update", "1");
                startActivity(intent2);
                break;
            case R.id.me_uploading:
                startActivity(new Intent(getActivity(), MyUploadingActivity.class));
                break;
            case R.id.me_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.me_jifen:
                startActivity(new Intent(getActivity(), MyJifenActivity.class));
                break;
            case R.id.my_msg:
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.me_pj:
                Intent intent1 = new Intent(getActivity(), MyPingjia.class);
                intent1.putExtra("url", real_pic);
                startActivity(intent1);
                break;
            case R.id.me_reply:
                startActivity(new Intent(getActivity(), MyFeedbackAct.class));
                break;
            case R.id.me_article:
                startActivity(new Intent(getActivity(), InfoArticleMyListAct.class));
                break;
            case R.id.me_sc:
                startActivity(new Intent(getActivity(), InfoArticleMyCollectAct.class));
                break;
            case R.id.me_daohang:
                startActivity(new Intent(getActivity(), NaviMapSelectActivity.class));
                break;
            case R.id.safe_infos:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
            case R.id.save_uploading:
                startActivity(new Intent(getActivity(), SaveUploadingActivity.class));
                break;

        }
    }

    /**
     * Runs when a duty switch reply arrives; the loading dialog is closed and the switch is
     * re-enabled first, whatever the outcome.
     */
    public void status(WorkStatus ret) {
        closeLoading();
        mtb.canTouch(true);
        // On a null or failed result the switch is toggled and the labels, preference and
        // WORKSTATUS are left unchanged.
        if (ret == null || !ret.isSuccess()) {
            mtb.toggle();
        } else {
            Map<String, Object> map = ret.getData();
            // The reply's "work_state" and "work_start_time" values are read through toString();
            // "1" means on duty.
            if (map.get("work_state").toString().equals("1")) {
                me_states.setText("上班");
                mtb.setOpen(true);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date();
                String endTime = df.format(date);
                String work_start_time = map.get("work_start_time").toString();
                aLong = dateDiff(work_start_time, df.format(date), "yyyy-MM-dd HH:mm", "");
                work_time.setText(aLong + "分钟");
                // The preference and the static WORKSTATUS are kept in step, so the handler ticks
                // only while on duty.
                SPUtils.put(getActivity(), "WORK_STATE", "1");
                WORKSTATUS = "1";
            } else {
                me_states.setText("下班");
                mtb.setOpen(false);
                work_time.setText("0分钟");
                SPUtils.put(getActivity(), "WORK_STATE", "0");
                WORKSTATUS = "0";
            }
        }
    }

    /**
     * Created with no Looper argument, so messages run on the thread that built the fragment,
     * where the views may be updated. It advances aLong by one minute and writes it, and only
     * while WORKSTATUS is "1".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && "1".equals(WORKSTATUS)) {
                aLong = aLong + 1;
                // Ticks that come while off duty are dropped and aLong is not reset; the next
                // switch to on duty recomputes it.
                work_time.setText(aLong + "分钟");
            }
        }

    };

    /**
     * Posts what == 1 to handler every 60 seconds. An interrupted sleep ends the loop.
     */
    class ThreadShow implements Runnable {

        @Override
        public void run() {
            while (true) {
                try {
                    // The first tick comes a full minute after the thread starts, not at the next
                    // minute of work_start_time.
                    Thread.sleep(1000 * 60);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



}
