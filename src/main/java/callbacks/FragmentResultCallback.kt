package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zalnelia.zalnelia_android.solribex.activate.ActivateEvent
import com.zalnelia.zalnelia_android.solribex.activate.SolriBexActivateFragment
import kotlinx.coroutines.flow.update

/**
 * A fragment's activity-result callback, by role ([id]).
 * 1: the JS bridge's answer to the key activation screen. The key pair the bridge computed from the
 * wallet signature goes to the view model; a bridge that failed or was left queues a keys error.
 */
class FragmentResultCallback(private val fragment: Fragment, private val id: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            1 -> {
                val viewModel = (fragment as SolriBexActivateFragment).viewModel
                val keys = result.data?.getStringExtra(RETURN_DATA_COMPUTED_KEY)
                if (result.resultCode == Activity.RESULT_OK && keys != null) {
                    viewModel.onKeysComputed(keys)
                } else {
                    viewModel.state.update { it.copy(isLoading = false, events = it.events + ActivateEvent.KeysError) }
                }
            }
            else -> throw IllegalArgumentException("Unknown result callback $id")
        }
    }

    private companion object {
        /** The extra JsBridgeActivity answers ACTION_COMPUTE_KEYS with. */
        const val RETURN_DATA_COMPUTED_KEY = "RETURN_DATA_COMPUTED_KEY"
    }
}
