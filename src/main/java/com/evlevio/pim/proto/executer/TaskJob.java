package com.evlevio.pim.proto.executer;

/**
 * WorkFlow工作动作接口
 * <p/>
 * 异步任务开始执行，和执行完成的动作
 * <p/>
 * 其中这里可以做UI显示动作
 */
public interface TaskJob {

    /**
     * 执行异步任务之前，先开始显示
     */
    void onPreExecute();

    /**
     * 异步任务成功结束，进行显示
     */
    void onComplete();

}
