/*
 * Each invoke hands a fresh Dd.z_2, built from the three fields and 0, to storageManager.a.a.a.h.
 */
package app.ui.util

class DeferredLookupLambda(
    @JvmField val storageManager: Dd.w_2,
    @JvmField val target: ld.m_2,
    @JvmField val ownerLookup: Fd.n_2,
) : () -> Any? {
    override fun invoke(): Any? =
        storageManager.a.a.a.h(Dd.z_2(storageManager, target, ownerLookup, 0))
}
