package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Downloads the contacts chosen by group and contact id for the current session and writes the raw
 * response to a cache file. Each run gets a new directory under the cache dir named after the
 * current time in milliseconds. The name is returned as resource, so the file is found at
 * <cacheDir>/<resource>/contacts.dat. The server-receive count in the sync report is set to the
 * number of requested contact ids.
 */
public class DownloadContactsBehavior extends
		BaseSyncBehavior<DownloadContactsBehavior.DownloadContactsBehaviorInput,
		DownloadContactsBehavior.DownloadContactsBehaviorOutput> {

	@Override
	protected DownloadContactsBehaviorOutput execute(DownloadContactsBehaviorInput in)
			throws Exception {
		FileUtils.appendMethod("DownloadContactsBehavior start time 1= "
				+System.currentTimeMillis());
		DownloadContactsBehaviorOutput out = new DownloadContactsBehaviorOutput();
		out.config = in.config;
		out.platformConfig = in.platformConfig;
		out.platformSession = in.platformSession;
		// Set before the enable check, so the output carries a resource name even when contact
		// sync is off and no directory is created.
		out.resource = String.valueOf(System.currentTimeMillis());
        // contacts must be non-null, because its size is read here before anything else uses it.
        in.platformSession.getSyncReport().setServerReceive(in.contacts.size());
		
		if (!in.config.isEnableContact()) {
            return out;
        }
		
		// The business card is requested only when the session flag for downloading it is set.
		boolean isRequestBusinessCard = out.platformSession.isHasDownloadMycard();
    	//构造request
		SyncDownloadContactProto.SyncDownloadContactRequest syncDownloadContactRequest =  SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder().
       									addAllGroupId(in.groups).
       									addAllContactId(in.contacts).
       									setIsRequestBusinessCard(isRequestBusinessCard).build();
		
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, in.platformConfig.getDownloadContactEncryptedUrl(),
				in.platformSession);
		
		params.setBody(true, syncDownloadContactRequest.toByteArray());
		PimSyncClient.Result result = httpExecute(params);
		String RESOURCE_PATH = context.getCacheDir() + File.separator + out.resource;
		File resourceDir = new File(RESOURCE_PATH);
		// Any existing directory with the same name is deleted and recreated, so contacts.dat
		// holds only this response.
		if(resourceDir.exists()) FileUtils.deleteDirectory(resourceDir);
		resourceDir.mkdirs();
		
		File contactPbFile = new File(RESOURCE_PATH, "contacts.dat");
		ByteArrayInputStream bis = new ByteArrayInputStream(result.getContent(true));
		OutputStream os =  new FileOutputStream(contactPbFile);
		// The response body is copied unchanged; parsing the downloaded data is left to whatever
		// reads the resource file.
		IOUtils.copy(bis, os);
        FileUtils.appendMethod("DownloadContactsBehavior start time 2= "
                +System.currentTimeMillis());
        
        
		return out;
	}
	
	public static class DownloadContactsBehaviorOutput extends OutputSessionContext {

		@Value("resource")
		public String resource;
		
	}

	public static class DownloadContactsBehaviorInput extends InputSessionContext {
		
		@Value("groups")
		public List<Integer> groups;
		
		@Value("contacts")
		public List<Integer> contacts;
	}
}
