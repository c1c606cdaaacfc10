/*
 * Holds the loaded data in one shared static slot; volatile makes a value written on one thread
 * visible to searches on another.
 */
package au.com.renvovia.w4p.service;

import au.com.renvovia.w4p.model.MatchData;

/**
 * Holds the word data that LoaderActivity published, for the searches to read.
 */
public class MatchService {

  public static volatile MatchData modelInstance;

}
