package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. */
public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error = ERRORNO.NO_ERROR;
}
