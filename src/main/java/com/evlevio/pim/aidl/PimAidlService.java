/*
 * Defines a two-method binder interface together with its Stub and Proxy pair. A caller in another
 * process gets a Proxy from asInterface. Each Proxy method writes the interface token and its
 * arguments into a Parcel and calls transact with a fixed code. The receiving Stub's onTransact
 * checks the token, reads the arguments in the same order, calls the concrete method and writes a
 * no-exception header, which the Proxy reads back. Both processes must agree on DESCRIPTOR, the
 * two codes and the argument layout, so a change on one side has to be mirrored on the other.
 */
package com.evlevio.pim.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ct.pim.service.sync.manager.PluginByteArray;

public interface PimAidlService extends IInterface {
	
    /**
     * Subclasses supply the two methods. The constructor registers the object under DESCRIPTOR, so
     * callers in the same process skip parceling altogether.
     */
    public abstract class Stub extends Binder implements PimAidlService {
    	
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both sides must use the identical string or the call fails.
         */
        private static final String DESCRIPTOR = "com.evlevio.pim.aidl.PimAidlService";

        /**
         * onTransact dispatches only on these integers, so the peer must number the methods the
         * same way. Here updateRunningState is 1, equal to IBinder.FIRST_CALL_TRANSACTION, and
         * updateMappingFile is 2.
         */
        static final int TRANSACTION_updateMappingFile = 2;
        
        static final int TRANSACTION_updateRunningState = 1;

        public Stub() {
            // attachInterface lets queryLocalInterface on this binder return this object.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a PimAidlService interface,
         * generating a proxy if needed.
         */
        public static PimAidlService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is this Stub and is returned as is. Otherwise
            // queryLocalInterface yields null and a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PimAidlService))) {
                return ((PimAidlService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        	
        	boolean result = true;
        	
            switch (code) {
                case INTERFACE_TRANSACTION: {
                	
                    // Answers the framework's descriptor query, letting a client learn which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    
                    break;
                }
                case TRANSACTION_updateRunningState: {
                	
                    data.enforceInterface(DESCRIPTOR);
                    
                    // Booleans travel as an int. Proxy writes 1 or 0, and any nonzero value reads
                    // as true.
                    boolean param0 = (0 != data.readInt());
                    updateRunningState(param0);
                    reply.writeNoException();
                    
                    break;
                }
                case TRANSACTION_updateMappingFile: {
                	
                    data.enforceInterface(DESCRIPTOR);
                    
                    PluginByteArray param0 = null;
                    // A leading int acts as a null flag. 0 means the caller passed null and no
                    // body follows, so param0 stays null. Nonzero means a PluginByteArray body
                    // follows in the parcel.
                    if ((0 != data.readInt())) {
                        param0 = PluginByteArray.CREATOR.createFromParcel(data);
                    }
                    
                    updateMappingFile(param0);
                    
                    reply.writeNoException();
                    break;
                }
                default: {
                	// Codes not handled above go to Binder's default handling, and its result is
                	// returned as is.
                	result = super.onTransact(code, data, reply, flags);
                    break;
                }
            }
            
            return result;
        }

        private static class Proxy implements PimAidlService {
        	
            /**
             * Remote binder that every transact goes to; asBinder also exposes it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void updateRunningState(boolean isRunning) throws RemoteException {
            	
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                try {
                	
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is written as 1 and false as 0, matching the nonzero test in
                    // onTransact.
                    _data.writeInt(((isRunning) ? (1) : (0)));
                    
                    // 放到 binder 处理
                    mRemote.transact(Stub.TRANSACTION_updateRunningState, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded in the reply header; on
                    // success it just consumes that header.
                    _reply.readException();
                    
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always returned.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateMappingFile(PluginByteArray bytes) throws RemoteException {
            	
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                try {
                	
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1/0 flag before the body must match the readInt check in onTransact, or
                    // the body would be misread.
                    if (bytes != null) {
                        
                    	_data.writeInt(1);
                        bytes.writeToParcel(_data, 0);
                        
                    } else {
                    	_data.writeInt(0);
                    }
                    
                    // Flags 0 makes this a blocking two-way call, so the reply is filled once
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_updateMappingFile, _data, _reply, 0);
                    _reply.readException();
                    
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
        }

    }
    
    void updateMappingFile(PluginByteArray bytes) throws RemoteException;
    
    void updateRunningState(boolean isRunning) throws RemoteException;
    
}
