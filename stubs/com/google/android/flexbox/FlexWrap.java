package com.google.android.flexbox;

/** Stand-in for the flexbox library's wrap modes (com.google.android:flexbox is not served). */
public interface FlexWrap {

	/** All items on one line. */
	int NOWRAP = 0;
	/** An item that does not fit on the line starts a new one. */
	int WRAP = 1;
}
