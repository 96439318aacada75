// Stand-in: Firebase components' ComponentContainer (com.google.firebase.components) under its shrunk name.
package u8;

public interface x_2 {
    <T> T get(Class<T> type);
}
