/*
 * Stores and searches records that each hold a main telephone and alternate telephones, spread
 * over the basic info, identify number and telephone tables through three child handlers. Writes
 * fan out: insertExec looks the main number up in the basic info table and either goes to
 * updateExec or inserts into the identify, telephone and basic info tables in turn. deleteExec
 * clears the basic info and identify rows. Searches run a LIKE prefix query through
 * mDatabaseDAOProxy, let parseResult fold rows that share a velroto_id into one bean, and then let
 * reviewResult deduplicate, trim and reorder the list by which field matched.
 */
package com.velroto.superyellowpage.db.T9.handler;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.velroto.superyellowpage.db.T9.DBResultListener;
import com.velroto.superyellowpage.db.T9.controller.AbsDBController;
import com.velroto.superyellowpage.db.T9.controller.T9BDController;
import com.velroto.superyellowpage.db.T9.util.ObjEnsureUtil;
import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Reads and writes a record across three tables: basic info, identify number and telephone.
 * Querying reads a joined cursor and regroups its rows into one bean per velroto_id.
 */
public class T9HotLineHandler extends AbsDBHandler<T9RecognitionTelephone> {

    /**
     * Each child handler owns one table; this class hands row mapping and single-table writes to
     * them.
     */
    private T9BasicInfoHandler mBasicInfoHandler;
    private T9IdentifyNumberHandler mIdentifyNumberHandler;
    private T9TelephoneHandler mTelephoneDBHandler;
    /**
     * Built on first use by getController and reused after that.
     */
    private T9BDController mController;

    private final String TAG = "RTDBHandler";

    public T9HotLineHandler(Context context, DBResultListener listener) {
        super(context, listener);
        mBasicInfoHandler = new T9BasicInfoHandler(context);
        mTelephoneDBHandler = new T9TelephoneHandler(context);
        mIdentifyNumberHandler = new T9IdentifyNumberHandler(context);
    }

    public T9HotLineHandler(Context context) {
        this(context, null);
    }

    @Override
    protected Cursor queryExec(String about) {
        return mDatabaseDAOProxy.query(null);
    }

    @Override
    public List<T9RecognitionTelephone> querySync(String selection, String[] selectionArgs) {
        return super.querySync(selection, selectionArgs);
    }

    @Override
    protected long deleteExec(T9RecognitionTelephone t9RecognitionTelephone) {
        // 基本信息表和电话标识表 同时删除记录
        mBasicInfoHandler.deleteExec(t9RecognitionTelephone);
        // The identify row is deleted by the bean's main number only, and the telephone table is
        // not touched here.
        mIdentifyNumberHandler.deleteExec(t9RecognitionTelephone);
        // Returns 1 whatever the two deletes reported.
        return 1;
    }

    @Override
    protected long updateExec(T9RecognitionTelephone t9RecognitionTelephone) {
        // The result is the sum of both steps. For example, if the basic info update gives 1 and
        // the telephone batch gives 1, ret is 2.
        long ret = mBasicInfoHandler.updateExec(t9RecognitionTelephone);
        // update Or insert Tel
        ret = ret + mTelephoneDBHandler.batchInsertSync(getTelephoneNum(t9RecognitionTelephone));
        return ret;
    }

    @Override
    protected AbsDBController<T9RecognitionTelephone> getController() {
        if (null == mController) {
            mController = new T9BDController();
        }
        return mController;
    }

    /**
     * A single row cannot make a whole bean here, because telephones span rows; parseResult builds
     * beans by calling the child handlers' cursorToBean instead.
     */
    @Override
    public T9RecognitionTelephone cursorToBean(Cursor cursor, T9RecognitionTelephone rt) {
        // unsupported operation
        throw new UnsupportedOperationException();
    }

    /**
     * Rows are grouped as they arrive, so a bean is complete only once the cursor moves past its
     * last row.
     */
    @Override
    protected List<T9RecognitionTelephone> parseResult(Cursor cursor) {
        List<T9RecognitionTelephone> result = new ArrayList();
        T9RecognitionTelephone recognition = null;
        // 上一个识别电话各个字段
        String lastBusinessId = null;
        String lastTelNum = null;
        String businessId;
        try {
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    // Moves one position back from the current position before the moveToNext
                    // loop. With no rows, the empty list is returned and the finally block still
                    // closes the cursor.
                    cursor.move(-1);
                } else {
                    return result;
                }
                while (cursor.moveToNext()) {
                    businessId = cursor.getString(cursor.getColumnIndex("velroto_id"));

                    // 进入if 不用读取其他表信息
                    if (!TextUtils.isEmpty(lastBusinessId) && lastBusinessId.equals(businessId)) {
                        setTelephoneNum(recognition, cursor, lastTelNum);
                        continue;
                    }

                    // 新的实例 并且赋值新的businessID;
                    recognition = new T9RecognitionTelephone();
                    // The first row of a group fixes the id and its number column, and
                    // setTelephoneNum compares every telephone row of the group against that
                    // number.
                    lastBusinessId = businessId;
                    // 用于和备选电话的电话号码比较使用
                    lastTelNum = cursor.getString(cursor.getColumnIndex("number"));
                    // 部分取值
                    mIdentifyNumberHandler.cursorToBean(cursor, recognition); // 电话标识类型

                    mBasicInfoHandler.cursorToBean(cursor, recognition); // 基本信息

                    // The bean is added before its telephones are set; later rows of the group
                    // still update it through the same reference.
                    result.add(recognition);

                    setTelephoneNum(recognition, cursor, lastTelNum);

                }
            } else {
                return result;
            }
        } catch (Exception e) {
            // Any exception is printed, and the beans parsed so far are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is always closed here, so callers must not reuse it after
                // parseResult.
                cursor.close();
            }
        }
        return result;
    }

    // 设置业务电话号码
    public void setTelephoneNum(T9RecognitionTelephone recognition, Cursor cursor, String lastTelNum) {
        // 另外一次读取
        TelephoneNum telNum = mTelephoneDBHandler.cursorToBean(cursor, null);
        // Each row yields a new TelephoneNum. If its trimmed number equals the group's number it
        // becomes the main tel, and a later match replaces an earlier one; any other number goes
        // to otherTels, which is created on first use.
        if (!PhoneNumberUtil.trimTelNum(lastTelNum).equals(
                PhoneNumberUtil.trimTelNum(telNum.getTelNum()))) {
            ArrayList<TelephoneNum> otherTels = recognition.getOtherTels();
            if (otherTels == null) {
                otherTels = new ArrayList<TelephoneNum>();
                recognition.setOtherTels(otherTels);
            }
            otherTels.add(telNum);
        } else {
            recognition.setTel(telNum);
        }
    }

    /**
     * 如果表存在 就更新，否则插入
     */
    @Override
    protected long insertExec(T9RecognitionTelephone t9RecognitionTelephone) {
        // A null bean or a blank main number returns -1 before any database access.
        if (t9RecognitionTelephone == null) {
            return -1;
        } else if (t9RecognitionTelephone.getTel() == null
                || TextUtils.isEmpty(t9RecognitionTelephone.getTel().getTelNum().trim())) {
            return -1;
        }
        // 设定id 若当前数据库不会有ID存储,则用电话号码作为ID
        if (TextUtils.isEmpty(t9RecognitionTelephone.getId())) {
            // A bean without an id takes the formatted main number as its id, so getTelephoneNum
            // stamps that value on every telephone row.
            t9RecognitionTelephone.setId(PhoneNumberUtil.telNumberFormat(t9RecognitionTelephone.getTel().getTelNum()));
        }
        // 只需要查询一张表
        Cursor cursor = mBasicInfoHandler.queryExec(PhoneNumberUtil.trimTelNum(t9RecognitionTelephone.getTel().getTelNum()));
        try {
            // Existence is decided only by the basic info lookup on the trimmed main number. When
            // a row is found, updateExec runs, and it writes no identify rows.
            if (null != cursor && cursor.getCount() > 0) {
                return updateExec(t9RecognitionTelephone);
            } else {
                // 表不存在 手动插入其他表 时 1.只插入主电话号码 2.插入备选电话号码 3.基本信息表
                long ret;
                // 电话标识表 唯一电话号码
                mIdentifyNumberHandler.insertExec(t9RecognitionTelephone);
                // 主电话表
                mTelephoneDBHandler.insertSync(t9RecognitionTelephone.getTel());
                // 备选电话表
                mTelephoneDBHandler.batchInsertSync(getTelephoneNum(t9RecognitionTelephone));
                // The return value is the basic info insert result only; the identify and
                // telephone results are dropped. The main number is in both the single insert and
                // the batch list from getTelephoneNum.
                ret = mBasicInfoHandler.insertExec(t9RecognitionTelephone);
                // 批量插入其他表
                if (t9RecognitionTelephone.getOtherTels() != null) {
                    // Each alternate is set as the bean's tel in turn so that identify insertExec
                    // writes one row per number. After this loop getTel() returns the last
                    // alternate, not the original main number.
                    for (TelephoneNum otherTel : t9RecognitionTelephone.getOtherTels()) {
                        t9RecognitionTelephone.setTel(otherTel);
                        mIdentifyNumberHandler.insertExec(t9RecognitionTelephone);
                    }
                }
                return ret;
            }
        } finally {
            // Also runs when the update branch returns, so the lookup cursor is closed on both
            // paths.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 这里业务电话 分离电话号码 还要合并
     */
    public List<TelephoneNum> getTelephoneNum(T9RecognitionTelephone t9RecognitionTelephone) {
        // The main number is listed first. The bean's id is set on it and on each alternate that
        // is kept, which changes the caller's objects. An alternate is skipped when null or when
        // its formatted number equals the main one: main M with alternates X (same format as M)
        // and Y gives [M, Y]. Duplicates among alternates are kept.
        List<TelephoneNum> telephones = new ArrayList();
        TelephoneNum mainNum = t9RecognitionTelephone.getTel();
        mainNum.setID(t9RecognitionTelephone.getId());
        telephones.add(mainNum);
        if (ObjEnsureUtil.listNotEmpty(t9RecognitionTelephone.getOtherTels())) {
            for (TelephoneNum otherTel : t9RecognitionTelephone.getOtherTels()) {
                if (null != otherTel
                        && !PhoneNumberUtil.telNumberFormat(mainNum.getTelNum())
                        .equals(PhoneNumberUtil.telNumberFormat(otherTel.getTelNum()))) {
                    otherTel.setID(t9RecognitionTelephone.getId());
                    telephones.add(otherTel);
                }
            }
            return telephones;
        }
        return telephones;
    }

    @Override
    public long batchInsertSync(List<T9RecognitionTelephone> t9RecognitionTelephoneList) {
        // Only the last insert's result is returned, and an empty list gives -1.
        long retValue = -1;
        for (T9RecognitionTelephone t9RecognitionTelephone : t9RecognitionTelephoneList) {
            retValue = insertExec(t9RecognitionTelephone);
        }
        return retValue;
    }

    // 单独通过姓名全拼关键字匹配
    public List<T9RecognitionTelephone> t9QueryOnlyFromName(String name, int halfCount) {
        List<T9RecognitionTelephone> resultList = null;
        if (TextUtils.isEmpty(name.trim())) {
            resultList = new ArrayList();
        } else {
            // The limit is computed before querying, so the SQL fetches more rows than halfCount
            // for reviewResult to deduplicate and trim.
            String limit = getLimit(halfCount);
            Log.d("Time", "t9QueryOnlyFromName  start : " + System.currentTimeMillis());
            Cursor cursor = mDatabaseDAOProxy
                    .query(getController().getTableAllColumns(),
                            "T9_Basic_Info.spell_code LIKE ? "
                            , new String[] {name + "%"}, null,
                            null,
                            "spell_simple_code ASC ", limit);
            Log.d("T9HotLine", " - " + cursor.getCount());
            // The SQL order is by spell_simple_code, but reviewResult then regroups the list, so
            // the final order is by match kind first.
            resultList = parseResult(cursor);
            reviewResult(resultList, name, halfCount);
            Log.d("Time", "t9QueryOnlyFromName  end : " + System.currentTimeMillis());
        }
        return resultList;
    }

    /**
     * 匹配 姓名全拼或简拼 匹配上一个 就返回 查询结果 排序是按姓名简拼字符串 升序
     */
    public List<T9RecognitionTelephone> t9QueryFromName(String name, int halfCount) {
        List<T9RecognitionTelephone> resultList = null;
        if (TextUtils.isEmpty(name.trim())) {
            resultList = new ArrayList();
        } else {
            String limit = getLimit(halfCount);
            Log.d("Time", "t9QueryFromName  start : " + System.currentTimeMillis());
            // A row matches if either spelling starts with the input. The same input is bound to
            // both placeholders.
            Cursor cursor = mDatabaseDAOProxy
                    .query(getController().getTableAllColumns(),
                            "T9_Basic_Info.spell_code LIKE ?  OR T9_Basic_Info.spell_simple_code LIKE ? "
                            , new String[] {name + "%", name + "%"}, null,
                            null,
                            "spell_simple_code ASC ", limit);

            resultList = parseResult(cursor);
            reviewResult(resultList, name, halfCount);

            Log.d("Time", "t9QueryFromName  end : " + System.currentTimeMillis());
        }

        return resultList;
    }

    /**
     * 匹配 姓名和 号码 不分主次 匹配上一个 就 返回结果 排序按姓名简拼字符串 升序
     */
    public List<T9RecognitionTelephone> t9QueryFromNameOrNumber(String name, int halfCount) {
        List<T9RecognitionTelephone> resultList = null;
        if (TextUtils.isEmpty(name.trim())) {
            resultList = new ArrayList();
        } else {
            String limit = getLimit(halfCount);
            Log.d("Time", "t9QueryFromNameOrNumber  start : " + System.currentTimeMillis());
            // The identify number column is matched as well, so digit input can find records by
            // number; the input is bound three times.
            Cursor cursor = mDatabaseDAOProxy
                    .query(getController().getTableAllColumns(),
                            "T9_Identify_Number.number LIKE ?  OR T9_Basic_Info.spell_code LIKE ?  OR T9_Basic_Info.spell_simple_code LIKE ? "
                            , new String[] {name + "%", name + "%", name + "%"}, null,
                            null,
                            "spell_simple_code ASC ", limit);
            resultList = parseResult(cursor);
            reviewResult(resultList, name, halfCount);
            Log.d("Time", "t9QueryFromNameOrNumber  end : " + System.currentTimeMillis());
        }

        return resultList;
    }

    /**
     * 获取limit
     */
    private String getLimit(int halfCount) {
        // Builds an "offset,count" limit string. halfCount of 0 or less gives "0,100"; 30 gives
        // "0,60"; 49 gives "0,98"; 50 gives 100, which is not below 100, so "0,200".
        String limit = "0,";
        // 不大于0时取100条, 否则取两倍, 达到100以上时取200条
        if (halfCount <= 0) {
            limit += 100;
        } else {
            int currentCount = 2 * halfCount;
            currentCount = (currentCount < 100) ? currentCount : 200;
            limit += (currentCount);
        }
        Log.d("T9HotLine", " - limit : " + limit);
        return limit;
    }

    /**
     * 针对结果集进行规整 需要 当前匹配的字段 电话 还是 姓名
     *
     * @param mark       用户输入的键值
     * @param halfCount  现在要返回的步进值
     */
    private void reviewResult(List<T9RecognitionTelephone> resultList, String mark, int halfCount) {
        // The list is rebuilt in place: the caller's list ends up holding simple-spelling matches,
        // then full-spelling matches, then number matches, each group in cursor order. Beans
        // matching none of the three are dropped.
        List<T9RecognitionTelephone> mainList = new ArrayList();
        List<T9RecognitionTelephone> secondList = new ArrayList();
        List<T9RecognitionTelephone> lastList = new ArrayList();
        HashSet<String> repeat = new HashSet();
        for (T9RecognitionTelephone t9RecognitionTelephone : resultList) {
            try {
                // Beans are deduplicated by main number. A bean without a tel throws here, and the
                // catch logs it and skips it.
                if (repeat.contains(t9RecognitionTelephone.getTel().getTelNum())) {
                    continue;
                }
                // The number is recorded before matching, so non-matching beans also raise the
                // count that halfCount is checked against.
                repeat.add(t9RecognitionTelephone.getTel().getTelNum());
                // 匹配优先级 1.简拼 2.全拼 3.电话号码
                if (!TextUtils.isEmpty(t9RecognitionTelephone.getSpellSimpleCode())
                        && (t9RecognitionTelephone.getSpellSimpleCode().startsWith((mark)))) {
                    mainList.add(t9RecognitionTelephone);
                    // The loop stops once the distinct numbers seen reach halfCount at a matching
                    // bean. With halfCount 2, a simple match A followed by a full match B stops
                    // after B, giving [A, B]. A halfCount of 0 or less never stops it.
                    if (repeat.size() == halfCount) {
                        // 减半结束
                        break;
                    }
                } else if (!TextUtils.isEmpty(t9RecognitionTelephone.getSpellCode())
                        && (t9RecognitionTelephone.getSpellCode().startsWith(mark))) {
                    secondList.add(t9RecognitionTelephone);
                    if (repeat.size() == halfCount) {
                        // 减半结束
                        break;
                    }
                } else if (!TextUtils.isEmpty(t9RecognitionTelephone.getTel().getTelNum())
                        && (t9RecognitionTelephone.getTel().getTelNum().startsWith(mark))) {
                    lastList.add(t9RecognitionTelephone);
                    if (repeat.size() == halfCount) {
                        // 减半结束
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.i("client", t9RecognitionTelephone.toString());
            }
        }

        resultList.clear();
        resultList.addAll(mainList);
        resultList.addAll(secondList);
        resultList.addAll(lastList);
    }
}
