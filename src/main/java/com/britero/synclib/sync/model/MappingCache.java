/*
 * Adds two status marks to a SyncMapping record, one for the record and one for its portrait, both
 * starting at UNKNOW and changed only through their setters.
 */
package com.britero.synclib.sync.model;

import com.britero.synclib.proto.model.SyncMapping;

public class MappingCache extends SyncMapping{

	public static enum Mark{
		NONE,
		UNKNOW,
		ADD,
		UPDATE,
		DELETE;
	}
	private Mark mark = Mark.UNKNOW;
	private Mark portraitMark = Mark.UNKNOW;
	
    public Mark getMark() {
        return mark;
    }
    public void setMark(Mark mark) {
        this.mark = mark;
    }
    public Mark getPortraitMark() {
        return portraitMark;
    }
    public void setPortraitMark(Mark portraitMark) {
        this.portraitMark = portraitMark;
    }
	
	
}
