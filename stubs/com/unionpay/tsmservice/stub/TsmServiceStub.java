// Stand-in for the TSM service app (com.miui.tsmclient) that TsmServiceClient binds to: takes
// each request (transaction 1: params, data, activity-callback binder), keeps it, and answers with
// the code and result it was last told to give.
package com.unionpay.tsmservice.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TsmServiceStub extends Binder {
    public static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmService";

    /** One request as received. */
    public static final class Received {
        public final String params;
        public final String data;
        public final IBinder callback;

        Received(String params, String data, IBinder callback) {
            this.params = params;
            this.data = data;
            this.callback = callback;
        }
    }

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private volatile int answerCode;
    private volatile String answerResult;

    public void setAnswer(int code, String result) {
        answerCode = code;
        answerResult = result;
    }

    public List<Received> getReceived() {
        return received;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        received.add(new Received(data.readString(), data.readString(), data.readStrongBinder()));
        reply.writeNoException();
        reply.writeInt(answerCode);
        reply.writeString(answerResult);
        return true;
    }
}
