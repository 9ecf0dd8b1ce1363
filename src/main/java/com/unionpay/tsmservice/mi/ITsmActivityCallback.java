/*
 * The one callback method that ActivityCallbackStub unmarshals; it may throw RemoteException
 * across processes.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmActivityCallback extends IInterface {
	void onCallback(String pkg, String act, int code, Bundle extra) throws RemoteException;
}
