// Stand-in: androidx.activity's ActivityResultCallback under its shrunk name (b is onActivityResult).
package e

import androidx.activity.result.ActivityResultCallback

interface b_2<O> : ActivityResultCallback<O> {
    fun b(result: O)

    override fun onActivityResult(result: O) = b(result)
}
