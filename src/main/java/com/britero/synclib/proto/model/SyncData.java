/*
 * Holds the contact IDs sorted into sets for one sync: IDs that match on both sides, and IDs the
 * client must create, modify or remove. Each set is a HashSet, so an ID added twice to one set
 * counts once, and setters replace a whole set. getTotalCount reads all three action sets, so none
 * of them may be null when it is called.
 */
package com.britero.synclib.proto.model;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* 同步数据
*/
public class SyncData {

    private static final Logger logger = LoggerFactory.getLogger(SyncData.class
            .getSimpleName());

    /**
     * 两端相同ID的联系人
     */
    private Set<Long> sames = new HashSet<Long>();
    /**
     * 客户端需要新增的联系人ID
     */
    private Set<Long> createList = new HashSet<Long>();
    /**
     * 客户端需要修改的联系人ID
     */
    private Set<Long> modifyList = new HashSet<Long>();
    /**
     * 客户端需要删除的联系人ID
     */
    private Set<Long> removeList = new HashSet<Long>();

    public SyncData() {
    }

    public Set<Long> getSames() {
        return sames;
    }

    public void setSames(Set<Long> sames) {
        this.sames = sames;
    }

    public Set<Long> getCreateList() {
        return createList;
    }

    public void setCreateList(Set<Long> createList) {
        this.createList = createList;
    }

    public Set<Long> getModifyList() {
        return modifyList;
    }

    public void setModifyList(Set<Long> modifyList) {
        this.modifyList = modifyList;
    }

    public Set<Long> getRemoveList() {
        return removeList;
    }

    public void setRemoveList(Set<Long> removeList) {
        this.removeList = removeList;
    }

    /**
     * Example: 3 to create, 2 to modify and 1 to remove give 6; matching IDs are not counted, and
     * an ID placed in two action sets counts twice.
     */
    public int getTotalCount() {
        return createList.size() + modifyList.size() + removeList.size();
    }
}
