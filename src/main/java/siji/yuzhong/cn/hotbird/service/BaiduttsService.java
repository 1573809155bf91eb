package siji.yuzhong.cn.hotbird.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's voice. Started with the extras command="speak" and text, it speaks the text in
 * Chinese through the system TextToSpeech; an intent without a command only makes sure the
 * engine is started. Texts that arrive before the engine is ready are spoken once it is; if it
 * fails to start they are dropped.
 */
public class BaiduttsService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    private boolean ready = false;
    private final List<String> pending = new ArrayList<String>();

    @Override
    public void onCreate() {
        super.onCreate();
        tts = new TextToSpeech(getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            ready = true;
            for (String text : pending) {
                speak(text);
            }
        }
        pending.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String command = intent == null ? null : intent.getStringExtra("command");
        if ("speak".equals(command)) {
            String text = intent.getStringExtra("text");
            if (!TextUtils.isEmpty(text)) {
                if (ready) {
                    speak(text);
                } else {
                    pending.add(text);
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Queued after whatever is being spoken.
     */
    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
