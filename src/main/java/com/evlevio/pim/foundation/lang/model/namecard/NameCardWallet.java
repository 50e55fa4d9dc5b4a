/*
 * Caches the user's name cards in memory as a lazily loaded list inside one process-wide instance.
 * All reads and writes go through synchronized methods on that instance. The first access fills
 * the list from NameCardWalletManager, and mutating methods write the whole list back through
 * saveNameCardFile. Positions are plain list indices, and the default card is chosen from each
 * card's contact usecard flag.
 */
package com.evlevio.pim.foundation.lang.model.namecard;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardWalletManager;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Wallet;
import com.velroto.collect.handler.contacts.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class NameCardWallet extends Wallet<NameCard, Contact> {

    /**
     * Volatile so that the double-checked locking in newInstance never publishes a half-built
     * wallet to another thread.
     */
    private static volatile NameCardWallet nameCardWallet;

    private NameCardWalletManager nameCardWalletManager = CoreManagerFactory.getInstance().getNameCardWalletManager();

    private NameCardWallet() {
    }

    /**
     * Despite the name, this returns the single shared wallet and creates it only on the first
     * call.
     */
    public static NameCardWallet newInstance() {
        if (nameCardWallet == null) {
            synchronized (NameCardWallet.class) {
                if (nameCardWallet == null) {
                    nameCardWallet = new NameCardWallet();
                }
            }
        }
        return nameCardWallet;
    }

    @Override
    public synchronized ArrayList<NameCard> getItems() {
        if (items != null) {
            return items;
        }

        items = nameCardWalletManager.findAllNameCard();

        return items;
    }

    @Override
    public synchronized void setItems(ArrayList<NameCard> items) {
        this.items = items;

        nameCardWalletManager.saveNameCardFile(items);
    }

    public synchronized void setNameCardByIndex(int index, NameCard nameCard) {
        try {
            // Every index-based method repeats this lazy load, turning a null result from the
            // manager into an empty list so that the code below can call size.
            if (items == null) {
                items = nameCardWalletManager.findAllNameCard();
                if (items == null) {
                    items = new ArrayList<NameCard>();
                }
            }

            // An index beyond the end appends instead of replacing; for example, with size 2 and
            // index 5, the card lands at position 2. A negative index makes set throw, which is
            // caught, so nothing is saved.
            if (items.size() - 1 < index) {
                items.add(nameCard);
            } else {
                items.set(index, nameCard);
            }

            nameCardWalletManager.saveNameCardFile(items);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized NameCard getItemByIndex(int index) {
        try {
            if (items == null) {
                items = nameCardWalletManager.findAllNameCard();
                if (items == null) {
                    items = new ArrayList<NameCard>();
                }
            }

            // An index out of range returns null rather than throwing. A negative index reaches
            // get, throws, and also ends with null.
            if (items.size() == 0 || index >= items.size()) {
                return null;
            }

            return items.get(index);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized void setNameCardPortraitByPos(int pos, byte[] imageBytes) {
        try {
            if (items == null) {
                items = nameCardWalletManager.findAllNameCard();
                if (items == null) {
                    items = new ArrayList<NameCard>();
                }
            }

            // When pos is out of range, no portrait changes, but the unchanged list is still saved
            // below.
            if (items.size() == 0 || pos >= items.size()) ;
            else {
                items.get(pos).setPortrait(imageBytes);
            }

            nameCardWalletManager.saveNameCardFile(items);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized byte[] getNameCardPortraitByIndex(int index) {
        try {
            if (items == null) {
                items = nameCardWalletManager.findAllNameCard();
                if (items == null) {
                    items = new ArrayList<NameCard>();
                }
            }

            if (items.size() == 0 || index >= items.size()) {
                return null;
            } else {
                return items.get(index).getPortrait();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized boolean delNameCardByIndex(int index) {
        try {
            if (items == null) {
                items = nameCardWalletManager.findAllNameCard();
                if (items == null) {
                    items = new ArrayList<NameCard>();
                }
            }

            if (items.size() == 0 || index >= items.size()) {
                return false;
            } else {
                items.remove(index);
                // Calling setItems re-enters the same monitor, which Java allows; that call
                // persists the shortened list.
                setItems(items);
            }
            return true;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public synchronized NameCard getNameCardDefault() {
        if (items == null) {
            items = nameCardWalletManager.findAllNameCard();
            if (items == null) {
                items = new ArrayList<NameCard>();
            }
        }

        NameCard localNameCard = null;
        // The last card whose contact has usecard set wins; for example, with flags false, true,
        // true, the card at index 2 is returned. If no card is flagged, the first card is
        // returned, and null is returned for an empty list.
        for (NameCard nameCard : items) {
            if (nameCard.getContact().getUsecard()) {
                localNameCard = nameCard;
            }
        }
        if (localNameCard == null) {
            if (items.size() > 0) {
                return items.get(0);
            } else {
                return null;
            }
        }

        return localNameCard;
    }

    public synchronized List<Integer> getNameCardDefaultPosition() {
        List<Integer> nameCardList = new ArrayList<Integer>();

        if (items == null) {
            items = nameCardWalletManager.findAllNameCard();
            if (items == null) {
                items = new ArrayList<NameCard>();
            }
        }

        // Collects every flagged index in order; for example, flags true, false, true give the
        // list 0 and 2.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContact().getUsecard()) {
                nameCardList.add(i);
            }
        }

        return nameCardList;
    }
}
