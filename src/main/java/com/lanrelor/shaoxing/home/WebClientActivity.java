/*
 * Picks both the title and the URL from one flag: "type" 1 means the about page, and every other
 * value, a missing extra included, the service page.
 */
package com.lanrelor.shaoxing.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

/**
 * Shows a web page chosen by "type": 0 the service terms, 1 the about page.
 */
public class WebClientActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_web);
		boolean about = getIntent().getIntExtra("type", 0) == 1;
		new HeaderView(this).setTitle(about ? R.string.web_about : R.string.web_service);
		WebView web = (WebView) findViewById(R.id.web);
		// With a WebViewClient set, links open inside this WebView rather than in a browser.
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(about ? AppConfig.ABOUT_URL : AppConfig.SERVICE_URL);
	}
}
