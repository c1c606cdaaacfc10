/*
 * The pair a search returns; display is the empty string when nothing matched.
 */
package au.com.renvovia.w4p.model;

/**
 * The outcome of one search: how many words matched and the text that lists them.
 */
public class MatchResult {

  public final int matchCount;
  public final String display;

  public MatchResult(int matchCount, String display) {
    this.matchCount = matchCount;
    this.display = display;
  }

}
