/*
 * One word length's list, kept as a serializable object so one raw data file can hold it whole.
 */
package au.com.renvovia.w4p.model;

import java.io.Serializable;

/**
 * Every word of one length, as stored in one raw data file.
 */
public class MatchDataPart implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The key MatchData files this part under.
   */
  public final int length;
  public final String[] words;

  public MatchDataPart(int length, String[] words) {
    this.length = length;
    this.words = words;
  }

}
