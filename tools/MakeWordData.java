/*
 * Builds one encrypted word file for each @raw reference in raw.xml, in the order the references
 * appear: the first gets the one-letter words, the second the two-letter words, and so on. Each
 * file is written under its referenced name, and its word count is printed.
 */
import au.com.renvovia.w4p.model.MatchDataPart;
import au.com.renvovia.w4p.service.AbstractMatchIOService;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes the word data files under src/main/res/raw: file n of res/values/raw.xml holds every
 * word of n letters (lower-case a-z only) of the word list, as one MatchDataPart, serialized,
 * deflated and AES-encrypted with AbstractMatchIOService.encodedKey, the format that
 * MatchReaderService reads.
 *
 * Run from the project root after `mvn -B compile`:
 * java -cp target/classes tools/MakeWordData.java /usr/share/dict/british-english
 */
public class MakeWordData {

  public static void main(String[] args) throws Exception {
    List<String> words = Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8);
    Matcher files = Pattern.compile("@raw/(\\w+)")
        .matcher(Files.readString(Path.of("src/main/res/values/raw.xml")));
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.ENCRYPT_MODE,
        new SecretKeySpec(Base64.getDecoder().decode(AbstractMatchIOService.encodedKey), "AES"));
    // length counts the matches, so reordering the references in raw.xml changes which length each
    // file holds; the loop ends when no reference is left.
    for (int length = 1; files.find(); length++) {
      List<String> part = new ArrayList<>();
      for (String word : words) {
        // Words with capitals, apostrophes or accents are dropped, for example "Paris" or "it's".
        if (word.length() == length && word.matches("[a-z]+")) {
          part.add(word);
        }
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The stream must close before toByteArray so that the deflater writes its last block;
      // reading the bytes inside the try would lose that tail.
      try (ObjectOutputStream out = new ObjectOutputStream(new DeflaterOutputStream(bytes))) {
        out.writeObject(new MatchDataPart(length, part.toArray(new String[0])));
      }
      // doFinal also resets the cipher, so the single key setup serves every file.
      Files.write(Path.of("src/main/res/raw", files.group(1)), cipher.doFinal(bytes.toByteArray()));
      System.out.println(files.group(1) + ": " + part.size() + " words of " + length + " letters");
    }
  }

}
