/*
 * Runnable that picks its job by kind and casts target to match: 0 reports a KeyWebViewClient's
 * computed key to its callback, 1 acts on a FirebaseMessaging instance, and any other value syncs
 * app locales on Android 13 and later. A target of the wrong type makes the cast throw.
 * KeyCallback posts kind 0 on the main looper after the page hands over the keys.
 */
package belrolix

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import compat.ActivityDelegate
import locales.LocaleListWrapper
import locales.PlatformLocaleList
import storage.LocaleStorage

class KeyTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as KeyWebViewClient
                val jsBridge = owner.keyBridge
                var res = jsBridge.computedKey
                val callback = owner.callback

                // The bridge receives JSON.stringify output, or an empty string on error, so a
                // page result of null arrives as the text "null"; that, an empty string and a
                // missing value all go to onError.
                if (res != null && res.isNotEmpty() && res != "null") {
                    callback.onSuccess(res)
                } else {
                    callback.onError(Exception("ComputeKeys failed: ${jsBridge.computedKey}"))
                }
            }
            1 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.f.b()) {
                    messaging.i()
                }
            }
            else -> {
                val context = target as Context
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val packageManager = context.packageManager
                    val componentSetting = packageManager.getComponentEnabledSetting(componentName)
                    // The component's enabled state works as a done-marker: it starts in its
                    // default state, so the first run restores locales, and the enable call below
                    // makes later runs skip this block.
                    if (componentSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales: LocaleListWrapper
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Locale service of the first delegate that still has a context
                            var localeManager: Any? = null
                            // Stops at the first delegate whose reference and context are both
                            // still present; cleared entries are skipped.
                            for (reference in ActivityDelegate.activeDelegates) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.getContext() ?: continue
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            appLocales = if (localeManager != null) {
                                LocaleListWrapper(
                                    PlatformLocaleList(
                                        ActivityDelegate.LocaleManagerCalls.getApplicationLocales(localeManager)
                                    )
                                )
                            } else {
                                LocaleListWrapper.EMPTY
                            }
                        } else {
                            appLocales = ActivityDelegate.requestedLocales ?: LocaleListWrapper.EMPTY
                        }
                        // Restore the stored locales when the framework has none
                        if (appLocales.list.isEmpty()) {
                            // Stored tags are applied only when the framework reports no app
                            // locales, so a list that is already set is never overwritten.
                            val localeTags = LocaleStorage.readLocales(context)
                            context.getSystemService(Context.LOCALE_SERVICE)?.let {
                                ActivityDelegate.LocaleManagerCalls.setApplicationLocales(
                                    it,
                                    ActivityDelegate.LocaleLists.forLanguageTags(localeTags)
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the process alive while the component state changes.
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set on every run of this branch, including below Android 13, where nothing else
                // is done.
                ActivityDelegate.localeSyncChecked = true
            }
        }
    }
}
