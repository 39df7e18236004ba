// Stand-in for Unity's player activity, which is outside this project: a plain Activity, nothing more.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, whose onCreate creates and shows the player view.
 */
public class UnityPlayerActivity extends Activity {
}
