/*
 * Gives its subclasses the shared Base64 text of the AES key for the raw word data files.
 */
package au.com.renvovia.w4p.service;

/**
 * What the word data readers share: the AES key of the raw data files, in Base64.
 */
public abstract class AbstractMatchIOService {

  public static final String encodedKey = "YG012SLy2Lbg30tSQ/f57Q==";

}
