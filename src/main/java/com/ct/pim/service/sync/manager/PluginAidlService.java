/*
 * Defines a two-call Binder IPC contract carrying a running-state flag and a PluginByteArray
 * mapping payload. On the calling side, asInterface returns the local object when the binder lives
 * in the same process, otherwise a Proxy that writes the interface token and arguments into a
 * Parcel and transacts. On the receiving side, Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the abstract method. Both sides must share DESCRIPTOR, the
 * transaction codes and the argument encoding.
 */
package com.ct.pim.service.sync.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 插件AIDL接口：更新运行状态、更新映射文件
 */

public interface PluginAidlService extends IInterface {

	void updateRunningState(boolean updateRunningState) throws RemoteException;

	void updateMappingFile(PluginByteArray pluginByteStream)
			throws RemoteException;

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends Binder implements
			PluginAidlService {
		private static final String DESCRIPTOR = "com.ct.pim.service.sync.manager.PluginAidlService";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			// Registers this object under DESCRIPTOR so queryLocalInterface finds it and
			// in-process callers skip marshalling.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an PluginAidlService interface,
		 * generating a proxy if needed.
		 */
		public static PluginAidlService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof PluginAidlService))) {
				return ((PluginAidlService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
				// CHECKSTYLE:OFF
			}
			case TRANSACTION_updateRunningState: {
				// CHECKSTYLE:ON
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				// Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value reads as
				// true.
				_arg0 = (0 != data.readInt());
				this.updateRunningState(_arg0);
				reply.writeNoException();
				return true;
			}
			// CHECKSTYLE:OFF
			case TRANSACTION_updateMappingFile: {
				// CHECKSTYLE:ON
				data.enforceInterface(DESCRIPTOR);
				PluginByteArray _arg0;
				// A leading int flags whether a payload follows: 0 yields null, 1 means CREATOR
				// reads the fields the proxy wrote with writeToParcel.
				if ((0 != data.readInt())) {
					_arg0 = PluginByteArray.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.updateMappingFile(_arg0);
				reply.writeNoException();
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements PluginAidlService {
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
			public void updateRunningState(boolean updateRunningState)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((updateRunningState) ? (1) : (0)));
					mRemote.transact(TRANSACTION_updateRunningState, _data,
							_reply, 0);
					// Rethrows any exception the remote side wrote into the reply; the Parcels
					// return to the pool in finally even when transact throws.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void updateMappingFile(PluginByteArray pluginByteStream)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((pluginByteStream != null)) {
						_data.writeInt(1);
						pluginByteStream.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_updateMappingFile, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		/**
		 * Codes are positions after FIRST_CALL_TRANSACTION; renumbering them breaks callers built
		 * against the old numbers.
		 */
		static final int TRANSACTION_updateRunningState = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_updateMappingFile = (IBinder.FIRST_CALL_TRANSACTION + 1);

	}

}
