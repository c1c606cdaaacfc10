/*
 * Turns one raw data file back into an object by undoing three layers in order: the whole file is
 * read into memory, decrypted in one doFinal call, inflated, and then deserialized. It is used
 * once per data part, with the caller supplying the cipher and a fresh inflater.
 */
package au.com.renvovia.w4p.service;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;

/**
 * Reads one object from a raw data file: AES-encrypted, deflated, Java-serialized.
 */
public class MatchReaderService extends AbstractMatchIOService {

  /**
   * Decrypts the whole stream with the cipher (which is then ready for the next stream), inflates
   * it with the inflater and reads the object. Both streams are closed and the inflater ended.
   */
  public static Object readObjectFrom(InputStream in, Cipher cipher, Inflater inflater)
      throws IOException, GeneralSecurityException, ClassNotFoundException {
    // The order matters: decryption needs the complete ciphertext, and inflating and deserializing
    // only work on the plain bytes it produces.
    try (ObjectInputStream objects = new ObjectInputStream(new InflaterInputStream(
        new ByteArrayInputStream(cipher.doFinal(readAll(in))), inflater))) {
      return objects.readObject();
    }
    finally {
      // The finally block runs whether or not reading failed, so the file is always closed and the
      // inflater always ended; an ended inflater can't be used again, so each call needs a new
      // one.
      in.close();
      inflater.end();
    }
  }

  /**
   * Copies the stream to its end in reads of at most 8192 bytes; for example, a 20000-byte file
   * could arrive as 8192, 8192 and 3616.
   */
  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

}
