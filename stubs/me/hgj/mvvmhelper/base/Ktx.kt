// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the application context and the
// list of live activities that the helpers start from and finish.
package me.hgj.mvvmhelper.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

lateinit var appContext: Application

object MvvmHelper {

    /** Activities created and not yet destroyed, oldest first. */
    val activityList = mutableListOf<Activity>()

    val currentActivity: Activity? get() = activityList.lastOrNull()

    var isDebug = false
        private set

    fun init(application: Application, isDebug: Boolean = false) {
        appContext = application
        this.isDebug = isDebug
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
