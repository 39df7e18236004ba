/*
 * Each button passes its platform to login, which hands it to WGPlatform.WGLogin and then finishes
 * the screen, so one tap ends the screen whichever platform was chosen.
 */
package com.tencent.tmgp.kfb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.msdk.api.LoginPlatform;
import com.tencent.msdk.api.WGPlatform;

/**
 * 	登录界面: shows the "name" that Unity passed, and logs in by QQ or as a guest.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		((TextView) findViewById(R.id.textView)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.login_by_qq_btn).setOnClickListener(v -> login(LoginPlatform.QQ));
		findViewById(R.id.login_by_yk_btn).setOnClickListener(v -> login(LoginPlatform.GUEST));
	}

	private void login(LoginPlatform platform) {
		WGPlatform.WGLogin(platform);
		finish();
	}
}
