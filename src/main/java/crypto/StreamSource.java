package crypto;

import java.io.OutputStream;

/**
 * Supplies data either as an output stream or as a byte array.
 */
public interface StreamSource {

    /**
     * Returns an output stream.
     */
    OutputStream getOutputStream();

    byte[] getBytes();
}
