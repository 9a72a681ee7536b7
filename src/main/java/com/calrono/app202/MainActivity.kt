/*
 * Keeps the window title and the recents-screen task label equal to the app_name string resource.
 * Each lifecycle entry point reapplies the label at once, again after the decor view's next queued
 * message, and at 250 and 800 ms through a main-looper handler. Destroy clears that handler's
 * pending callbacks.
 */
package com.calrono.app202

import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduleTaskLabelSync()
    }

    override fun onResume() {
        super.onResume()
        scheduleTaskLabelSync()
    }

    override fun onPostResume() {
        super.onPostResume()
        scheduleTaskLabelSync()
    }

    override fun onDestroy() {
        // Drops the pending 250 and 800 ms syncs so they cannot run on a destroyed activity; the
        // decor-view post is not on this handler and is not removed here.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun scheduleTaskLabelSync() {
        syncTaskLabel()
        window.decorView.post { syncTaskLabel() }
        mainHandler.postDelayed({ syncTaskLabel() }, 250)
        mainHandler.postDelayed({ syncTaskLabel() }, 800)
    }

    private fun syncTaskLabel() {
        val label = getString(R.string.app_name)
        title = label

        setTaskDescription(
            // Set the task label to the app name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, this constructor takes an icon resource id and a color; 0
                // for both gives no icon and no color.
                ActivityManager.TaskDescription(label, 0, 0)
            } else {
                // Before API 28, the icon is a Bitmap, so null is passed for no icon.
                @Suppress("DEPRECATION")
                ActivityManager.TaskDescription(label, null, 0)
            }
        )
    }
}
