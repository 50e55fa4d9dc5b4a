/*
 * Decides which personal-center items are shown and in what order, using a GetClientMoudleResponse
 * kept as protobuf bytes in the file itemstatus3.data. initItemStatus reads that file, falling
 * back to a built-in default list that is also written to the file. It then keeps the entries with
 * status SHOW and channel CORE, sorts them by their sort field and turns them into ItemPosition
 * values. resetItemStatus fetches the server copy through the sync device manager and saves it
 * when its MD5 differs from the local bytes. Only in that case does it return a rebuilt list;
 * otherwise it returns null.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PersonCenterItemStatusManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;

import dalvavex.proto.message.GetClientMoudleProto;
import dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 个人中心 itemview可移动性管理
 */

public class DefaultPersonCenterItemStatusManager extends BaseManager implements PersonCenterItemStatusManager {


    /**
     * Cache file name used by FileUtils for both reading and writing. Changing it leaves the
     * earlier file unread, so the defaults come back.
     */
    private final String DATA_FILE = "itemstatus3.data";

    /**
     * Returns the server body only when it exists and its resCode is 0; any exception or other
     * code gives null.
     */
    @Override
    public GetClientMoudleProto.GetClientMoudleResponse getClientMoudleResponse() {
        try {
            SyncResponse<GetClientMoudleResponse> response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager()
                    .getPersonCenterItemStatusResponse();

            if (response != null && response.getBody() != null && response.getBody().getResCode() == 0) {
                return response.getBody();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<ItemPosition> resetItemStatus() {
        GetClientMoudleResponse netGetClientMoudleResponse = getClientMoudleResponse();
        GetClientMoudleResponse localGetClientMoudleResponse = getLocalItemStatusData();

        if (netGetClientMoudleResponse != null && localGetClientMoudleResponse != null) {

            // The server copy is normalized to resCode 0 and an empty resDesc, the same values
            // getDefaultItemStatus writes, so a different description alone does not make the
            // bytes differ. This normalized copy is what gets saved.
            netGetClientMoudleResponse = netGetClientMoudleResponse.toBuilder().setResCode(0).setResDesc("").build();
            // Comparing MD5 of the serialized bytes means any change in entries, their order,
            // status, channel or sort counts as an update.
            if (!EncryptUtils.toMd5(netGetClientMoudleResponse.toByteArray()).equals(EncryptUtils.toMd5(localGetClientMoudleResponse.toByteArray()))) {
                saveItemStatusData(netGetClientMoudleResponse);
                return initItemStatus();//缓存有更新
            }
        }

        // Null covers both a failed fetch and an unchanged cache.
        return null;
    }

    @Override
    public List<ItemPosition> initItemStatus() {
        List<ItemPosition> itemOrder = new ArrayList<ItemPosition>();

        //取本地缓存，不存在则用默认
        GetClientMoudleResponse localGetClientMoudleResponse = getLocalItemStatusData();

        GetClientMoudleResponse.Builder itemBuilder = GetClientMoudleResponse.newBuilder();

        // Only SHOW entries on the CORE channel pass. With the default list this drops WLDX and
        // leaves nine items.
        for (GetClientMoudleProto.ClientMoudle item : localGetClientMoudleResponse.getClientMoudleList()) {
            if (item.getStatus() == Status.SHOW.getValue() && item.getChannel() == Chanel.CORE.getValue()) {
                itemBuilder.addClientMoudle(item);
            }
        }


        //排序
        List<GetClientMoudleProto.ClientMoudle> clientMoudleList = new ArrayList<>();
        clientMoudleList.addAll(itemBuilder.getClientMoudleList());
        // Ordered through comparator. Collections.sort is stable, so entries with equal sort
        // values keep their cached order.
        Collections.sort(clientMoudleList, comparator);

        int tempIndex = 0;
        for (GetClientMoudleProto.ClientMoudle item : clientMoudleList) {
            ItemPosition position = new ItemPosition();
            position.itemName = item.getMoudleName();

            // Items are dealt round-robin into three parent layouts by their position after
            // sorting. With the nine default items, positions 0, 3 and 6 go to layout 0, positions
            // 1, 4 and 7 to layout 1, and positions 2, 5 and 8 to layout 2.
            position.parentLayoutIndex = tempIndex % 3;
            // Always CORE, because the filter above lets no other channel through.
            position.channel = Chanel.CORE.getValue();

            itemOrder.add(position);
            tempIndex++;
        }


        return itemOrder;
    }

    /**
     * Result entry for one visible item: its module name, its channel, and which of the three
     * parent layouts (0 to 2) it belongs to.
     */
    public static class ItemPosition {
        public String itemName = "";
        public int channel = 0;
        public int parentLayoutIndex;

        public int getParentLayoutIndex() {
            return parentLayoutIndex;
        }
    }

    /**
     * Builds the fallback of ten CORE entries with sort values 0 to 9, all SHOW except WLDX. It
     * writes them to the cache file before returning, so the first initItemStatus without a cache
     * creates the file.
     */
    private GetClientMoudleResponse getDefaultItemStatus() {
        GetClientMoudleResponse.Builder getClientMoudleResponseBuilder = GetClientMoudleResponse.newBuilder();


        GetClientMoudleProto.ClientMoudle.Builder txlbfBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        txlbfBuilder.setMoudleName(ItemNames.TXLBF.getValue());
        txlbfBuilder.setChannel(Chanel.CORE.getValue());
        txlbfBuilder.setSort(0);
        txlbfBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(txlbfBuilder);

        GetClientMoudleProto.ClientMoudle.Builder sgjBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        sgjBuilder.setMoudleName(ItemNames.SGJ.getValue());
        sgjBuilder.setChannel(Chanel.CORE.getValue());
        sgjBuilder.setSort(1);
        sgjBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(sgjBuilder);

        GetClientMoudleProto.ClientMoudle.Builder hyzxBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        hyzxBuilder.setMoudleName(ItemNames.HYZX.getValue());
        hyzxBuilder.setChannel(Chanel.CORE.getValue());
        hyzxBuilder.setSort(2);
        hyzxBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(hyzxBuilder);

        GetClientMoudleProto.ClientMoudle.Builder fxtxlBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        fxtxlBuilder.setMoudleName(ItemNames.FXTXL.getValue());
        fxtxlBuilder.setChannel(Chanel.CORE.getValue());
        fxtxlBuilder.setSort(3);
        fxtxlBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(fxtxlBuilder);

        GetClientMoudleProto.ClientMoudle.Builder srljBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        srljBuilder.setMoudleName(ItemNames.SRLJ.getValue());
        srljBuilder.setChannel(Chanel.CORE.getValue());
        srljBuilder.setSort(4);
        srljBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(srljBuilder);

        GetClientMoudleProto.ClientMoudle.Builder smpBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        smpBuilder.setMoudleName(ItemNames.SMP.getValue());
        smpBuilder.setChannel(Chanel.CORE.getValue());
        smpBuilder.setSort(5);
        smpBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(smpBuilder);

        GetClientMoudleProto.ClientMoudle.Builder wldxBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        wldxBuilder.setMoudleName(ItemNames.WLDX.getValue());
        wldxBuilder.setChannel(Chanel.CORE.getValue());
        wldxBuilder.setSort(6);
        wldxBuilder.setStatus(Status.HIDDEN.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(wldxBuilder);

        GetClientMoudleProto.ClientMoudle.Builder zxkfBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        zxkfBuilder.setMoudleName(ItemNames.ZXKF.getValue());
        zxkfBuilder.setChannel(Chanel.CORE.getValue());
        zxkfBuilder.setSort(7);
        zxkfBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(zxkfBuilder);

        GetClientMoudleProto.ClientMoudle.Builder drdcBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        drdcBuilder.setMoudleName(ItemNames.DRDC.getValue());
        drdcBuilder.setChannel(Chanel.CORE.getValue());
        drdcBuilder.setSort(8);
        drdcBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(drdcBuilder);

        GetClientMoudleProto.ClientMoudle.Builder jcgxBuilder = GetClientMoudleProto.ClientMoudle.newBuilder();
        jcgxBuilder.setMoudleName(ItemNames.JCGX.getValue());
        jcgxBuilder.setChannel(Chanel.CORE.getValue());
        jcgxBuilder.setSort(9);
        jcgxBuilder.setStatus(Status.SHOW.getValue());
        getClientMoudleResponseBuilder.addClientMoudle(jcgxBuilder);

        getClientMoudleResponseBuilder.setResCode(0);
        getClientMoudleResponseBuilder.setResDesc("");

        saveItemStatusData(getClientMoudleResponseBuilder.build());
        return getClientMoudleResponseBuilder.build();
    }

    /**
     * Never returns null: a missing or unreadable cache is replaced by the defaults.
     */
    private GetClientMoudleResponse getLocalItemStatusData() {
        GetClientMoudleResponse localGetClientMoudleResponse = getItemStatusData();
        if (localGetClientMoudleResponse == null) {//缓存不存在，则用默认排序
            return getDefaultItemStatus();
        }

        return localGetClientMoudleResponse;
    }

    /**
     * Serializes the response and hands the bytes to FileUtils under DATA_FILE. Null input is
     * ignored and write errors are only printed.
     */
    private void saveItemStatusData(GetClientMoudleResponse data) {
        if (data != null) {
            byte[] dataByte = data.toByteArray();
            try {
                FileUtils.writeOutput(context, DATA_FILE, dataByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gives null when FileUtils returns no bytes or when reading or parsing throws, which
     * getLocalItemStatusData treats as having no cache.
     */
    private GetClientMoudleResponse getItemStatusData() {
        GetClientMoudleResponse dataObj = null;
        try {
            byte[] data = FileUtils.readInput(context, DATA_FILE);
            if (data != null) {
                dataObj = GetClientMoudleResponse.parseFrom(data);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    /**
     * Compares the sort fields directly instead of subtracting them, which stays correct for any
     * int values.
     */
    Comparator<GetClientMoudleProto.ClientMoudle> comparator = new Comparator<GetClientMoudleProto.ClientMoudle>() {
        /*
         * 按 sort 升序排列
         */
        public int compare(GetClientMoudleProto.ClientMoudle o1, GetClientMoudleProto.ClientMoudle o2) {

            if (o1.getSort() > o2.getSort()) {
                return 1;
            }
            if (o1.getSort() == o2.getSort()) {
                return 0;
            }

            return -1;
        }
    };


    /**
     * Codes matched against ClientMoudle.getStatus. Only 1 is shown, so 2 and any unknown value
     * are filtered out.
     */
    public enum Status {
        SHOW(1),

        HIDDEN(2);

        private int value;

        Status(int num) {
            this.value = num;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Codes compared with ClientMoudle.getChannel; only CORE (1) entries reach the display list.
     */
    public enum Chanel {
        CORE(1),

        OTHER(2);

        private int value;

        Chanel(int num) {
            this.value = num;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Module name strings stored in ClientMoudle's moudleName, each equal to its constant's name.
     * getDefaultItemStatus uses ten of them, and entries from the server keep whatever name string
     * they carry.
     */
    public enum ItemNames {
        TXLBF("TXLBF"),

        SRLJ("SRLJ"),

        XXZX("XXZX"),

        SYS("SYS"),

        WLDX("WLDX"),

        HYL("HYL"),

        SMP("SMP"),

        HYZX("HYZX"),

        FXTXL("FXTXL"),

        LXRQC("LXRQC"),

        DRDC("DRDC"),

        LXKF("LXKF"),

        XTSZ("XTSZ"),

        SGJ("SGJ"),

        GY("GY"),

        SDDMP("SDDMP"),

        ZXKF("ZXKF"),

        JCGX("JCGX");

        private String value = "";

        ItemNames(String name) {
            this.value = name;
        }

        public String getValue() {
            return value;
        }

    }
}
