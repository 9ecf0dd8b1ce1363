package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ITsmActivityCallbackProxy implements ITsmActivityCallback {
	private IBinder remote;
	public static ITsmActivityCallback sDefaultImpl;

	ITsmActivityCallbackProxy(IBinder paramIBinder) {
		this.remote = paramIBinder;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final void onCallback(String paramString1, String paramString2,
				 int paramInt, Bundle paramBundle)
		throws RemoteException
	{
	Parcel localParcel1 = Parcel.obtain();
	Parcel localParcel2 = Parcel.obtain();
	try
	{
		// The interface token must match the descriptor the receiving stub checks, or the call is
		// rejected there.
		localParcel1.writeInterfaceToken(ActivityCallbackStub.DESCRIPTOR);
		localParcel1.writeString(paramString1);
		localParcel1.writeString(paramString2);
		localParcel1.writeInt(paramInt);
		// A 1 or 0 flag comes before the Bundle, so the reader knows whether a Bundle follows. A
		// null Bundle therefore writes only the 0.
		if (paramBundle != null)
		{
			localParcel1.writeInt(1);
			paramBundle.writeToParcel(localParcel1, 0);
		}
		else
		{
			localParcel1.writeInt(0);
		}
		// The first call transaction selects onCallback. If transact returns false and a default
		// implementation exists, that implementation is called locally. Otherwise readException
		// rethrows any exception the remote side reported.
		boolean bool = this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, localParcel1, localParcel2, 0);
		if ((!bool) && (ActivityCallbackStub.getDefaultImpl() != null))
		{
			ActivityCallbackStub.getDefaultImpl().onCallback(paramString1, paramString2, paramInt,
					paramBundle);
		}
		else
		{
			localParcel2.readException();
		}
	}
	finally
	{
		// Both parcels are recycled even when transact or readException throws.
		localParcel2.recycle();
		localParcel1.recycle();
	}
	}
}
