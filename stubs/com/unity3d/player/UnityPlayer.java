// Stand-in for Unity's engine, which no registry serves and which is not rebuilt here: a message
// sent to the game is written to the Android log (tag "Unity"), so that a run can read it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // No GameObject receives anything here, unlike Unity, which calls the named method on the
        // named object.
        Log.i("Unity", gameObject + " " + methodName + " " + message);
    }
}
