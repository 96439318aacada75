// Stand-in: Hilt's FragmentGetContextFix under its shrunk name; a_3 is its entry point, joined to the real one.
package Hb

import dagger.hilt.android.flags.FragmentGetContextFix

object a_2 {
    interface a_3 : FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        fun getDefaultMailChain(): Q7.t_2

        @Suppress("UNCHECKED_CAST")
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = getDefaultMailChain() as Set<Boolean>
    }
}
