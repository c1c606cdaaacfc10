/*
 * Collects word lists in a map sorted by word length, so a search finds one length directly and
 * the last key is the longest length loaded.
 */
package au.com.renvovia.w4p.model;

import java.util.TreeMap;

/**
 * The loaded word data: one part for each word length.
 */
public class MatchData {

  public final TreeMap<Integer, MatchDataPart> parts = new TreeMap<>();

  public final void addPart(MatchDataPart part) {
    // Keyed by the part's own length, so a second part of the same length replaces the first.
    parts.put(part.length, part);
  }

  /** The part holding the words of the given length, or null when that length is not loaded. */
  public final MatchDataPart getPart(int length) {
    return parts.get(length);
  }

  /** The longest word length loaded, or 0 when nothing is. */
  public final int getMaxKey() {
    return parts.isEmpty() ? 0 : parts.lastKey();
  }

  public final void mergeFrom(MatchData other) {
    // Parts of other overwrite same-length parts here; lengths found only in this object are kept.
    parts.putAll(other.parts);
  }

}
