// Stand-in: kotlin-reflect's ErrorType (kotlin.reflect.jvm.internal.impl.types): a type that could not be resolved.
package errors

abstract class ErrorType : types.KotlinType()
