/*
 * Holds record ids sorted into unchanged, created, modified and removed sets for a sync; because
 * these are sets, adding the same id twice to one set counts it once.
 */
package com.evlevio.pim.proto.model;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncData {

    private static final Logger logger = LoggerFactory.getLogger(SyncData.class.getSimpleName());

    private Set<Long> sames = new HashSet<Long>();
    private Set<Long> createList = new HashSet<Long>();
    private Set<Long> modifyList = new HashSet<Long>();
    private Set<Long> removeList = new HashSet<Long>();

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
     * 获取总的同步数
     */
    public int getTotalCount(){
        // Sums only the created, modified and removed sets and leaves sames out, so 2 creates, 1
        // modify and 4 sames give 3.
        return this.createList.size() + this.modifyList.size() + this.removeList.size();
    }

}
