package com.velroto.superyellowpage.biz.offlinefile;

/**
 * What a downloaded package is: the smart-cache file of a city, or an internal data file.
 */
public enum DldType {
	SmartCacheFile, InternalFile
}
