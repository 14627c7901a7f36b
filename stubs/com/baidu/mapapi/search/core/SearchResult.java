package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map search SDK (not served here): the base of every search result, with
 * its error code. Baidu's search servers cannot be had, so the stand-in's searches answer only what
 * they can compute and RESULT_NOT_FOUND otherwise.
 */
public class SearchResult {

    /** Outcome of a search. */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
