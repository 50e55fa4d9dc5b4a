/*
 * Contract for stored contact photo data keyed by raw contact id: save, query as data or Bitmap,
 * batch delete, build portrait upload requests, and track whether an update is running or needed.
 */
package com.evlevio.pim.core.manager;

import android.graphics.Bitmap;

import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.PhotoData;

import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.List;
import java.util.Map;

public interface PhotoDataManager {

	public void savePhotoData(PhotoData photoData);

	public PhotoData queryPhotoDataByRawContactId(Long contactId);

	public Bitmap queryBitmapByRawContactId(Long contactId);

	public void batchDeleteByRawContactIds(List<Long> contactIds);

	public boolean batchRemoves();
	
	/**
	 * Returns a protobuf Builder rather than a built request, so the caller can still add fields
	 * before calling build.
	 */
	public UploadPortraitProto.UploadPortraitRequest.Builder preparePortraitDatas(List<SyncUploadContactProto.SyncMappingInfo> list, Map<Long, String> phoneNumbersMap, List<Mapping> myrawId);
	
	public boolean updateIsRunning();
	
	public boolean isNeedUpdate();
	
	public void setNeedUpdate(boolean needUpdate);
}
