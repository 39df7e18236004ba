// Stand-in for the sign-in SDK (outside this project): keeps which platform is logged in, and logs each call.
package com.tencent.msdk.api;

import android.util.Log;

public final class WGPlatform {
    public static final String TAG = "WGPlatform";

    private static LoginPlatform loggedIn = LoginPlatform.NONE;

    private WGPlatform() {
    }

    public static void WGLogin(LoginPlatform platform) {
        loggedIn = platform;
        Log.i(TAG, "login: " + platform);
    }

    public static void WGLogout() {
        Log.i(TAG, "logout, was logged in: " + loggedIn);
        loggedIn = LoginPlatform.NONE;
    }

    /** The friends query can go out only while a QQ login stands. */
    public static boolean WGQueryQQGameFriendsInfo() {
        boolean sent = loggedIn == LoginPlatform.QQ;
        Log.i(TAG, "query QQ game friends: " + (sent ? "sent" : "refused, logged in: " + loggedIn));
        return sent;
    }
}
