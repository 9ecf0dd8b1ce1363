package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ITsmActivityCallbackProxy implements ITsmActivityCallback {
	private IBinder remote;
	public static ITsmActivityCallback sDefaultImpl;

	ITsmActivityCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final void onCallback(String pkg, String act,
				 int code, Bundle extra)
		throws RemoteException
	{
	Parcel data = Parcel.obtain();
	Parcel reply = Parcel.obtain();
	try
	{
		// The interface token must match the descriptor the receiving stub checks, or the call is
		// rejected there.
		data.writeInterfaceToken(ActivityCallbackStub.DESCRIPTOR);
		data.writeString(pkg);
		data.writeString(act);
		data.writeInt(code);
		// A 1 or 0 flag comes before the Bundle, so the reader knows whether a Bundle follows. A
		// null Bundle therefore writes only the 0.
		if (extra != null)
		{
			data.writeInt(1);
			extra.writeToParcel(data, 0);
		}
		else
		{
			data.writeInt(0);
		}
		// The first call transaction selects onCallback. If transact returns false and a default
		// implementation exists, that implementation is called locally. Otherwise readException
		// rethrows any exception the remote side reported.
		boolean handled = this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
		if ((!handled) && (ActivityCallbackStub.getDefaultImpl() != null))
		{
			ActivityCallbackStub.getDefaultImpl().onCallback(pkg, act, code,
					extra);
		}
		else
		{
			reply.readException();
		}
	}
	finally
	{
		// Both parcels are recycled even when transact or readException throws.
		reply.recycle();
		data.recycle();
	}
	}
}
