package app.home

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.di2.InjectingActivity
import com.zalnelia.zalnelia_android.home.MainActivity

/**
 * MainActivity's injecting base: its fields come from the activity component (B4.HomeInjector);
 * p registers an activity-result launcher (registerForActivityResult), whose a launches it.
 */
abstract class BaseMainActivity : InjectingActivity() {
    override fun inject(component: Any) = (component as B4.HomeInjector).injectMain(this as MainActivity)

    fun <I, O> p(contract: ActivityResultContract<I, O>, callback: (O) -> Unit): Launcher<I> =
        Launcher(registerForActivityResult(contract) { callback(it) })

    class Launcher<I>(private val launcher: ActivityResultLauncher<I>) {
        fun a(input: I) = launcher.launch(input)
    }
}
