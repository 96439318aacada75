// Stand-in for the Kotlin metadata protobuf Annotation message and its Argument.Value (kotlin.metadata.internal ProtoBuf).
package descriptor;

public interface AnnotationDescriptor {
    interface Argument {
        interface Value {
        }
    }
}
