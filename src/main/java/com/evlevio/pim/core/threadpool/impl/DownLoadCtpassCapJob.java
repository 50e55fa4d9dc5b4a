/*
 * Asks the CTPass AIDL service to run one cap operation and only logs what the service reports
 * back. run passes the stored operType and the mCallback stub to opCap and always returns null.
 * The outcome arrives later through the stub's methods rather than through run or onComplete.
 * prepare and onComplete are empty, so a caller learns nothing about success or failure except
 * through the log.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.os.RemoteException;

import cn.com.chinatelecom.ctpass.aidl.CapAIDLCallback;
import cn.com.chinatelecom.ctpass.aidl.ServiceAIDL;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;

public class DownLoadCtpassCapJob implements BackgroundJob{

	private String operType;
	private Context context;
	private ServiceAIDL mCTPassAIDLService;
	private Log logger = Log.build(DownLoadCtpassCapJob.class);
	
	public DownLoadCtpassCapJob(Context context,ServiceAIDL mCTPassAIDLService,String operType) {
		this.operType = operType;
		this.context = context;
		this.mCTPassAIDLService = mCTPassAIDLService;
	}
	@Override
	public void prepare(Runner.Info info) {
		
	}

	@Override
	public Object run(Runner.Info info) {
		// Locking on the instance keeps two run calls on the same job from issuing opCap at once;
		// the callback methods are invoked later by the service, outside this lock.
		synchronized (this) {
			try {
				logger.debug("####CTPass 开始执行下载写入cap包");
				// A RemoteException is printed and swallowed, so run still returns null; other
				// exceptions, such as a null service reference, are not caught here.
				mCTPassAIDLService.opCap(mCallback, operType);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {
		
	}

	/**
	 * One stub per job instance, handed to opCap in run; the service reports back through both
	 * methods below.
	 */
	private CapAIDLCallback.Stub mCallback = new CapAIDLCallback.Stub() {
		@Override
		public void isCapInstalledCallBack(String result) throws RemoteException {
			try {
				logger.debug("####CTPass 是否已经下载过cap包结果="+ result);
				// The constant-first equals keeps a null result from throwing: "0" logs not
				// installed, "1" logs installed, and any other value, null included, gets only the
				// general log line above.
				if("0".equals(result))
				{
					logger.debug("####CTPass ============没有安装CAP==============="+ result);
				}
				else if("1".equals(result))
				{
					logger.debug("####CTPass ============已安装了CAP=============="+ result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void opCapCallBack(String result) throws RemoteException {
			logger.debug("####CTPass ============result=============="+ result);
			// Any value other than "0" is logged as a failure; a null result throws here because
			// equals is called on it.
			if (result.equals("0"))
			{
				logger.debug("####CTPass ============安装成功==============");
			}
			else
			{
				logger.debug("####CTPass ============安装失败==============");

			}
			
		}
		
	};
}
