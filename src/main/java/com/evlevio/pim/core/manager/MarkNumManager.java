/*
 * Declares number marks keyed by a number together with a raw contact id.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.MarkNum;

import java.util.List;

public interface MarkNumManager {
	void insertMark(MarkNum markNum);

	void delMarkByNum(String num, long rawContactId);

	List<MarkNum> findMarks();

	MarkNum findMarkByNum(String num, long rawContactId);
}
