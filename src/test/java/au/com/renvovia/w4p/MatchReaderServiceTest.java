/*
 * Reads real raw data files from the source tree through MatchReaderService to check the stored
 * format: one cipher object decrypts two files in a row, and the parts come back with the right
 * lengths and words. A second test shows that a key other than the shared one makes the read
 * throw.
 */
package au.com.renvovia.w4p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import au.com.renvovia.w4p.model.MatchDataPart;
import au.com.renvovia.w4p.service.AbstractMatchIOService;
import au.com.renvovia.w4p.service.MatchReaderService;

import org.junit.Test;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The raw data format: one cipher serves every part; a wrong key fails. */
public class MatchReaderServiceTest {

    private static Cipher cipher(byte[] key) throws Exception {
        // Plain "AES" leaves mode and padding to the provider's defaults, so it must match how the
        // files were written.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    private static Object read(String file, Cipher cipher) throws Exception {
        // The path is relative to the project root; a new Inflater goes with each call because
        // readObjectFrom ends the one it is given.
        return MatchReaderService.readObjectFrom(
                new FileInputStream("src/main/res/raw/" + file), cipher, new Inflater());
    }

    @Test
    public void readsOnePartAfterAnother() throws Exception {
        // The same cipher serves both reads, which works because doFinal returns it to its
        // initialized state.
        Cipher cipher = cipher(Base64.getDecoder().decode(AbstractMatchIOService.encodedKey));
        MatchDataPart three = (MatchDataPart) read("source_m_iii_7_2_5", cipher);
        MatchDataPart four = (MatchDataPart) read("source_m_iv_8_1_7", cipher);

        assertEquals(3, three.length);
        assertTrue(Arrays.asList(three.words).contains("cat"));
        assertEquals(4, four.length);
        // Every word in the length-4 part is exactly four lower-case letters.
        assertTrue(Arrays.stream(four.words).allMatch(w -> w.matches("[a-z]{4}")));
    }

    @Test
    public void wrongKeyFails() {
        // Any exception is accepted, since a wrong key can fail at decryption, at inflating or at
        // deserializing, depending on the bytes.
        assertThrows(Exception.class, () -> read("source_m_iii_7_2_5", cipher(new byte[16])));
    }
}
