// Stand-in for a type named only in ProviderFactory's signatures (a shrunk OpenPGP decryptor-factory type); nothing is called on it.
package pgp;

public interface SessionParameters {
}
