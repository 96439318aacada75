/*
 * Wraps a member scope so that the functions, properties and callable descriptors looked up
 * through it are cut down to the most specific member of each overridable group. Non-callable
 * descriptors pass through unchanged. ScopeFactory builds a scope from a set of types' member
 * scopes and only adds this wrapper when more than one non-empty scope contributes.
 */
package app.scope

import descriptors.CallableDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor
import incremental.LookupLocation
import name.Name
import resolve.selectMostSpecificInEachOverridableGroup
import types.KotlinType
import util.listOfNonEmptyScopes
import java.util.ArrayList

class OverridableGroupScope(
    @JvmField val scope: MemberScope
) : AbstractScopeAdapter() {
    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        return super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> {
        return super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> {
        val descriptors = super.getContributedDescriptors(kindFilter, nameFilter)
        val classifierDescriptors = ArrayList<CallableDescriptor>()
        val nonClassifierDescriptors = ArrayList<DeclarationDescriptor>()

        // Callable descriptors go into the first list to be filtered; every other descriptor is
        // kept as is.
        for (descriptor in descriptors) {
            when (descriptor) {
                is CallableDescriptor -> classifierDescriptors.add(descriptor)
                else -> nonClassifierDescriptors.add(descriptor)
            }
        }

        // Filtered callables come first, followed by the rest; the original interleaving of the
        // two kinds is not kept.
        return classifierDescriptors.selectMostSpecificInEachOverridableGroup { this } + nonClassifierDescriptors
    }

    override fun getPrimaryScope(): MemberScope = scope

    object ScopeFactory {
        @JvmStatic
        fun create(message: String, types: Collection<KotlinType>): MemberScope {
            val scopes = types.map { it.memberScope }
            val scopeList = listOfNonEmptyScopes(scopes)

            val actualScope = when (scopeList.size) {
                0 -> MemberScope.Empty
                1 -> scopeList[0]
                else -> ChainedMemberScope(message, scopeList.toTypedArray())
            }

            // Only several contributing scopes need the overridable-group filtering.
            if (scopeList.size <= 1) return actualScope

            return OverridableGroupScope(actualScope)
        }
    }
}
