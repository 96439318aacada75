// Stand-in: kotlin-reflect's builtIns extension (resolve.descriptorUtil, DescriptorUtilsKt.getBuiltIns). kotlin-reflect
// ships its internals without Kotlin metadata, so Kotlin callers see only the static method; this hands the extension on to it.
package reflect

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

val DeclarationDescriptor.builtIns: KotlinBuiltIns get() = DescriptorUtilsKt.getBuiltIns(this)
