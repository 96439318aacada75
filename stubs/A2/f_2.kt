// Stand-in: an R8-merged class of small library helpers under its shrunk name: f = Dagger's
// checkNotNull, m = Hilt's Contexts.getApplication,
// k = the app's address display text; the constructor keeps the merged class's kind.
package A2

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

class f_2(@JvmField val type: Int) {
    companion object {
        @JvmStatic
        fun <T> f(value: T?): T = checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }

        @JvmStatic
        fun m(context: Context): Application = Contexts.getApplication(context)

        /** k: an address as a contact chip shows it (formatting.toDisplayText). */
        @JvmStatic
        fun k(address: String): String = formatting.toDisplayText(address)
    }
}
