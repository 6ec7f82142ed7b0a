// Stand-in for Unity's engine activity, which no registry serves and which is not rebuilt here:
// the base class of MobileKitActivity, adding nothing to android.app.Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's activity, which creates its player view and forwards lifecycle events
 * to it.
 */
public class UnityPlayerActivity extends Activity {
}
