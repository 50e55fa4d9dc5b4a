/*
 * Implements the cache management API with fixed results. Inserts report 0, deletes and
 * cancellations report false, and each list query returns a new empty list. Number lookups return
 * a default Tag, or false for the tagged check, whatever number is passed.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.CacheManageApi;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;

import java.util.ArrayList;
import java.util.List;

public class CacheManageApiImpl implements CacheManageApi {
	private Context context;
	
	public CacheManageApiImpl(Context context) {
		this.context = context;
	}
	
	@Override
	public long insertInterceptKey(String key) {
		return 0L;
	}

	@Override
	public boolean deleteInterceptKey(String intercept) {
		return false;
	}

	@Override
	public boolean cancelTagTelephoneNumber(String telephone) {
		return false;
	}

	@Override
	public List<String> getInterceptKeywords() {
		// A fresh ArrayList is built on each call, so a caller that adds to the result does not
		// change what later calls return.
		return new ArrayList<String>();
	}

	@Override
	public List<TagTelephone> getAllTagTelephones() {
		return new ArrayList<TagTelephone>();
	}

	@Override
	public List<Tag> getAllTags() {
		return new ArrayList<Tag>();
	}

	@Override
	public List<RecognitionTelephone> getAllRecognitionTelephones() {
		return new ArrayList<RecognitionTelephone>();
	}

	@Override
	public Tag getNumberTag(String telephone) {
		// Returns a new default-constructed Tag for any number, null included, and never returns
		// null.
		return new Tag();
	}

	@Override
	public boolean isNumberTagged(String telephone) {
		return false;
	}
}
