// Stand-in: the merged Moshi constant for "no qualifier annotations" (Util.NO_ANNOTATIONS) under the shrunk name the first commit uses.
package nc

import com.squareup.moshi.internal.Util

object MailBoxViewModel {
    @JvmField
    val EMPTY: Set<Annotation> = Util.NO_ANNOTATIONS
}
