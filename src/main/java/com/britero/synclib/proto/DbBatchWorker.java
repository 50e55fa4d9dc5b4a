/*
 * Stores downloaded groups and contacts through syncDataManager's batch adds, running a loop while
 * other threads keep feeding it raw response bytes. Producers hand GroupAndConatct items to
 * pushToQuene. Each pass of execute calls getQueue, which has parserQueue snapshot and parse the
 * pending items into wattingQueue, then moves each server id not seen before into workQueue.
 * Groups in a pass are stored before its contacts, and the mapping they return is kept and passed
 * to every later contact batch. The loop ends when the listener reports CANCEL or runnerSignal
 * becomes CAN_STOP. setTaskSimulate must be called first, because execute starts taskSimulate
 * before anything else.
 */
package com.britero.synclib.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.synclib.proto.impl.TaskSimulate;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.model.Stat;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbBatchWorker extends Thread {
    private static final Logger logger = LoggerFactory.getLogger(DbBatchWorker.class.getSimpleName());

    /**
     * execute tests the field only for CAN_STOP and the listener's answer only for CANCEL; a
     * normal exit sets STOP.
     */
    public static enum RunnerSignal {
        START, STOP, CANCEL, CAN_STOP, WATTING
    }

    /**
     * beforeRun runs once before the loop, checkStatusSignal at the start of every pass, and
     * onFinish with the count on cancel or on normal exit.
     */
    public static interface DbBatchWorkerLisntener {
        void beforeRun();

        void onProgress(double progressFactor);

        RunnerSignal checkStatusSignal();

        void onFinish(int count);
    }

    /**
     * Reset only by the constructor's notifyError call, so once set it stays set even if later
     * passes succeed.
     */
    private boolean foundError;

    public static enum Error {
        NONE, TIMEOUT, OTHER
    }

    public static class GroupAndConatct {
        private byte[] bytes;
        private List<ContactProto.Group> groups;
        private List<ContactProto.Contact> contacts;


        public GroupAndConatct() {
            this.groups = new ArrayList<ContactProto.Group>();
            this.contacts = new ArrayList<ContactProto.Contact>();
        }

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        public void parse(SyncDownloadContactProto.SyncDownloadContactResponse response) {
            groups = response.getGroupList();
            contacts = response.getContactList();
        }

        /**
         * On success bytes become null, so non-null bytes afterwards mean parsing failed; on
         * failure the lists keep their earlier contents.
         */
        public void parseBytearray() {
            try {
                final SyncDownloadContactProto.SyncDownloadContactResponse response = SyncDownloadContactProto.SyncDownloadContactResponse
                        .parseFrom(bytes);
                groups = response.getGroupList();
                contacts = response.getContactList();
                bytes = null;
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        public List<ContactProto.Group> getGroups() {
            return groups;
        }

        public List<ContactProto.Contact> getContacts() {
            return contacts;
        }

        public int getTotalCount() {
            return groups.size() + contacts.size();
        }

    }

    private SyncDataManager syncDataManager;
    private DbBatchWorkerLisntener lisntener;
    /**
     * Holds parsed items not yet checked against the processed sets; getQueue empties it on each
     * call.
     */
    private GroupAndConatct wattingQueue = new GroupAndConatct();
    private GroupAndConatct workQueue = new GroupAndConatct();
    /**
     * Volatile so that a value written by setRunnerSignal on another thread reaches the loop
     * condition in execute.
     */
    private volatile RunnerSignal runnerSignal;
    private List<Stat.Time> groupStorageTimes = new ArrayList<Stat.Time>();
    private List<Stat.Time> contactStorageTimes = new ArrayList<Stat.Time>();
    private Map<Long, IdAndVersion> idMaps = new HashMap<Long, IdAndVersion>();
    /**
     * Pending producer items; both adding and the copy-and-clear in parserQueue lock this list
     * itself.
     */
    private List<GroupAndConatct> groupAndConatcts = new ArrayList<GroupAndConatct>();
    /**
     * Grows with each group batch and is passed whole to each contact batch, so groups must be
     * stored before the contacts that follow.
     */
    private Map<String, String> groupMapping = new HashMap<String, String>();
    /**
     * Group and contact server ids already moved to workQueue during this worker's life; a repeat
     * is logged and dropped.
     */
    private Set<Long> groupProcessed = new HashSet<Long>();
    private Set<Long> contactProcessed = new HashSet<Long>();
    private int count = 0;
    /**
     * Time of the last pass that had work, or of the first idle pass if there has been none yet;
     * idle passes measure the timeout from it.
     */
    private Date lastGetQueueTime;
    private TaskSimulate taskSimulate;
    private Error error = Error.NONE;

    public DbBatchWorker(SyncDataManager syncDataManager, DbBatchWorkerLisntener lisntener) {
        this.syncDataManager = syncDataManager;
        this.lisntener = lisntener;
        this.runnerSignal = RunnerSignal.START;
        notifyError(false, null);
    }

    @Override
    public void run() {
        // The worker is built without a Runnable, so Thread.run does nothing here and all the work
        // happens in execute.
        super.run();
        execute();
    }

    public void execute() {
        taskSimulate.start();

        logger.debug("step#DbBatchWorker beforeRun start");
        lisntener.beforeRun();
        logger.debug("step#DbBatchWorker beforeRun end");
        // CAN_STOP is read only after an idle pass ends the inner loop, so items already queued
        // are drained before the worker stops.
        while (RunnerSignal.CAN_STOP != runnerSignal) {
            boolean cont = true;
            do {
                // CANCEL returns after onFinish without setting STOP or calling taskSimulate.stop.
                RunnerSignal signal = lisntener.checkStatusSignal();

                if (RunnerSignal.CANCEL == signal) {
                    lisntener.onFinish(count);
                    return;
                }
                if (getQueue()) {
                    if (workQueue.getGroups().size() > 0) {
                        int size = workQueue.getGroups().size();
                        Stat.Time time = new Stat.Time();
                        time.setSize(size);
                        time.setStart();
                        try {
                            groupMapping.putAll(syncDataManager.batchAddGroups(workQueue.getGroups()));
                        } catch (Exception e) {
                            e.printStackTrace();

                            // Returns at once with error OTHER and no onFinish call, so the
                            // failure shows only through isFoundError and getError.
                            notifyError(true, Error.OTHER);

                            return;
                        }
                        time.setEnd();
                        groupStorageTimes.add(time);
                        // Groups count their whole batch here; contacts count through the progress
                        // callback below.
                        increaseProgerss(size);
                        workQueue.getGroups().clear();
                    }

                    if (workQueue.getContacts().size() > 0) {
                        Stat.Time time = new Stat.Time();
                        time.setSize(workQueue.getContacts().size());
                        time.setStart();
                        Map<Long, IdAndVersion> map;
                        try {
                            // Receives the accumulated groupMapping, a progress callback and null;
                            // the returned map is merged into idMaps.
                            map = syncDataManager.batchAddContacts(workQueue.getContacts(),
                                    groupMapping, new ProgressListener() {

                                        @Override
                                        public void onProgress(int size, int total) {
                                            increaseProgerss(size);

                                            // Sizes 0 and 1 still count toward progress but skip
                                            // taskSimulate.finish.
                                            if (0 != size && 1 != size)
                                                //模拟同步速度
                                                taskSimulate.finish(size);
                                        }
                                    }, null);
                        } catch (Exception e) {
                            e.printStackTrace();

                            notifyError(true, Error.OTHER);

                            return;
                        }
                        idMaps.putAll(map);
                        time.setEnd();
                        contactStorageTimes.add(time);
                        workQueue.getContacts().clear();
                    }

                    lastGetQueueTime = new Date();
                } else {
                    Date queueTime = new Date();
                    if (lastGetQueueTime != null) {
                        // More than 60,000 ms without work sets TIMEOUT: with the last productive
                        // pass at t=0, an idle pass at t=60,300 sets it. The loop keeps running
                        // and the flag stays set.
                        if (queueTime.getTime() - lastGetQueueTime.getTime() > 60 * 1000) {
                            notifyError(true, Error.TIMEOUT);
                        }
                    } else {
                        lastGetQueueTime = new Date();
                    }
                    try {
                        // An interrupt is printed and ignored, so it does not end the worker.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    cont = false;
                }

            } while (cont);
        }
        lisntener.onFinish(count);
        runnerSignal = RunnerSignal.STOP;
        taskSimulate.stop(count);
    }

    private void notifyError(boolean foundError, Error error) {
        this.foundError = foundError;
        if (foundError) {
            this.error = error;
        } else {
            this.error = Error.NONE;
        }

    }

    public void increaseProgerss(int size) {
        count += size;
    }

    /**
     * Locks the pending list, so producers can add while execute runs; the bytes stay unparsed
     * until parserQueue handles them on the thread running execute.
     */
    public void pushToQuene(GroupAndConatct groupAndConatct) {
        synchronized (groupAndConatcts) {
            groupAndConatcts.add(groupAndConatct);
        }
    }

    /**
     * Copies everything the source yields into a LinkedList up front, so iteration continues after
     * the source list is cleared; remove always throws.
     */
    public class CopiedIterator implements Iterator {
        private Iterator iterator = null;

        public CopiedIterator(Iterator itr) {
            List copy = new LinkedList();
            while (itr.hasNext())
                copy.add(itr.next());
            iterator = copy.iterator();
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public void remove() {
            throw new UnsupportedOperationException("This is a read-only iterator.");
        }

        public Object next() {
            return iterator.next();
        }
    }

    /**
     * Holds the pending-list lock only to copy and clear it, then parses outside the lock so
     * producers are not blocked. A failed parse sets error OTHER, yet that item's lists, which are
     * empty for a new item, are still appended.
     */
    private synchronized void parserQueue() {

        Stat.Time time = new Stat.Time();
        time.setStart();
        if (!groupAndConatcts.isEmpty()) {
            Stat.Time copyTime = new Stat.Time();
            copyTime.setStart();
            Iterator iterator;
            synchronized (groupAndConatcts) {
                iterator = new CopiedIterator(groupAndConatcts.iterator());
                groupAndConatcts.clear();
            }
            copyTime.setEnd();
            logger.debug("stat#gcCopied {}ms", copyTime.getTimespan());
            while (iterator.hasNext()) {
                GroupAndConatct gc = (GroupAndConatct) iterator.next();
                Stat.Time parseTime = new Stat.Time();
                parseTime.setStart();
                gc.parseBytearray();
                if (gc.getBytes() != null) {
                    notifyError(true, Error.OTHER);
                }
                parseTime.setEnd();
                logger.debug("stat#gcParseBytearray {}ms", parseTime.getTimespan());
                wattingQueue.getGroups().addAll(gc.getGroups());
                wattingQueue.getContacts().addAll(gc.getContacts());
            }
        }
        time.setEnd();
    }

    /**
     * Returns true when workQueue holds anything after the move. For example, two responses that
     * both carry contact id 42 give one queued contact and one logged duplicate.
     */
    public boolean getQueue() {

        parserQueue();
        synchronized (wattingQueue) {
            for (ContactProto.Group g : wattingQueue.getGroups()) {
                if (!groupProcessed.contains((long) g.getServerId())) {
                    groupProcessed.add((long) g.getServerId());
                    workQueue.getGroups().add(g);
                } else {
                    logger.error(
                            "step#dbBatchWorker getQueue already processed group - sid:{} sver:{}",
                            g.getServerId(), g.getVersion());
                }
            }
            for (ContactProto.Contact c : wattingQueue.getContacts()) {
                if (!contactProcessed.contains((long) c.getServerId())) {
                    contactProcessed.add((long) c.getServerId());
                    workQueue.getContacts().add(c);
                } else {
                    logger.error(
                            "step#dbBatchWorker getQueue already processed contact - sid:{} sver:{}",
                            c.getServerId(), c.getVersion());
                }
            }
            wattingQueue.getGroups().clear();
            wattingQueue.getContacts().clear();
        }
        if (workQueue.getTotalCount() > 0) {
            return true;
        }
        return false;
    }

    public RunnerSignal getRunnerSignal() {
        return runnerSignal;
    }

    /**
     * Locks on the current enum constant; the write itself goes to the volatile field.
     */
    public void setRunnerSignal(RunnerSignal runnerSignal) {

        synchronized (this.runnerSignal) {
            this.runnerSignal = runnerSignal;
            logger.debug("step#DbBatchWorker setRunnerSignal:{}", this.runnerSignal.name());
        }
    }

    public int getCount() {
        return count;
    }

    public List<Stat.Time> getGroupStorageTimes() {
        return groupStorageTimes;
    }

    public List<Stat.Time> getContactStorageTimes() {
        return contactStorageTimes;
    }

    public Map<Long, IdAndVersion> getIdMaps() {
        return idMaps;
    }

    public boolean isFoundError() {
        return foundError;
    }

    public Error getError() {
        return error;
    }

    public void setTaskSimulate(TaskSimulate taskSimulate) {
        this.taskSimulate = taskSimulate;
    }

}
