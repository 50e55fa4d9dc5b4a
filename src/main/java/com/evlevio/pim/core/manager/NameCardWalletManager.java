/*
 * Contract for a collection of name cards kept as files, addressed either by list index or by an
 * int sid, with whole-list save, load and delete.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.NameCard;

import java.util.ArrayList;

public interface NameCardWalletManager {
	public void saveNameCardFile(ArrayList<NameCard> nameCards);

	public ArrayList<NameCard> findAllNameCard();

	public void saveNameCardByIndex(int index, NameCard nameCard);

	public NameCard findNameCardByIndex(int index);

	public void deleteNameCardByIndex(int index);

	public void deleteAllNameCardFile();

	public void saveNameCardBySid(int sid, NameCard nameCard);

	public NameCard findNameCardBySid(int sid);

	public void deleteNameCardBySid(int sid);

}
