/*
 * The callbacks a word-data load reports through: initProgress sets the maximum that later
 * partsRead counts are measured against.
 */
package au.com.renvovia.w4p.listener;

/**
 * Told of the progress while word data parts are read.
 */
public interface MatchIOProgressListener {

  void initProgress(int max);

  void reportProgress(int partsRead);

  void showIndeterminate();

}
