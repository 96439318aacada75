package com.zalnelia.zalnelia_android

import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 1 and 2: the app injects itself and counts the open; with no account the launcher leads to the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withNoAccountTheLauncherLeadsToTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
        assertEquals(1, app.appPreferences.sharedPreferences.getInt("APP_OPEN_COUNT", 0))

        // frames come as the looper's clock moves on (the home screen's endless animations would otherwise spin)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home screen's effects run on Compose frames: let the main looper's clock move on
        var next = shadowOf(main).nextStartedActivityForResult
        repeat(50) { if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); next = shadowOf(main).nextStartedActivityForResult } }
        assertEquals(LoginActivity::class.java.name, next!!.intent.component?.className)
        assertEquals("app.action.NoAccount", next!!.intent.action)
    }
}
