/*
 * Runs a bound Android service that exposes PimAidlService to another process, plus static helpers
 * for calling the other way. Incoming calls land on the inner binder: the running flag goes to the
 * sync service fetched in onCreate, and a byte payload overwrites the private file mappings_data.
 * Outgoing, notifyPluginRunning and notifyPluginMappings bind the service named by
 * PLUGIN_SYNC_MANAGER_SERVICE_NAME through ServiceBinder and call PluginAidlService once
 * connected. notifyPluginMappings sends the current contents of the same mappings_data file. The
 * static helpers need SyncManagerFactory to hold a context and throw otherwise.
 */
package com.evlevio.pim.aidl;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.ct.pim.service.sync.manager.PluginAidlService;
import com.ct.pim.service.sync.manager.PluginByteArray;
import com.britero.foundation.utils.IOUtils;
import com.britero.pim.share.ServiceBinder;
import com.britero.pim.share.listener.EmptySyncAdapter;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.share.SyncFactory;
import com.galdador.foundation.lang.Closure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PimAidlServiceImpl extends Service {

    /**
     * Target name passed to ServiceBinder by both notify helpers.
     */
    public static final String PLUGIN_SYNC_MANAGER_SERVICE_NAME = "com.ct.pim.service.sync.manager";
    
    /**
     * Handed out by onBind. Its methods use this service's context and syncService fields, so
     * onCreate must have run first.
     */
    private PimAidlServiceBinder binder = new PimAidlServiceBinder();

    private Context context;

    private SyncService syncService;

    private static final Logger logger = LoggerFactory.getLogger(PimAidlServiceImpl.class.getSimpleName());

    @Override
    public void onCreate() {

        super.onCreate();
        
        // Kept for updateMappingFile, which writes mappings_data through it.
        context = this.getApplicationContext();

        // Initializes the shared sync factory with a no-op adapter before the next line asks
        // SyncManagerFactory for the sync service.
        SyncFactory.getInstance().initialize(this.getApplicationContext(), new EmptySyncAdapter());

        syncService = SyncManagerFactory.getInstance().getSyncService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

		// After an unbind the field is cleared, so a later onBind on this same instance returns
		// null.
		binder = null;

		return super.onUnbind(intent);
	}

	@Override
    public void onDestroy() {

        super.onDestroy();
    }

	/**
	 * aidl: notify plugin isRunning state
	 */
    public static void notifyPluginRunning(final boolean isRunning) {

        // isRunning is captured by the anonymous closure, which runs only after the binding
        // callback delivers a binder.
        callAidlService(PLUGIN_SYNC_MANAGER_SERVICE_NAME, new Closure<PluginAidlService>() {

                    @Override
                    public void execute(PluginAidlService input) {
                        
                    	try {
                        
                    		input.updateRunningState(isRunning);
                    		
                        } catch (RemoteException e) {
                            // The remote failure is printed and swallowed; the caller of
                            // notifyPluginRunning is never told.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * aidl: notify plugin sync mappings file
     */
    public static void notifyPluginMappings() {

        callAidlService(PLUGIN_SYNC_MANAGER_SERVICE_NAME, new Closure<PluginAidlService>() {

                    @Override
                    public void execute(PluginAidlService input) {
                        
                    	try {
                            
                    		// Reads the whole mappings_data file from the sync factory's context
                    		// into memory. Any failure, such as a missing file, lands in the catch
                    		// below and nothing is sent.
                    		InputStream inputStream = SyncManagerFactory.getInstance().getContext()
                                    .openFileInput("mappings_data");
                            
                    		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            
                    		IOUtils.copy(inputStream, outputStream);

                            PluginByteArray pluginByteArray = new PluginByteArray();
                            
                            byte bytes[] = outputStream.toByteArray();
                            // The length mirrors the array size. For example, a 4096-byte file
                            // gives a length of 4096 alongside the same 4096-byte array.
                            pluginByteArray.setLength(bytes.length);
                            pluginByteArray.setBytes(bytes);

                            input.updateMappingFile(pluginByteArray);
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * bind the plugin service and run the closure with its interface
     */
    private static void callAidlService(final String targetServiceName, final Closure<PluginAidlService> closure) {

        Context c = SyncManagerFactory.getInstance().getContext();
        
        // Fails fast with IllegalArgumentException before any binding when the factory has no
        // context.
        if (c == null) {
            
        	throw new IllegalArgumentException("uninitalize");
        }

        ServiceBinder serviceBinder = new ServiceBinder(c,
                                                        targetServiceName,
                                                        new ServiceBinder.ServiceCallback() {
                                                            @Override
                                                            public void call(ComponentName componentName,
                                                                             IBinder iBinder) {
                                                                // A null binder skips the closure entirely.
                                                                // Exceptions from asInterface or the closure are
                                                                // printed and dropped.
                                                                if (iBinder != null) {
                                                                    try {
                                                                        PluginAidlService pimAidlService = PluginAidlService.Stub.asInterface(iBinder);
                                                                        closure.execute(pimAidlService);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }
                                                        });
        // Binding starts here. The closure is run only from the callback above, never directly by
        // this method.
        serviceBinder.bind();
    }


    private class PimAidlServiceBinder extends PimAidlService.Stub {

        private static final String MAPPINGS_TEMP_FILE_NAME = "m_temp";

        @Override
        public void updateRunningState(boolean isRunning) throws RemoteException {
        	
            // Records the flag through the sync service. SurfingAccountReceiver queries isRunning
            // from SyncManagerFactory's sync service before it starts a sync.
            syncService.setRunning(isRunning);
            
            logger.debug("aidl# pimAild updateRunningState {}", isRunning);
        }

        @Override
        public void updateMappingFile(PluginByteArray bytes) throws RemoteException {
            
        	try {
        		
                // Mode 0 is Context.MODE_PRIVATE, so each call replaces the whole mappings_data
                // file rather than appending to it.
                FileOutputStream outputStream = context.openFileOutput("mappings_data",
                        0);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes.getBytes());

                IOUtils.copy(inputStream, outputStream);
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
