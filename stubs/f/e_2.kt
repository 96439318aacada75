// Stand-in: activity's ActivityResultContracts.StartActivityForResult (shrunk name f.e_2); its result
// (a_3) carries the result code (a) and data (b) of the real ActivityResult.
package f

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class e_2 : ActivityResultContract<Intent, e_2.a_3>() {
    private val delegate = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = delegate.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): a_3 =
        delegate.parseResult(resultCode, intent).let { a_3(it.resultCode, it.data) }

    class a_3(@JvmField val a: Int, @JvmField val b: Intent?)
}
