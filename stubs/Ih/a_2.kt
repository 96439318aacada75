// Stand-in: Timber (timber.log) under the shrunk name the first commit uses; hands on to the real library.
package Ih

import timber.log.Timber

object a_2 {
    /** Timber's Forest: a.e(...), a.w(...), a.i(...) */
    @JvmField
    val a: Timber.Forest = Timber.Forest

    /** Timber.Tree */
    abstract class c_2 : Timber.Tree()
}
