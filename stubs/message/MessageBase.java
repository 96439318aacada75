// Stand-in: protobuf-lite's GeneratedMessageLite and its GeneratedExtension (container type, value type).
package message;

public abstract class MessageBase {
    public static class Extension<C, T> {
    }
}
