/*
 * Forwards every BusinessService call to an implementation returned by a single runtime lookup
 * through twohundredthirtytwosyvsc_2, so callers can use the push service without checking whether
 * one is present. One instance is created lazily with the holder-class idiom, and its constructor
 * performs that lookup. Each method first tests the delegate for null: void methods then do
 * nothing, boolean queries return false, and send, getSession and resolveUrl return null. No other
 * state is kept, so the outcome of that one lookup fixes the behaviour for the rest of the
 * process.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushEvent;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushEvent;
import com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc_2;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class BusinessServiceProxy implements BusinessService {
    // Loaded implementation; every call is a no-op when none is available
    private final BusinessService delegate;

    /**
     * Holder-class idiom: the JVM initialises this nested class, and so runs the constructor, only
     * when getInstance first touches it, and class initialisation is thread-safe, so no explicit
     * locking is needed.
     */
    private static final class SingletonHolder {
        static final BusinessServiceProxy INSTANCE = new BusinessServiceProxy();
    }

    /**
     * Returns the same instance on every call; the lookup cost is paid only on the first one.
     */
    public static final BusinessServiceProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The lookup runs once. The field is final, so a missing implementation leaves it null for the
     * life of the process.
     */
    private BusinessServiceProxy() {
        // The lookup is keyed by the BusinessService interface class, and whatever the chained
        // call returns becomes the delegate; a null result puts every method below on its fallback
        // path.
        delegate = twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(
                BusinessService.class)
                .twohundredthirtytwosyvsc();
    }

    @Override
    public final void unregister(final PushConfig config) {
        if (delegate != null) {
            delegate.unregister(config);
        }
    }

    @Override
    public final PushConfig getSession() {
        // Callers get null both when no delegate was loaded and when the delegate itself returns
        // null, and cannot tell these apart here.
        return delegate != null ? delegate.getSession() : null;
    }

    @Override
    public final void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void setActive(final boolean isActive) {
        if (delegate != null) {
            delegate.setActive(isActive);
        }
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final boolean isConnected() {
        // The short-circuit && queries the delegate only when it exists; with none, the service
        // reports not connected, and isRunning and isReady follow the same pattern.
        return delegate != null && delegate.isConnected();
    }

    @Override
    public final void dispose() {
        if (delegate != null) {
            delegate.dispose();
        }
    }

    @Override
    public final void setEnabled(final boolean isEnable) {
        if (delegate != null) {
            delegate.setEnabled(isEnable);
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final boolean isRunning() {
        return delegate != null && delegate.isRunning();
    }

    @Override
    public final void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void heartbeat() {
        if (delegate != null) {
            delegate.heartbeat();
        }
    }

    @Override
    public final void unregister(final DPushEvent l) {
        if (delegate != null) {
            delegate.unregister(l);
        }
    }

    @Override
    public final void register(final DPushEvent l) {
        // A listener passed in while there is no delegate is dropped and will never receive
        // events.
        if (delegate != null) {
            delegate.register(l);
        }
    }

    @Override
    public final void unregister(final CommonDiPushListener listener) {
        if (delegate != null) {
            delegate.unregister(listener);
        }
    }

    @Override
    public final void register(final CommonDiPushListener listener) {
        if (delegate != null) {
            delegate.register(listener);
        }
    }

    @Override
    public final void unregister(final DmcDiPushListener<?> listener) {
        if (delegate != null) {
            delegate.unregister(listener);
        }
    }

    @Override
    public final void register(final DmcDiPushListener<?> listener) {
        if (delegate != null) {
            delegate.register(listener);
        }
    }

    @Override
    public final void unregister(final TPushEvent l) {
        if (delegate != null) {
            delegate.unregister(l);
        }
    }

    @Override
    public final void register(final TPushEvent l) {
        if (delegate != null) {
            delegate.register(l);
        }
    }

    @Override
    public final void unregister(final OnStartPushListener listener) {
        if (delegate != null) {
            delegate.unregister(listener);
        }
    }

    @Override
    public final void register(final OnStartPushListener listener) {
        if (delegate != null) {
            delegate.register(listener);
        }
    }

    @Override
    public final void unregister(final BroadcastReceiver r) {
        if (delegate != null) {
            delegate.unregister(r);
        }
    }

    /**
     * With no delegate the receiver is never registered, and the matching unregister is also a
     * no-op, so the two calls stay balanced.
     */
    @Override
    public final void register(final BroadcastReceiver r) {
        if (delegate != null) {
            delegate.register(r);
        }
    }

    @Override
    public final BigInteger send(final int type, final byte[] data) {
        // A null return means there was no delegate, so a caller that uses the BigInteger must
        // check it for null first.
        return delegate != null ? delegate.send(type, data) : null;
    }

    @Override
    public final BigInteger send(final int type, final BinaryMsg data) {
        return delegate != null ? delegate.send(type, data) : null;
    }

    @Override
    public final BigInteger send(final int type, final Message data) {
        return delegate != null ? delegate.send(type, data) : null;
    }

    @Override
    public final BigInteger send(final MsgType msgType, final Message data) {
        return delegate != null ? delegate.send(msgType, data) : null;
    }

    @Override
    public final void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    /**
     * The Intent is passed on unchanged; with no delegate it is dropped silently.
     */
    @Override
    public final void dispatch(final Intent intent) {
        if (delegate != null) {
            delegate.dispatch(intent);
        }
    }

    @Override
    public final void setTag(final String tag) {
        if (delegate != null) {
            delegate.setTag(tag);
        }
    }

    @Override
    public final String resolveUrl(Context context, String defaultUrl) {
        // With no delegate this returns null rather than defaultUrl, so a caller that wants its
        // default back must substitute it when the result is null.
        return delegate != null ? delegate.resolveUrl(context, defaultUrl) : null;
    }
}
