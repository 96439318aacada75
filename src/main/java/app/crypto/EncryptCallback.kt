/*
 * Serves one of two roles, chosen by constructor. One is a ResultCallback that forwards encryption
 * results to a lambda and errors to a JsBridgeActivity. The other resolves string resources by
 * name within a package found from a Context. Each constructor fills one group of fields and nulls
 * the other. So onSuccess and onFailure do nothing on a Context-built instance, and
 * getStringResource always returns null on a lambda-built one.
 */
package app.crypto

import android.content.Context
import android.content.res.Resources
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity

class EncryptCallback: ResultCallback {

    private val onResult: ((String) -> Unit)?
    private val activity: JsBridgeActivity?
    private val resources: Resources?
    private val resourcePackageName: String?

    constructor(context: Context) {
        com.google.android.gms.common.internal.o_2.i(context)
        val contextResources = context.resources
        this.resources = contextResources
        // Package that owns a known string resource; lookups are resolved against it
        this.resourcePackageName = contextResources.getResourcePackageName(2131951754)
        this.onResult = null
        this.activity = null
    }

    constructor(
        onResult: (String) -> Unit,
        activity: JsBridgeActivity,
    ) {
        this.resources = null
        this.resourcePackageName = null
        this.onResult = onResult
        this.activity = activity
    }

    override fun onSuccess(result: String) {
        onResult?.invoke(result)
    }

    override fun onFailure(e: Exception) {
        activity?.errorCallback("failed to encrypt message", e)
    }

    fun getStringResource(resourceName: String): String? {
        val resourceId = resources?.getIdentifier(
            /* name = */ resourceName,
            /* defType = */ "string",
            /* defPackage = */ resourcePackageName
        ) ?: 0

        // getIdentifier returns 0 when no string of that name exists in the package. 0 is also the
        // fallback when resources is null, so in both cases getString is never reached.
        if (resourceId == 0) {
            return null
        }

        return resources?.getString(resourceId)
    }
}
