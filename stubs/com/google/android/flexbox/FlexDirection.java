package com.google.android.flexbox;

/** Stand-in for the flexbox library's directions (com.google.android:flexbox is not served): the one this app uses. */
public interface FlexDirection {

	/** Items run left to right, lines top to bottom. */
	int ROW = 0;
}
