/*
 * Declares call-log access: reading logs through Android Cursors or the library's ListCursor,
 * converting rows and protobuf BaseTypeProto.CallLog messages into Calllog objects, and saving,
 * deleting and filtering entries. Several findCallLog overloads differ only in parameters and
 * return types, so the argument types pick which lookup runs.
 */
package com.evlevio.pim.core.manager;

import android.database.Cursor;

import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;

import dalvavex.proto.BaseTypeProto;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface CalllogManager {

    Map<String, Calllog> findAllCallLogs();

    List<String> findCallNumbers();

    /**
     * 通话记录XML解析到客户端
     */
    ListCursor parserCallogs();

    int findClientCalllogCount();

    /**
     * Takes props and a reverse flag and returns a plain List of Calllog, unlike the
     * cursor-returning overloads.
     */
    List<Calllog> findCallLog(final List<String> props, final boolean reverse);

    /**
     * Takes a ListCursor of Calllog plus a match string and yields SearchContact results.
     */
    List<SearchContact> findCallLog(final ListCursor<Calllog> cursor, final String match);

    void setCallogsCursor(ListCursor<Calllog> callogsCursor);

    /**
     * Returns the raw ListCursor type, so element type is not checked at compile time; the sample
     * Calllog selects the overload.
     */
    ListCursor findCallLog(Calllog sample);

    void deleteLogs(List<String> Ids);

    void saveCalllogs(List<BaseTypeProto.CallLog> calllogs);

    /**
     * Returns an Android Cursor; as with any Cursor, the receiver is responsible for closing it.
     */
    Cursor findCallLog(String number);

    Calllog findLastCalllog(String number);

    <T> void deleteLogs(T sample);

    List<Calllog> findCallLogsByNumber(String number);

    /**
     * Builds a String-keyed map from protobuf call logs; a Map keeps one value per key, so entries
     * that share a key collapse.
     */
    Map<String, BaseTypeProto.CallLog> protoToCalllogMap(List<BaseTypeProto.CallLog> calllogs);

    Calllog cursorToCalllog(Cursor cursor);

    void acknowledgedCall(String destination);

	/**
	 * Takes any Collection of protobuf logs and a String-keyed Calllog map, the same shape
	 * findAllCallLogs returns, and yields a List.
	 */
	List<BaseTypeProto.CallLog> filterSameCallLogs(Collection<BaseTypeProto.CallLog> calllogs, final Map<String, Calllog> map);

}
