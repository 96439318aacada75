// Stand-in: protobuf-lite's ExtensionRegistryLite as the metadata copy holds it; nothing is called on it.
package message;

public class ExtensionRegistry {
}
