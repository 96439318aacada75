// Stand-in: Compose runtime's SkippableUpdater (shrunk name T.N0_2), holding the composer.
package T

import androidx.compose.runtime.Composer

class N0_2(@JvmField val a: Composer)
