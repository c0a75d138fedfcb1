/*
 * Holds the installed-app list as LiveData that starts as an empty list, plus a coroutine scope on
 * Dispatchers.IO that callers launch work into.
 */
package com.elrino.vpnapero3.ui.applock.userapp

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.elrino.vpnapero3.core.DisposableViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserAppViewModel : DisposableViewModel() {
    val installedApps = MutableLiveData<ArrayList<ApplicationInfo>>(arrayListOf())

    /**
     * It is registered under the standard CoroutineExceptionHandler key, so coroutines in scope
     * pass uncaught failures to handleException instead of to the thread's default handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        ErrorHandler(
            CoroutineExceptionHandler,
        )

    private class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogLambda(exception)
        }
    }

    private class ErrorLogLambda(
        private val exception: Throwable,
    ) : () -> Unit {
        override fun invoke() {
            exception.localizedMessage
        }
    }

    /**
     * This is a plain Job, not a supervisor, so one failed child cancels it and later launches in
     * scope do not start.
     */
    private val job = Job()
    val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)
}
