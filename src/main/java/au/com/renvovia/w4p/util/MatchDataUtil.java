/*
 * Declares an empty public utility class with no fields or methods.
 */
package au.com.renvovia.w4p.util;

public class MatchDataUtil {
}
