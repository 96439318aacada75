// Stand-in: kotlin-reflect's PackageFragmentProvider and its optimized form (kotlin.reflect.jvm.internal.impl.descriptors),
// as a merged helper calls them.
package packages

import names.FqName

interface PackageFragmentProvider {
    fun getPackageFragments(fqName: FqName): Collection<Any?>
}

interface OptimizedPackageFragmentProvider : PackageFragmentProvider {
    fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<Any?>)
    fun isEmpty(fqName: FqName): Boolean
}
