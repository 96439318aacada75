// Stand-in: Firebase components' ComponentFactory (com.google.firebase.components) under its shrunk name.
package u8;

public interface d_2<T> {
    T d(x_2 container);
}
