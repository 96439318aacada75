// Stand-in: Web3Modal's activity-result callback for its Coinbase client (a shrunk lambda class keyed by its id); the stand-in engine has no Coinbase wallet, so no result reaches it.
package D9

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class h_2(private val a: Any, private val b: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
