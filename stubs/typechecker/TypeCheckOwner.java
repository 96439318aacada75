// Stand-in for a type named only in TypeCheckState's signatures (a shrunk compiler-internal type); nothing is called on it.
package typechecker;

public interface TypeCheckOwner {
}
