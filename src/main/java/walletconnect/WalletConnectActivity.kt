package walletconnect

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import app.di2.InjectingActivity
import com.zalnelia.zalnelia_android.R

/**
 * The base of the activities that talk to a WalletConnect wallet (WalletActivity): an injected
 * activity; its fields are filled through [inject].
 */
abstract class WalletConnectActivity : InjectingActivity() {
    override fun inject(component: Any) =
        (component as app.walletconnect.WalletConnectInjector).injectWallet(this as com.zalnelia.zalnelia_android.wallet.WalletActivity)
}

/** The fade WalletActivity leaves with (Android 14 and later). */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun Activity.closeTransition() {
    overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.fade_in, R.anim.fade_out)
}
