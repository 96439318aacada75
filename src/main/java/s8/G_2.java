/*
 * Interface with a single method, q, that returns a string.
 */
package s8;

public interface G_2 {
    String q();
}
