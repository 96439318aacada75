/*
 * Hosts the Compose root and passes handleAction to RootHost, which turns each ActionRequired into
 * an activity launch through intentLauncher or an in-app review request. The app state is
 * acknowledged in two places. The launcher's result callback acknowledges the state's current
 * value. handleAction itself acknowledges any action whose activityClass is null. NoAction returns
 * before any acknowledgement.
 */
package com.zalnelia.zalnelia_android.home

import timber.log.Timber
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import app.di2.RootHost
import app.home.BaseMainActivity
import app.mail2.ThemeHost
import app.state.AppStateRepository
import app.state2.ActionRequired
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import f.e_2
import java.util.Locale

class MainActivity : BaseMainActivity() {
    /**
     * The callback acknowledges whatever state value is current when the launched activity
     * returns, which need not be the action that launched it. It does nothing if that value is
     * null.
     */
    val intentLauncher = p(
        e_2()
    ) { appState.state.value?.let { appState.acknowledgeActionRequired(it) } }
    /**
     * This must be assigned before handleAction or the launcher callback runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appState: AppStateRepository
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both setup branches run before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            v1.b_2(this).a()
        } else {
            Df.d_2(this).a()
        }
        super.onCreate(savedInstanceState)
        setContent {
            ThemeHost.ThemedContent {
                RootHost(
                    actionHandler = this@MainActivity::handleAction,
                )
            }
        }
    }

    private fun handleAction(actionRequired: ActionRequired) {
        Timber.v("Handling action: $actionRequired")
        when (actionRequired) {
            ActionRequired.ShowScreen,
            ActionRequired.OpenScreen,
            ActionRequired.LaunchScreen,
                -> {
                // Each screen action supplies its own target class and intent action, so these
                // three entries share one launch path.
                val intent = Intent(this, actionRequired.activityClass).apply { action = actionRequired.action }
                intentLauncher.a(intent)
            }

            ActionRequired.RequestReview -> {
                // Asks the Play Store review service for an in-app review
                val context = applicationContext ?: this
                val reviewManager = L7.f_2(L7.i(context))
                val reviewService = reviewManager.a
                val reviewLogger = L7.i.c
                reviewLogger.a("requestInAppReview (%s)", reviewService.b)
                val request: Task<Any>
                // Without a connection, request becomes a task that has already failed with Status
                // code -1. An error line is logged only if ERROR logging is enabled for the
                // PlayCore tag.
                if (reviewService.a == null) {
                    val args = arrayOfNulls<Any>(0)
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e(
                            "PlayCore",
                            M7.g_2.b(
                                reviewLogger.a,
                                "Play Store app is either not installed or not the official version",
                                args
                            )
                        )
                    }
                    val errorCodes = N7.a_2.a
                    // The suffix after the code is empty unless the error-code map has an entry
                    // for -1.
                    val message = String.format(
                        Locale.getDefault(),
                        "Review Error(%d): %s",
                        -1,
                        if (!errorCodes.containsKey(-1)) {
                            ""
                        } else {
                            "${errorCodes[-1]} (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#${N7.a_2.b[-1]})"
                        }
                    )
                    val status = Status(-1, message)
                    request = Tasks.forException(L7.a_2(status))
                } else {
                    val source = TaskCompletionSource<Any>()
                    val connection = reviewService.a
                    val requestRunnable = L7.g_2(reviewService, source, source)
                    // The source is registered and gets its completion listener under the
                    // connection's lock, before the request runnable is posted.
                    synchronized(connection.f) {
                        connection.e.add(source)
                        source.task.addOnCompleteListener(M7.i(connection, source))
                    }
                    synchronized(connection.f) {
                        // The counter is incremented on every request, so a prior value above zero
                        // only produces a debug log line.
                        if (connection.k.getAndIncrement() > 0) {
                            val connectionLogger = connection.b
                            val args = arrayOfNulls<Any>(0)
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d(
                                    "PlayCore",
                                    M7.g_2.b(connectionLogger.a, "Already connected to the service.", args)
                                )
                            }
                        }
                    }
                    // The runnable is posted and runs later. Until then request is just the
                    // pending task of source, which that runnable completes.
                    connection.a().post(M7.k_2(connection, source, requestRunnable))
                    request = source.task
                }

                // On success, the result goes with this activity to reviewManager.b. The empty
                // failure listener drops any error, so a review failure is never reported.
                request.addOnSuccessListener { reviewInfo ->
                    reviewManager.b(this, reviewInfo)
                }

                request.addOnFailureListener { }
            }

            ActionRequired.NoAction -> {
                return
            }

            else -> {}
        }
        // Actions without a target activity are acknowledged here
        if (actionRequired.activityClass == null) {
            appState.acknowledgeActionRequired(actionRequired)
        }
    }

}
