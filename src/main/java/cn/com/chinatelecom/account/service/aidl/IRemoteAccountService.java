package cn.com.chinatelecom.account.service.aidl;

/**
 * The Java that the AIDL compiler makes for the IRemoteAccountService interface of the telecom account service, with the methods this app calls.
 * callMethod answers a marshalled Parcel holding the return value or a RemoteException.
 */
public interface IRemoteAccountService extends android.os.IInterface {

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements cn.com.chinatelecom.account.service.aidl.IRemoteAccountService {

		private static final java.lang.String DESCRIPTOR = "cn.com.chinatelecom.account.service.aidl.IRemoteAccountService";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/** Cast an IBinder object into a cn.com.chinatelecom.account.service.aidl.IRemoteAccountService interface, generating a proxy if needed. */
		public static cn.com.chinatelecom.account.service.aidl.IRemoteAccountService asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof cn.com.chinatelecom.account.service.aidl.IRemoteAccountService))) {
				return ((cn.com.chinatelecom.account.service.aidl.IRemoteAccountService) iin);
			}
			return new cn.com.chinatelecom.account.service.aidl.IRemoteAccountService.Stub.Proxy(obj);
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
			case TRANSACTION_callMethod: {
				data.enforceInterface(DESCRIPTOR);
				java.lang.String _arg0;
				_arg0 = data.readString();
				java.lang.String _arg1;
				_arg1 = data.readString();
				java.util.List _arg2;
				_arg2 = data.readArrayList(getClass().getClassLoader());
				byte[] _result = this.callMethod(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeByteArray(_result);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements cn.com.chinatelecom.account.service.aidl.IRemoteAccountService {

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
			public byte[] callMethod(java.lang.String className, java.lang.String method, java.util.List params) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				byte[] _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(className);
					_data.writeString(method);
					_data.writeList(params);
					mRemote.transact(Stub.TRANSACTION_callMethod, _data, _reply, 0);
					_reply.readException();
					_result = _reply.createByteArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		static final int TRANSACTION_callMethod = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}

	public byte[] callMethod(java.lang.String className, java.lang.String method, java.util.List params) throws android.os.RemoteException;
}
