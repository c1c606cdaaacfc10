/*
 * A checked exception whose only constructor wraps the cause of a failed read.
 */
package au.com.renvovia.w4p.exception;

/**
 * Raised when the word data cannot be read.
 */
public class MatchException extends Exception {

  public MatchException(Throwable cause) {
    super(cause);
  }

}
