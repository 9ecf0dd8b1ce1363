/*
 * Declares the contract for a push channel: lifecycle calls such as start, stop, connect and
 * disconnect, state queries, four ways to send a typed payload, and register and unregister
 * methods for several listener kinds and Android broadcast receivers. The interface keeps no state
 * of its own. BusinessServiceProxy implements it by forwarding each call to an implementation
 * found at runtime, so these are the methods callers reach through that proxy.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushEvent;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushEvent;
import com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc.twohundredthirtytwokwlszrd_2;
import com.squareup.wire.Message;

import java.math.BigInteger;

@twohundredthirtytwokwlszrd_2
public interface BusinessService {
    void start();

    void stop();

    void connect();

    void disconnect();

    void heartbeat();

    void setEnabled(boolean isEnable);

    void setActive(boolean isActive);

    void onResume();

    void onPause();

    void flush();

    void reset();

    void dispose();

    boolean isReady();

    boolean isRunning();

    boolean isConnected();

    /**
     * The four send overloads take raw bytes, a BinaryMsg or a Wire Message, keyed by either an
     * int type or a MsgType, and each returns a BigInteger; through the proxy that result is null
     * when no implementation was found.
     */
    BigInteger send(final int type, final byte[] data);

    BigInteger send(final int type, final BinaryMsg data);

    BigInteger send(final int type, final Message data);

    BigInteger send(final MsgType msgType, final Message data);

    void setTag(final String tag);

    void register(final BroadcastReceiver r);

    void register(final OnStartPushListener listener);

    void register(final CommonDiPushListener listener);

    void register(final DmcDiPushListener<?> listener);

    void register(final DPushEvent l);

    void register(final TPushEvent l);

    void unregister(final BroadcastReceiver r);

    void unregister(final DmcDiPushListener<?> listener);

    void unregister(final CommonDiPushListener listener);

    void unregister(final OnStartPushListener listener);

    void unregister(final DPushEvent l);

    void unregister(final TPushEvent l);

    /**
     * PushConfig has an unregister overload here but no register counterpart in this interface.
     */
    void unregister(final PushConfig config);

    void dispatch(final Intent intent);

    PushConfig getSession();

    String resolveUrl(final Context context, final String defaultUrl);

    /**
     * Integer constants whose names repeat their own values; the interface gives them no other
     * meaning, so callers match on the number itself, and the order is not strictly ascending
     * (code303 precedes code301).
     */
    interface CommandCode {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code13 = 13;
        int code22 = 22;
        int code35 = 35;
        int code54 = 54;
        int code111 = 111;
        int code114 = 114;
        int code202 = 202;
        int code303 = 303;
        int code301 = 301;
        int code2000 = 2000;
        int code2001 = 2001;
        int code2002 = 2002;
        int code2050 = 2050;
        int code2051 = 2051;
        int code2060 = 2060;
        int code2070 = 2070;
        int code2071 = 2071;
        int code2072 = 2072;
        int code2073 = 2073;
        int code2074 = 2074;
        int code2075 = 2075;
        int code2076 = 2076;
        int code2089 = 2089;
    }
}
