package com.renlatix.speech.android;

/** Stand-in for a part of the renlatix speech SDK that the tree does not hold and no registry serves: only the members this app calls. A message of the recording and upload tasks: its code and its value. */
public class Msg {

	public final int what;
	public final Object obj;

	public Msg(int what, Object obj) {
		this.what = what;
		this.obj = obj;
	}

	@Override
	public String toString() {
		return "Msg{what=" + what + ", obj=" + obj + "}";
	}
}
