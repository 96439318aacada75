// Stand-in: kotlin-reflect's internal LazyJavaClassDescriptor, JavaResolverComponents and LazyJavaResolverContext,
// with the members a merged lambda reads to copy a descriptor onto fresh components.
package app.reflect.java

import app.reflect.descriptors.ClassDescriptor

class LazyClassDescriptor(
    val context: ResolverContext,
    val containingDeclaration: Any?,
    val sourceClass: Any?,
    val additionalSupertypeClassDescriptor: ClassDescriptor?,
) : ClassDescriptor

class ResolverContext(
    val components: ResolverComponents,
    val typeParameterResolver: Any?,
    val defaultQualifiers: Any?,
)

/**
 * Each component is an untyped Any? holder here, while kotlin-reflect's JavaResolverComponents
 * gives every one its own type.
 */
class ResolverComponents(
    val storageManager: Any?,
    val classFinder: Any?,
    val binaryClassFinder: Any?,
    val deserializedResolver: Any?,
    val signaturePropagator: Any?,
    val errorReporter: Any?,
    val propertyEvaluator: Any?,
    val samConversionResolver: Any?,
    val sourceElementFactory: Any?,
    val moduleClassResolver: Any?,
    val packagePartProvider: Any?,
    val supertypeLoopChecker: Any?,
    val lookupTracker: Any?,
    val module: Any?,
    val reflectionTypes: Any?,
    val qualifierResolver: Any?,
    val signatureEnhancement: Any?,
    val classesTracker: Any?,
    val settings: Any?,
    val typeChecker: Any?,
    val enhancementState: Any?,
    val moduleResolver: Any?,
)
