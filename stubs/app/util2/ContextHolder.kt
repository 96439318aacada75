// Stand-in for Coil's fetch Options (coil.request.Options): the only member the fetchers read is context.
package app.util2

import android.content.Context

open class ContextHolder(val context: Context)
