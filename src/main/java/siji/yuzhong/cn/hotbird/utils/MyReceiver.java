/*
 * Handles JPush broadcasts by action. A registration logs the id, custom messages and incoming
 * notifications both go through processCustomMessage, and an opened notification starts
 * LodingActivity. processCustomMessage parses the message JSON into DiyMsgBean and keeps its
 * content, title and id in fields. It then has BaiduttsService speak the content and posts a
 * system notification whose tap intent comes from openNotification. openNotification reads the
 * message's type to choose the position extra and adds the stored id and title.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.liufan.utils.GsonUtils;
import com.liufan.utils.StringUtils;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.LodingActivity;
import siji.yuzhong.cn.hotbird.bean.DiyMsgBean;
import siji.yuzhong.cn.hotbird.net.App;
import siji.yuzhong.cn.hotbird.service.BaiduttsService;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MYRECEIVER";
    private NotificationManager nm;
    private App app;
    private static final String TYPE_THIS = "type_this";
    private String content;
    private String username;
    private String password;
    private String title;
    private String title1;
    private String content1;
    private String type;
    private String id;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        app=App.getInstance();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            String regisId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            Log.e("PushTrace","注册ID"+regisId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG,"接受到推送下来的自定义消息");
            processCustomMessage(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
           receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("PushTrace", "用户点击打开了通知");
           // This uses the same intent builder as the posted notification's tap action, but starts
           // the activity directly.
           context.startActivity(openNotification(context, bundle));
        } else {

            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //打开通知
    private Intent openNotification(Context context, Bundle bundle) {

        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        try {
            // A null or malformed message, or JSON without type, is caught and leaves type
            // unchanged, which is null on a fresh receiver.
            type=(new JSONObject(msg).getString("type"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        Intent mIntent=new Intent(context, LodingActivity.class);

        //根据判断type来进行穿参
        if ("peihuo".equals(type)) {

            // Only the literal type "peihuo" selects position "4". Anything else, including a
            // failed parse, selects "0".
            mIntent.putExtra("position", "4");

        } else {

            mIntent.putExtra("position", "0");
        }

        //将id和title传入接受方法的界面（首页或者配货界面）
        mIntent.putExtra("id",id);
        mIntent.putExtra("title",title);
        mIntent.putExtra("myReceiver","1");
        // putExtras copies every push extra, and a push extra with the same key replaces the value
        // set above.
        mIntent.putExtras(bundle);
        // This flag is required when starting an activity from a non-activity context such as this
        // receiver.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       return mIntent;
    }

    //接收通知回调
    private void receivingNotification(Context context, Bundle bundle) {
        //在这里进行通知的展示
        processCustomMessage(context,bundle);
    }

    //处理自定义通知

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void processCustomMessage(Context context, Bundle bundle) {

        // Incoming notifications take this same path, so a pushed notification is also reposted
        // locally and spoken.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //取出推送的自定义消息内容
        String json = bundle.getString("cn.jpush.android.MESSAGE");
        //判断不为空
        if (!StringUtils.isEmpty(json)) {
            try {
                //进行json解析
                DiyMsgBean diyMsgBean=GsonUtils.fromJson(json,DiyMsgBean.class);
               content=diyMsgBean.getContent();
               title=diyMsgBean.getTitle();
               id = diyMsgBean.getId();
            } catch (Exception e) {
                // On a parse failure, content, title and id keep any earlier values, and the
                // notification below is still built with them.
                e.printStackTrace();
            }
            //进行自定义通知展示
                Notification.Builder builder=new Notification.Builder(context);
                builder.setContentText(content)
                        .setSmallIcon(R.mipmap.app4)
                        .setContentTitle(title);
                //进行语音播报
                if (content != null) {
                    // Speech runs only for non-null content, which is passed to BaiduttsService
                    // with the speak command.
                    Intent intent = new Intent(context, BaiduttsService.class);
                    intent.putExtra("command", "speak");
                    intent.putExtra("text", content.toString());
                    context.startService(intent);
                }
            //添加点击事件,传入通知的Intent
            Intent mIntent=openNotification(context,bundle);
            // Request code 2 is fixed and FLAG_UPDATE_CURRENT is set, so all these notifications
            // share one PendingIntent whose extras are replaced by the newest message.
            PendingIntent pendingIntent=PendingIntent.getActivity(context,2,mIntent,PendingIntent.FLAG_UPDATE_CURRENT);
           //进行意图传入
            builder.setContentIntent(pendingIntent);
            // Auto-cancel removes the notification once it is tapped. Notification id 1 is reused,
            // so each new message replaces the one shown before. build() needs API 16, which
            // matches the TargetApi annotation.
            builder.setAutoCancel(true);
            //进行状态栏显示
            nm.notify(1,builder.build());

        }
    }
}
