/*
 * Static setters and a getter for the shared collection switch and upload mode held in
 * UedApplicaionData.
 */
package com.cn21.ued.apm.util;

import com.cn21.ued.apm.constants.UedApplicaionData;

public final class TheDoor {
	public static boolean isOpen(){
		return UedApplicaionData.isOpen;
	}
	public static void setOpen(boolean which){
		UedApplicaionData.isOpen = which;
	}
	public static void setDataUploadMode(int mode) {
		UedApplicaionData.DATA_UPLOAD_MODE = mode;
	}
}
