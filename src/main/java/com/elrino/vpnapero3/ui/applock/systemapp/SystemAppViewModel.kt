/*
 * Holds the installed-app list and a coroutine scope for loading it. The scope runs on the IO
 * dispatcher, tied to one Job and an error handler.
 */
package com.elrino.vpnapero3.ui.applock.systemapp

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.elrino.vpnapero3.core.DisposableViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SystemAppViewModel : DisposableViewModel() {
    /**
     * Starts as an empty list, so observers first receive no apps.
     */
    var installedApps = MutableLiveData<ArrayList<ApplicationInfo>?>(ArrayList())
    /**
     * Registered under the CoroutineExceptionHandler key, so the scope uses it for uncaught
     * exceptions.
     */
    val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(CoroutineExceptionHandler)
    val job = Job()
    /**
     * Coroutines launched here run on IO threads and are children of job.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(job).plus(exceptionHandler))


    internal class ErrorLogAction(val exception: Throwable) {
        operator fun invoke() {
            exception.localizedMessage
        }

    }

    internal class ErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogAction(exception)
        }
    }
}
