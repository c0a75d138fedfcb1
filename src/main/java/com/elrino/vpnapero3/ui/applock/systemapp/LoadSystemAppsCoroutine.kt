/*
 * Runs as a coroutine block that scans installed applications and keeps those flagged as updated
 * system apps. It posts the result to the view model's installedApps LiveData, where the
 * fragment's observer picks it up.
 */
package com.elrino.vpnapero3.ui.applock.systemapp

import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope

class LoadSystemAppsCoroutine(
    private val viewModel: SystemAppViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appList: ArrayList<ApplicationInfo> = ArrayList()
        val resultLiveData = viewModel.installedApps
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)
        // keeps only apps flagged as updated system apps
        for (packageInfo in packages) if ((packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) appList.add(
            packageInfo
        )
        // postValue is used because the scope runs on the IO dispatcher, not the main thread.
        resultLiveData.postValue(appList)
    }
}
