/*
 * Binds to a service in another package and forwards JSON requests to it as a raw Binder
 * transaction. Static fields hold one binding for the whole process: handleStartMessage binds
 * once, the ServiceConnection records the IBinder, sendRequest reads that snapshot, and
 * handleStopMessage unbinds and clears it. Each instance adds its own callback Binder and
 * per-client maps of pending activity callbacks. Because connect() only queues a message,
 * sendRequest returns -1 until onServiceConnected has run.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.data.TsmKeys;
import com.unionpay.tsmservice.mi.result.data.ResultData;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Client side of the TSM service, which runs in another app (TsmKeys.miuiTsmClientPackageKey).
 * The connection is process-wide: MessageCallback starts (what=0) and stops (what=1) it on the
 * main looper. Requests go over the bound Binder as transaction 1.
 */
public class TsmServiceClient {
	static final String SERVICE_ACTION = "com.unionpay.tsmservice.mi.action.TSM_SERVICE";
	static final String SERVICE_DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmService";

	private static Context sContext;
	private static boolean sBound;
	/**
	 * volatile so that sendRequest on any thread sees the binder the connection callbacks last
	 * wrote on the main thread.
	 */
	private static volatile IBinder sService;

	private static final ServiceConnection CONNECTION = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			sService = service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			sService = null;
		}
	};

	private final Context context;
	private final Handler handler;
	private final ClientCallbackStub callbackStub = new ClientCallbackStub(this);
	private final Map<Integer, Map<String, ITsmActivityCallback>> callbackMaps = new ConcurrentHashMap<>();

	public TsmServiceClient(Context context) {
		this.context = context.getApplicationContext();
		// Each new client overwrites sContext, but every client stores the application context,
		// which a process has only one of.
		sContext = this.context;
		handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));
	}

	public void connect() {
		handler.sendEmptyMessage(0);
	}

	public void disconnect() {
		handler.sendEmptyMessage(1);
	}

	static void handleStartMessage() {
		// Skips the bind when already bound, so repeated connect() calls don't register the
		// connection twice.
		if (sBound || sContext == null) {
			return;
		}
		Intent intent = new Intent(SERVICE_ACTION).setPackage(TsmKeys.miuiTsmClientPackageKey);
		// bindService returns false when the service can't be found or bound; sBound then stays
		// false, and a later connect() tries again.
		sBound = sContext.bindService(intent, CONNECTION, Context.BIND_AUTO_CREATE);
	}

	static void handleStopMessage() {
		if (sBound) {
			// Unbinds only after a successful bind, because unbinding a connection that was never
			// registered throws IllegalArgumentException.
			sContext.unbindService(CONNECTION);
		}
		sBound = false;
		// Cleared here as well, because onServiceDisconnected is not called for a deliberate
		// unbind.
		sService = null;
	}

	/** Only this app's own package may call through this client. */
	boolean isPackageVerified(String appPackage) {
		return appPackage != null && appPackage.equals(context.getPackageName());
	}

	/**
	 * Sends params and data to the service and stores its answer in result. Returns the service's
	 * code, or -1 when not connected or the service did not take the call.
	 */
	int sendRequest(JSONObject params, JSONObject data, ResultData result, RequestOptions options)
			throws RemoteException {
		// Reads the volatile field once, so a disconnect in the middle of the call can't turn the
		// reference null between the check and transact.
		IBinder service = sService;
		if (service == null) {
			return -1;
		}
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			// The service reads the token, the params string, the data string (null when data is
			// null) and this client's callback Binder in this sequence, so the writes must follow
			// it.
			in.writeInterfaceToken(SERVICE_DESCRIPTOR);
			in.writeString(params.toString());
			in.writeString(data == null ? null : data.toString());
			in.writeStrongBinder(callbackStub);
			// A false return means the remote side did not handle transaction 1; a dead remote
			// process surfaces instead as a RemoteException thrown out of this method.
			if (!service.transact(1, in, out, 0)) {
				return -1;
			}
			// Rethrows any exception the service wrote into the reply header, before the code and
			// result string are read.
			out.readException();
			int code = out.readInt();
			// result is filled only on this path; when -1 is returned, it keeps whatever it held
			// before.
			result.setResult(code, out.readString());
			return code;
		} finally {
			// Both Parcels go back to the pool on every path, including the early -1 returns and
			// thrown exceptions.
			out.recycle();
			in.recycle();
		}
	}

	/** Pending activity callbacks, one map per client id. */
	public Map<String, ITsmActivityCallback> getCallbackMap(int clientId) {
		// computeIfAbsent on a ConcurrentHashMap creates each client's map at most once, even when
		// calls race.
		return callbackMaps.computeIfAbsent(clientId, id -> new ConcurrentHashMap<>());
	}

	/** The pending activity callback of this app is kept under its package name. */
	public String getCallbackKey() {
		return context.getPackageName();
	}

	static void notifyActivityCallback(ITsmActivityCallback callback, String pkg, String act, int code,
			Bundle extra) {
		// A null callback is ignored, and a RemoteException is printed and swallowed, so a dead
		// callback process doesn't fail the caller.
		if (callback == null) {
			return;
		}
		try {
			callback.onCallback(pkg, act, code, extra);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
