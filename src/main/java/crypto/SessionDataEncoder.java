/*
 * Writes its fields in a fixed order: the curve identifier's encoding without its first byte, the
 * record's algorithm, the constant bytes 3 and 1, the key's hash and cipher values, the fixed
 * table and the fingerprint.
 */
package crypto;

import codec.KeyEncoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

import pgp.EcKeyParameters;
import pgp.KeyRecord;

/**
 * Concatenates the encoded parameters of a key record into one byte array.
 */
public final class SessionDataEncoder {

    public static final byte[] fixedBytes = Hex.decode(
            "416E6F6E796D6F75732053656E64657220202020"
    );

    public static byte[] encode(KeyRecord session) throws IOException {
        ByteArrayOutputStream writer = new ByteArrayOutputStream();

        // Because of this cast, only records whose key is an EcKeyParameters can be encoded; any
        // other key throws ClassCastException.
        EcKeyParameters key = (EcKeyParameters) session.key;
        byte[] initialKeyBytes = key.curveId.getEncoded();
        writer.write(initialKeyBytes, 1, initialKeyBytes.length - 1);
        writer.write(session.algorithm);
        writer.write(3);
        writer.write(1);
        writer.write(key.hashAlgorithm);
        writer.write(key.cipherAlgorithm);
        writer.write(fixedBytes);
        writer.write(KeyEncoding.fingerprint(session));

        return writer.toByteArray();
    }
}
