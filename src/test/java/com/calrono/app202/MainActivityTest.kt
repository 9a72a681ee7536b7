/*
 * Checks under Robolectric that MainActivity shows the app name as title and task label, restores
 * it after a change once the main looper advances, and no longer restores it after destroy.
 */
package com.calrono.app202

import android.app.ActivityManager.TaskDescription
import android.os.Looper.getMainLooper
import java.time.Duration.ofMillis
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun keepsTitleAndTaskLabelAtAppName() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val name = "Calrono"
        assertEquals(name, activity.title)
        // The task label is read by reflection from the activity's mTaskDescription field.
        assertEquals(name, getField<TaskDescription>(activity, "mTaskDescription").label)
        activity.title = "changed"
        shadowOf(getMainLooper()).idleFor(ofMillis(250))
        assertEquals(name, activity.title)
        activity.title = "kept"
        controller.destroy()
        // Runs all queued main-looper tasks, so any pending restore would run before the check.
        shadowOf(getMainLooper()).runToEndOfTasks()
        assertEquals("kept", activity.title)
    }
}
