package com.zalnelia.zalnelia_android

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app injects itself and counts the open; with no account the launcher leads to the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withNoAccountTheLauncherLeadsToTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
        assertEquals(1, app.appPreferences.sharedPreferences.getInt("APP_OPEN_COUNT", 0))

        // the home screen's effects run on Compose frames; its animations are endless, so the clock is moved by hand
        rule.mainClock.autoAdvance = false
        var next: Intent? = null
        repeat(50) {
            if (next == null) {
                rule.mainClock.advanceTimeBy(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(rule.activity).nextStartedActivityForResult?.intent
            }
        }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
        assertEquals("app.action.NoAccount", next!!.action)
    }
}
