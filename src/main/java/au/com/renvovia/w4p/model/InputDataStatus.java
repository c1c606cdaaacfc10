/*
 * The three outcomes of checking a typed pattern before a search; the pattern screen answers each
 * non-OK one with its own message.
 */
package au.com.renvovia.w4p.model;

/**
 * Whether the typed pattern can be searched: OK, empty (NO_DATA) or without a letter (NO_ALPHA).
 */
public enum InputDataStatus {
  OK,
  NO_DATA,
  NO_ALPHA
}
