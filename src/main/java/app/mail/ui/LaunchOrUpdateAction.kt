/*
 * Bundles three no-argument actions behind one function object, where the kind fixed at
 * construction picks the branch. Target and argument are cast per branch, so a pair of the wrong
 * types throws ClassCastException only when invoked. The drawer branch launches a coroutine and
 * returns at once, and the draggable branch updates the state synchronously. The descriptor branch
 * returns a new descriptor built over a field-by-field copy of the resolver components.
 */
package app.mail.ui

import androidx.compose.material3.AnchoredDraggableState
import androidx.compose.material3.DrawerState
import app.reflect.descriptors.ClassDescriptor
import app.reflect.java.LazyClassDescriptor
import app.reflect.java.ResolverComponents
import app.reflect.java.ResolverContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several no-argument actions in one class, chosen by [kind]:
 * 0 closes a drawer in a scope, 1 snaps a draggable state to a value,
 * anything else copies a class descriptor with fresh resolver components.
 */
@Suppress("UNCHECKED_CAST")
class LaunchOrUpdateAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        // Unit is returned before the drawer finishes closing, because close() suspends inside the
        // launched coroutine and is cancelled with the target scope.
        0 -> {
            val drawerState = argument as DrawerState
            (target as CoroutineScope).launch {
                drawerState.close()
            }
            Unit
        }
        1 -> {
            val state = target as AnchoredDraggableState<Any?>
            val dragScope = state.dragScope
            val anchors = state.anchors
            val value = argument
            // positionOf gives NaN when the value has no anchor; then no drag happens and only
            // currentValue changes, so the offset stays where it was.
            val position = anchors.positionOf(value)
            if (!position.isNaN()) {
                dragScope.dragTo(position, 0f)
                // dragTarget is cleared only when a drag was actually issued.
                state.dragTarget = null
            }
            state.currentValue = value
            Unit
        }
        else -> {
            val descriptor = target as LazyClassDescriptor
            val context = descriptor.context
            val components = context.components
            // Every component is passed through unchanged, so the copy shares the same instances
            // and only the wrapper objects are new.
            val copiedComponents = ResolverComponents(
                components.storageManager,
                components.classFinder,
                components.binaryClassFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.propertyEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.signatureEnhancement,
                components.classesTracker,
                components.settings,
                components.typeChecker,
                components.enhancementState,
                components.moduleResolver
            )
            val copiedContext = ResolverContext(
                copiedComponents,
                context.typeParameterResolver,
                context.defaultQualifiers
            )
            // The new descriptor keeps the old containing declaration and source class but takes
            // argument as its last parameter; this object is the branch's result.
            LazyClassDescriptor(
                copiedContext,
                descriptor.containingDeclaration,
                descriptor.sourceClass,
                argument as ClassDescriptor
            )
        }
    }
}
