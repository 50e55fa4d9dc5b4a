package com.evlevio.pim.foundation.lang.model;

import java.util.ArrayList;

/**
 * Wallet is a warehouse with specified owner, it can be a group or category of
 * item.
 */
public abstract class Wallet<T, K> {
	/**
	 * Items start null; every item method but setItems and getItems throws until setItems is
	 * called.
	 */
	protected String walletId; // a wallet's identify
	protected K owner; // wallet's owner
	protected ArrayList<T> items; // wallet's items

	/**
	 * Only this getter is synchronized; the other methods touch items without a lock.
	 */
	public synchronized ArrayList<T> getItems() {
		return items;
	}

	public void setItems(ArrayList<T> array) {
		this.items = array;
	}

	public T getItemByPos(int position) {
		return items.get(position);
	}

	public K getOwner() {
		return owner;
	}

	public void setOwner(K owner) {
		this.owner = owner;
	}

	public int getWalletSize() {
		return items.size();
	}

	public int getItemIndex(T item) {
		return items.indexOf(item);
	}

	public void AddItem(T t) {
		items.add(t);
	}

}
