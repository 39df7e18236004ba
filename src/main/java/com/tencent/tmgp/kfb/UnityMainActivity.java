/*
 * Unity-facing activity whose methods bridge game calls to Android: login and pay start other
 * activities and pass the argument as the "name" extra, while logout and the friend query call
 * WGPlatform directly.
 */
package com.tencent.tmgp.kfb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.kfb.mobile_pay.MobileActivity;
import com.unity3d.player.UnityPlayerActivity;

public class UnityMainActivity extends UnityPlayerActivity{
	
	/**
	 * Assigned in onCreate; the login and pay methods build intents from it, so they need onCreate
	 * to have run first.
	 */
	Context mContext = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}
	
	
	/**
	 * 	登录
	 */
	public void UnityCallAndroid_Login(String name) 
    {
		Intent loginIntent = new Intent(mContext, MainActivity.class);
		loginIntent.putExtra("name", name);
		startActivity(loginIntent);
    }
	
	
	/**
	 * 	退出登录
	 */
	public void UnityCallAndroid_Logout(String name) 
    {
		// The name argument is ignored here and in the friend query.
		WGPlatform.WGLogout();
    }
	
	
	/**
	 * 	支付
	 */
	public void UnityCallAndroid_Pay(String name) 
    {
		Intent payIntent = new Intent(mContext, MobileActivity.class);
		payIntent.putExtra("name", name);
		startActivity(payIntent);
    }
	
	
	/**
	 * 	查询好友
	 */
	public void UnityCallAndroid_Friends(String name) 
    {
		WGPlatform.WGQueryQQGameFriendsInfo();
    }
	
	
}
