/*
 * ACRA report sender that logs each crash report's stack trace at error level, then passes the
 * whole report to the sync device manager's clientReport.
 */
package com.galdador.foundation;

import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;

import org.acra.CrashReportData;
import org.acra.ReportField;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PimReportSender implements ReportSender {
	private static final Logger logger = LoggerFactory
			.getLogger(PimReportSender.class.getSimpleName());
	
	private SyncAndroidDeviceManager androidDeviceManager;
	
	public PimReportSender(){
		// The manager is looked up once, when the sender is created.
		this.androidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();
	}
	
	@Override
	public void send(CrashReportData report) throws ReportSenderException {
		logger.error("pim#{}", report.getProperty(ReportField.STACK_TRACE));
		this.androidDeviceManager
				.clientReport(report);
	}

}
