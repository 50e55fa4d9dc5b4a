package cn.com.chinatelecom.ctpass.aidl;

/**
 * The Java that the AIDL compiler makes for the ServiceAIDL interface of the CTPass device authentication service, with the methods this app calls.
 */
public interface ServiceAIDL extends android.os.IInterface {

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements cn.com.chinatelecom.ctpass.aidl.ServiceAIDL {

		private static final java.lang.String DESCRIPTOR = "cn.com.chinatelecom.ctpass.aidl.ServiceAIDL";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/** Cast an IBinder object into a cn.com.chinatelecom.ctpass.aidl.ServiceAIDL interface, generating a proxy if needed. */
		public static cn.com.chinatelecom.ctpass.aidl.ServiceAIDL asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof cn.com.chinatelecom.ctpass.aidl.ServiceAIDL))) {
				return ((cn.com.chinatelecom.ctpass.aidl.ServiceAIDL) iin);
			}
			return new cn.com.chinatelecom.ctpass.aidl.ServiceAIDL.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerCallback: {
				data.enforceInterface(DESCRIPTOR);
				AIDLCallback _arg0;
				_arg0 = AIDLCallback.Stub.asInterface(data.readStrongBinder());
				this.registerCallback(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterCallback: {
				data.enforceInterface(DESCRIPTOR);
				AIDLCallback _arg0;
				_arg0 = AIDLCallback.Stub.asInterface(data.readStrongBinder());
				this.unregisterCallback(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_connectCTPassService: {
				data.enforceInterface(DESCRIPTOR);
				this.connectCTPassService();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getMixedTokenM: {
				data.enforceInterface(DESCRIPTOR);
				java.lang.String _arg0;
				_arg0 = data.readString();
				java.lang.String _arg1;
				_arg1 = data.readString();
				java.lang.String _arg2;
				_arg2 = data.readString();
				java.lang.String _arg3;
				_arg3 = data.readString();
				UDunCallback _arg4;
				_arg4 = UDunCallback.Stub.asInterface(data.readStrongBinder());
				this.getMixedTokenM(_arg0, _arg1, _arg2, _arg3, _arg4);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_isCapInstalled: {
				data.enforceInterface(DESCRIPTOR);
				CapAIDLCallback _arg0;
				_arg0 = CapAIDLCallback.Stub.asInterface(data.readStrongBinder());
				this.isCapInstalled(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_isCapInstalled2: {
				data.enforceInterface(DESCRIPTOR);
				CapAIDLCallback _arg0;
				_arg0 = CapAIDLCallback.Stub.asInterface(data.readStrongBinder());
				this.isCapInstalled2(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_opCap: {
				data.enforceInterface(DESCRIPTOR);
				CapAIDLCallback _arg0;
				_arg0 = CapAIDLCallback.Stub.asInterface(data.readStrongBinder());
				java.lang.String _arg1;
				_arg1 = data.readString();
				this.opCap(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements cn.com.chinatelecom.ctpass.aidl.ServiceAIDL {

			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void registerCallback(AIDLCallback callback) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void unregisterCallback(AIDLCallback callback) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void connectCTPassService() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_connectCTPassService, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void getMixedTokenM(java.lang.String appId, java.lang.String seqId, java.lang.String random, java.lang.String type, UDunCallback callback) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(appId);
					_data.writeString(seqId);
					_data.writeString(random);
					_data.writeString(type);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_getMixedTokenM, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void isCapInstalled(CapAIDLCallback callback) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_isCapInstalled, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void isCapInstalled2(CapAIDLCallback callback) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_isCapInstalled2, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void opCap(CapAIDLCallback callback, java.lang.String operType) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
					_data.writeString(operType);
					mRemote.transact(Stub.TRANSACTION_opCap, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_connectCTPassService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_getMixedTokenM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_isCapInstalled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_isCapInstalled2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_opCap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
	}

	public void registerCallback(AIDLCallback callback) throws android.os.RemoteException;

	public void unregisterCallback(AIDLCallback callback) throws android.os.RemoteException;

	public void connectCTPassService() throws android.os.RemoteException;

	public void getMixedTokenM(java.lang.String appId, java.lang.String seqId, java.lang.String random, java.lang.String type, UDunCallback callback) throws android.os.RemoteException;

	public void isCapInstalled(CapAIDLCallback callback) throws android.os.RemoteException;

	public void isCapInstalled2(CapAIDLCallback callback) throws android.os.RemoteException;

	public void opCap(CapAIDLCallback callback, java.lang.String operType) throws android.os.RemoteException;
}
