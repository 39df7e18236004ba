/*
 * Takes the activity through its full lifecycle and finds the public method
 * UnityCallAndroid_<call>(String) by reflection, then invokes it. It then reads the first Intent
 * that the activity started from Robolectric's shadow, to report the target class and its "name"
 * extra.
 */
package com.tencent.tmgp.kfb;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android and this class plays Unity's part, no more. It launches
 * UnityMainActivity as Android does, makes the one call named by -Dcall=Login|Logout|Pay|Friends
 * with -Dname, and prints the screen that the call started. Run it with
 * mvn -q test -Dtest=UnityHostExample -Dcall=Login -Dname=Player1
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including WGPlatform's and BillingStandIn's Log.i lines,
        // to the console so each SDK call shows.
        ShadowLog.stream = System.out;
        String call = System.getProperty("call", "Login");
        String name = System.getProperty("name", "Player1");

        UnityMainActivity unity = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
        System.out.println("Unity calls UnityCallAndroid_" + call + "(\"" + name + "\")");
        // A call value with no matching public method makes getMethod throw NoSuchMethodException,
        // which fails the run.
        unity.getClass().getMethod("UnityCallAndroid_" + call, String.class).invoke(unity, name);

        Intent started = Shadows.shadowOf(unity).getNextStartedActivity();
        if (started == null) {
            System.out.println("no screen started");
        } else {
            System.out.println("screen started: " + started.getComponent().getClassName()
                    + ", name=" + started.getStringExtra("name"));
        }
    }
}
