/*
 * Shows an advert page in a web view for three seconds, then opens MainActivity and finishes
 * itself, passing along the incoming "toMain" flag. Service injection is run by hand in onCreate
 * through InjectSrvProcessor. getAdvUsed either shows the advert again or, when the returned value
 * isn't 1, skips straight to MainActivity.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.net.AdvertNet;

public class AdvertActivity extends Activity {
	@InjectSrv(AdvertNet.class)
	private AdvertNet advertNetSrv;
	private final String code = "adv_driver";
	private WebView webview;
	private Boolean toMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advert);
		toMain = getIntent().getBooleanExtra("toMain", false);
		InjectSrvProcessor.process(this);
		initView();
	}

	public void getAdvUsed(CommonRet<Integer> ret) {
		if (ret != null && ret.success) {
			Integer i = ret.data;
			if (i == 1) {
				// display
				initView();
			} else {
				// not display
				Intent intent = new Intent(AdvertActivity.this,
						MainActivity.class);
				intent.putExtra("toMain", toMain);
				startActivity(intent);
				finish();
			}
		}

	}

	private void initView() {
		webview = (WebView) findViewById(R.id.advert_webview);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		webview.loadUrl("https://portal.example/main/adv/adv_driver.jsp");
		// Every link is loaded inside this web view instead of being handed to another app.
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// The timer starts on each initView call, so the handoff to MainActivity happens 3000 ms
		// after the page starts loading, whether or not it has finished.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(AdvertActivity.this,
						MainActivity.class);
				intent.putExtra("toMain", toMain);
				startActivity(intent);
				finish();
			}
		}, 3000);
	}
}
