/*
 * Runs one call-log operation on SuperNumCallLogManager, chosen by type, on a background job. The
 * three constructors differ only in the input they store. The plain one suits types 1 to 3. The
 * superNumInfo one feeds types 4 and 5. The list one feeds type 5. Query results are left in the
 * public fields superNumInfosAll or superNumInfosThree for callers to read once the job ends. run
 * always returns null, and onComplete does nothing.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.impl.SuperNumCallLogManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

import java.util.List;

public class GetSuperNumCallLogListAllJob implements BackgroundJob{

    private SqliteTemplate sqliteTemplate;
    private SuperNumCallLogManager manager;
    /**
     * Filled only by type 1 and left null by every other type or by a failed query.
     */
    public List<superNumInfo> superNumInfosAll;
    /**
     * Filled only by type 2, from qurryLimitThree.
     */
    public List<superNumInfo> superNumInfosThree;
    private Activity activity;
    private ToastTool toastTool;
    private int type;
    public List<String> numList;
    public superNumInfo superNumBean;

    public GetSuperNumCallLogListAllJob(Activity activity,int type) {
        sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
        manager = new SuperNumCallLogManager(sqliteTemplate);
        this.activity = activity;
        this.type = type;
        this.toastTool = ToastTool.getToast(activity);
    }

    /**
     * The only constructor that sets superNumBean, which type 4 adds and type 5 deletes by number.
     */
    public GetSuperNumCallLogListAllJob(Activity activity,int type,superNumInfo superNum) {
        sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
        manager = new SuperNumCallLogManager(sqliteTemplate);
        this.activity = activity;
        this.type = type;
        this.superNumBean = superNum;
        this.toastTool = ToastTool.getToast(activity);
    }
    /**
     * Supplies the numbers for a type 5 batch delete. superNumBean stays null here.
     */
    public GetSuperNumCallLogListAllJob(Activity activity,int type,List<String> numList) {
        sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
        manager = new SuperNumCallLogManager(sqliteTemplate);
        this.activity = activity;
        this.type = type;
        this.numList = numList;
        this.toastTool = ToastTool.getToast(activity);
    }
    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        try {
            // 1: query all, 2: query latest three, 3: delete all, 4: add, 5: delete by number
            switch (type){
                case 1:
                    superNumInfosAll = manager.qurryAll();
                    break;
                case 2:
                    superNumInfosThree = manager.qurryLimitThree();
                    break;
                case 3:
                    manager.deleteAll();
                    break;
                case 4:
                    // superNumBean is set only by the superNumInfo constructor, so type 4 depends
                    // on that constructor being used.
                    manager.addSuperNumCallLog(superNumBean);
                    break;
                case 5:
                    // Type 5 deletes every number in numList, one call each, and then also the
                    // single bean's number when one is present. Either input alone is enough, and
                    // neither present means nothing is deleted.
                    if(numList!=null&&numList.size()>0){
                        for(String s:numList){
                            manager.deleteOneSuperNum(s);
                        }
                    }
                    if(superNumBean!=null&&superNumBean.getNumber()!=null){
                        manager.deleteOneSuperNum(superNumBean.getNumber());
                    }
                    break;
                // An unknown type performs no operation and leaves every result field unchanged.
                default:
                 break;
            }
        } catch (Exception e) {
            // Errors are only printed. Callers see a failed query as a null result field, and a
            // failed delete or add has no visible signal.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
    }
}
