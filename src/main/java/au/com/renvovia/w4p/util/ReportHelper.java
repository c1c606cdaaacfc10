/*
 * Declares an empty public helper class with no fields or methods.
 */
package au.com.renvovia.w4p.util;

public class ReportHelper {
}
