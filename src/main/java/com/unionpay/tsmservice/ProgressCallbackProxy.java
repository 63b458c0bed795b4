/*
 * Client-side Binder proxy that marshals each onProgress value into a Parcel and sends it to the
 * wrapped IBinder as transaction code 1.
 */
package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ProgressCallbackProxy implements ProgressCallback {
	public static ProgressCallback defaultImpl;
	private IBinder remote;
	
	ProgressCallbackProxy(IBinder impl) {
		remote = impl;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final void onProgress(int progress) throws RemoteException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInterfaceToken("com.unionpay.tsmservice.ITsmProgressCallback");
			in.writeInt(progress);
			// If transact returns false and the stub has a default implementation, the call goes
			// there instead; otherwise readException rethrows any exception the remote side wrote.
			if (!this.remote.transact(1, in, out, 0) && ProgressCallbackStub.getDefaultImpl() != null) {
				ProgressCallbackStub.getDefaultImpl().onProgress(progress);
			} else {
				out.readException();
			}
		} finally {
			// The finally block recycles both parcels even when transact or readException throws.
			out.recycle();
			in.recycle();
		}
	}
}
