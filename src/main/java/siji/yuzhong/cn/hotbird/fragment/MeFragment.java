/*
 * Builds a driver's profile screen: avatar, name, approval badge, on/off-duty switch, a running
 * count of minutes on duty, and tiles that open other screens. init runs from onViewCreated and
 * again on every unhide. It restarts a background ticker, binds views and click handlers, reads
 * the driver id from SPUtils and requests the profile. query applies a profile response and status
 * applies the reply to a switch tap; both set the duty text, switch, aLong and WORKSTATUS and save
 * the work state to SPUtils. Every minute ThreadShow posts a message to handler, which bumps aLong
 * while WORKSTATUS is "1". onDestroyView interrupts the ticker.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liufan.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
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
import siji.yuzhong.cn.hotbird.activity.SaveUploadingActivity;
import siji.yuzhong.cn.hotbird.activity.SettingActivity;
import siji.yuzhong.cn.hotbird.activity.VideoActivity;
import siji.yuzhong.cn.hotbird.activity.WorkLogActivity;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.DriveInfosBean;
import siji.yuzhong.cn.hotbird.bean.WorkStatus;
import siji.yuzhong.cn.hotbird.net.Driverworkstatus;
import siji.yuzhong.cn.hotbird.net.RenzhengLaterNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;
import siji.yuzhong.cn.hotbird.utils.SPUtils;

@InjectLayout(value = R.layout.fragment_me)
public class MeFragment extends BaseFragment implements View.OnClickListener {
    private TextView name ,work_time,me_states,header_title;
    private ImageView touxiang,touxiang2;
    private LinearLayout xing;
    private RelativeLayout my_info;
    @InjectSrv(RenzhengLaterNet.class)
    private RenzhengLaterNet infosSrv;
    /**
     * Saved from the profile response and handed to the evaluation screen as its "url" extra.
     */
    private String real_pic,approve_state;
    private static final int REQUEST_IMAGE = 0;
    private static final int RESULT_OK = 100;
    /**
     * Static, so one value is shared by every MeFragment instance and outlives view recreation;
     * handler ticks the minute count only while it is "1".
     */
    private static String WORKSTATUS ="1";//1是上班 0是下班
    private PointChoose pointSwitch;
    @InjectSrv(Driverworkstatus.class)
    private Driverworkstatus statusSrv;
    private String driverId;
    private boolean status;
    private String registrationID;
    /**
     * Read from SPUtils key "id_hand"; it decides what query does when the driver is off duty.
     */
    private boolean istype;
    /**
     * Minutes on duty shown in work_time; set from dateDiff and raised by one on each tick.
     */
    private Long aLong=0l;
    /**
     * The running ticker; init replaces it, and onDestroyView stops it and clears it.
     */
    private Thread showThread;
    @Override
    public void lazyinitData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);

    }
    @Override
    public void onDestroyView() {
        if (showThread != null) {
            // The interrupt makes ThreadShow's sleep throw InterruptedException, and run then
            // returns, ending the loop.
            showThread.interrupt();
            showThread = null;
        }
        super.onDestroyView();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Showing the fragment again rebuilds bindings and re-requests the profile from the
            // current view.
            init(getView());
        }
    }
    private void init(View view){
        // Every init call replaces the ticking thread. init runs from onViewCreated and again
        // each time the fragment is unhidden.
        if (showThread != null) {
            showThread.interrupt();
        }
        showThread = new Thread(new ThreadShow());
        showThread.start();
        pointSwitch = (PointChoose) view.findViewById(R.id.mtb);
        istype = SPUtils.getBoolean(getActivity(), "id_hand");
        driverId = SPUtils.getString(getActivity(), "DRIVERID");
        // The switch stays untouchable until status re-enables it, so only one status request is
        // in flight at a time.
        pointSwitch.setMylistener(new PointChoose.onClickListener() {
            @Override
            public void onClick(boolean open) {
                pointSwitch.canTouch(false);
                statusSrv.status(driverId);
                showLoadingDialog("正在切换上班状态...",true,false);
            }
        });
        view.findViewById(R.id.header_left_image).setVisibility(View.GONE);//title left set  not visiable
        TextView header_right_text = (TextView) view.findViewById(R.id.header_right_text);//title text
        header_right_text.setText("设置");
        header_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("1","1");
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
        WindowManager wm = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Screen width minus 2dp, split in three, is used as each tile's minimum height; at 1080px
        // wide, with dip2px returning 6, that gives (1080 - 6) / 3 = 358.
        width = (width - ImageUtils.dip2px(getContext(),2))/3;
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

        // Requests this driver's profile; query below applies a profile response to the views.
        infosSrv.query(driverId);
    }
    public void query(CommonRet<DriveInfosBean> ret) {
        if (ret != null&&ret.success) {
            String url=Hutils.CS(ret.data.getReal_pic());
            if (url.indexOf("http://") >= 0 || url.indexOf("https://") >= 0) {

            } else {
                url = "https://img.example/files/" + url;

            }
            // Shows the placeholder while loading and the error image if loading fails, cropped to
            // fill the avatar view.
            Glide.with(this)
                    .load(url)
                    .error(R.mipmap.img)
                    .placeholder(R.mipmap.jz)//占位图片
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform()
                    .into(touxiang);
            name.setText(ret.data.getDriver_name());
            // Approval states "1" to "4" each pick a badge; any other value leaves the badge as it
            // was.
            if("1".equals(ret.data.getApprove_state())){
                touxiang2.setImageResource(R.mipmap.rz1);
            }else if("2".equals(ret.data.getApprove_state())){
                touxiang2.setImageResource(R.mipmap.rz2);
            }else if("3".equals(ret.data.getApprove_state())){
                touxiang2.setImageResource(R.mipmap.rz3);
            }else if("4".equals(ret.data.getApprove_state())){
                touxiang2.setImageResource(R.mipmap.rz4);
            }
            real_pic=ret.data.getReal_pic();
            WORKSTATUS = ret.data.getWork_state();
            SPUtils.put(getActivity(), "WORK_STATE",WORKSTATUS);
            String tt=ret.data.getWork_state();
            SPUtils.put(getActivity(), "WORK_STATE",tt);
            // On duty: elapsed minutes run from work_start_time to now, both at minute precision,
            // using dateDiff's minute branch because the type is empty; a start of 08:15 and a now
            // of 09:02 on the same day give 47.
            if("1".equals(ret.data.getWork_state())){
                me_states.setText("上班");
                pointSwitch.setOpen(true);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date =  new Date();
                simpleDateFormat.format(date);
                String work_start_time = ret.data.getWork_start_time();
                aLong = dateDiff(work_start_time,simpleDateFormat.format(date),"yyyy-MM-dd HH:mm","");
                work_time.setText(aLong+"分钟");
            }else{
                // Off duty with the "id_hand" flag set: sends the same status request the switch
                // sends and queries the profile again, leaving the duty views as they are.
                if(istype){
                    statusSrv.status(driverId);
                    infosSrv.query(driverId);
                }else {
                    me_states.setText("下班");
                    pointSwitch.setOpen(false);
                    work_time.setText("0分钟");
                }

            }
            SPUtils.put(getActivity(), "DISTRIBE_STATE",ret.data.getDistribe_state());
            SPUtils.put(getActivity(), "APPROVE_STATE",ret.data.getApprove_state());
            return;
        }
    }
    /**
     * Parses both times with the given pattern and splits the millisecond difference into whole
     * days, hours and minutes. hour is the hours left after whole days, plus days times 24. min is
     * the minutes left after whole hours, plus days times 1440. A type of "h", in any case,
     * returns hour; any other type returns min. For a 25-hour gap, day is 1 and hour is 1 + 24 =
     * 25; for a 47-minute gap, min is 47.
     */
    public static Long dateDiff(String startTime, String endTime,
                                 String format, String type) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long diff;

        try {
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            long day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh+day*24;// 计算差多少小时
            long min = diff % nd % nh / nm+day*24*60;// 计算差多少分钟

            if (type.equalsIgnoreCase("h")) {
                return hour;
            } else {
                return min;
            }

        } catch (Exception e) {
            // Any exception, such as a time that does not match the pattern, is printed and yields
            // 0 for either unit.
            e.printStackTrace();
            if (type.equalsIgnoreCase("h")) {
                return 0l;
            } else {
                return 0l;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each known id opens its own screen; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.my_info:
                startActivity(new Intent(getActivity(),MyInfosActivity.class));
                break;
            case R.id.ll_time:
                startActivity(new Intent(getActivity(), WorkLogActivity.class));
                break;
            case R.id.me_renzheng://司机认证
                Intent intent = new Intent(getActivity(), MyTestActivity.class);
                intent.putExtra("no_update","1");
                startActivity(intent);
                break;
            case R.id.me_car_renzheng://车辆认证
                Intent intent2 = new Intent(getActivity(), CarRenzheng.class);
                intent2.putExtra("no_update","1");
                startActivity(intent2);
                break;
            case R.id.me_uploading://司机上传
                startActivity(new Intent(getActivity(), MyUploadingActivity.class));
                break;
            case R.id.me_wallet://我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.me_jifen://司机积分
                startActivity(new Intent(getActivity(), MyJifenActivity.class));
                break;
            case R.id.my_msg://消息列表
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.me_pj://评价
                Intent intent1 = new Intent(getActivity(), MyPingjia.class);
                intent1.putExtra("url",real_pic);
                startActivity(intent1);
                break;
            case R.id.me_reply://意见反馈
                startActivity(new Intent(getActivity(), MyFeedbackAct.class));
                break;
            case R.id.me_article://我的文章
                startActivity(new Intent(getActivity(), InfoArticleMyListAct.class));
                break;
            case R.id.me_sc://我的收藏
                startActivity(new Intent(getActivity(), InfoArticleMyCollectAct.class));
                break;
            case R.id.me_daohang://司机导航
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
    public void status(WorkStatus ret){
        // Ends the loading dialog opened by the switch tap and re-enables the switch, whatever the
        // outcome.
        closeLoading();
        pointSwitch.canTouch(true);
        if(!ret.isSuccess())
        {
            // A failed request toggles the switch once; the duty text, minute count and stored
            // state stay as they were.
            pointSwitch.toggle();
        }
        else
        {
            Map<String, Object> map = ret.getData();
            if(map.get("work_state").toString().equals("1"))
            {
                me_states.setText("上班");
                pointSwitch.setOpen(true);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date =  new Date();
                simpleDateFormat.format(date);
                String work_start_time = map.get("work_start_time").toString();
                aLong = dateDiff(work_start_time,simpleDateFormat.format(date),"yyyy-MM-dd HH:mm","");
                work_time.setText(aLong+"分钟");
                // Updating WORKSTATUS here starts or stops the per-minute ticking in handler.
                WORKSTATUS = "1";
                SPUtils.put(getActivity(), "WORK_STATE","1");
            }
            else
            {
                me_states.setText("下班");
                pointSwitch.setOpen(false);
                work_time.setText("0分钟");
                WORKSTATUS = "0";
                SPUtils.put(getActivity(), "WORK_STATE","0");
            }
        }
    }
    /**
     * A Handler made with no arguments uses the Looper of the thread that built the fragment, so
     * the background ticker can update work_time on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != msg) {
                switch (msg.what) {
                    // 1 is the only code ThreadShow sends; anything else is ignored.
                    case 1:
                        if("1".equals(WORKSTATUS)){
                            // aLong is incremented before the text is appended, so 42
                            // displays as "43分钟".
                            work_time.setText(++aLong+"分钟");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    // 每分钟通知一次界面刷新上班时长
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            // The loop ends only through an interrupt; other exceptions are printed and the
            // ticking goes on.
            while (true) {
                try {
                    // The first tick comes a full minute after start, and since init restarts the
                    // thread on each unhide, the minute count restarts then too.
                    Thread.sleep(1000*60);
                    Message msg=new Message();
                    msg.what=1;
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
