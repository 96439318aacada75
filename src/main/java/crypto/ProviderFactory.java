/*
 * Declares what an implementation supplies: a session built from parameters and key material, a
 * shared key derived from public parts, and a digest engine.
 */
package crypto;

import hashing.DigestEngine;

import keys.KeyMaterial;

import pgp.SessionParameters;

import session.Session;

public interface ProviderFactory {

    Session createSession(SessionParameters parameters, KeyMaterial keyMaterial);

    byte[] buildSharedKey(int i, byte[][] publicParts);

    DigestEngine createDigest(int i, boolean bl, byte[] publicKey);
}
