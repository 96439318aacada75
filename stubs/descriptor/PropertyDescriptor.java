// Stand-in for a Kotlin metadata protobuf message (kotlin.metadata.internal ProtoBuf) that DescriptorCache names as an extension's container.
package descriptor;

public interface PropertyDescriptor {
}
