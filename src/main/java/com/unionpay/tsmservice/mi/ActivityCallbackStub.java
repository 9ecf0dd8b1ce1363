/*
 * Turns an incoming Binder call into onCallback, so a subclass implements only that method. The
 * constructor registers this object as the local interface for DESCRIPTOR.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ITsmActivityCallback: unmarshals what ITsmActivityCallbackProxy writes.
 */
public abstract class ActivityCallbackStub extends Binder implements ITsmActivityCallback {
	static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmActivityCallback";

	protected ActivityCallbackStub() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		// Only the first call transaction carries a callback; every other code goes to Binder's
		// default handling.
		if (code != FIRST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		// Rejects a Parcel whose interface token does not match DESCRIPTOR before anything else is
		// read.
		data.enforceInterface(DESCRIPTOR);
		String pkg = data.readString();
		String act = data.readString();
		int resultCode = data.readInt();
		// A nonzero int means a Bundle follows; zero means the sender wrote a null extra.
		Bundle extra = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
		onCallback(pkg, act, resultCode, extra);
		// An empty exception header tells the caller that the call succeeded.
		reply.writeNoException();
		return true;
	}

	public static ITsmActivityCallback getDefaultImpl() {
		return ITsmActivityCallbackProxy.sDefaultImpl;
	}
}
