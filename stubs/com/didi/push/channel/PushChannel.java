// Stand-in for the push channel client (the library that holds the push server connection).
package com.didi.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.push.BusinessService;
import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.OnStartPushListener;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.dpush.DPushEvent;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.wire.Message;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * No server: start/stop/connect keep state, send records the bytes and hands back a fresh id, and
 * dispatch(Intent) delivers what the intent carries to the registered listeners whose types match.
 */
public class PushChannel implements BusinessService {
    /** int: the push type (DMC type for EXTRA_DMC, MsgType value for binary, target type for text). */
    public static final String EXTRA_MSG_TYPE = "msg_type";
    /** String: DMC JSON, {"type": n, "data": {...}} (EXTRA_MSG_TYPE is then not needed). */
    public static final String EXTRA_DMC = "msg_dmc";
    /** byte[]: a binary push for DPushEvent listeners. */
    public static final String EXTRA_BYTES = "msg_extra_protobuf_bytes";
    /** String: a text push for CommonDiPushListener (by type) and TPushEvent listeners. */
    public static final String EXTRA_TEXT = "msg_text";

    private final List<BroadcastReceiver> receivers = new CopyOnWriteArrayList<>();
    private final List<OnStartPushListener> startListeners = new CopyOnWriteArrayList<>();
    private final List<CommonDiPushListener> commonListeners = new CopyOnWriteArrayList<>();
    private final List<DmcDiPushListener<?>> dmcListeners = new CopyOnWriteArrayList<>();
    private final List<DPushEvent> dPushListeners = new CopyOnWriteArrayList<>();
    private final List<TPushEvent> tPushListeners = new CopyOnWriteArrayList<>();
    public final List<byte[]> sent = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();
    private final Gson gson = new Gson();
    private volatile boolean running, connected, enabled, active;
    private volatile String tag;

    @Override public void start() {
        running = true;
        for (OnStartPushListener l : startListeners) {
            l.onStartPush(!connected);
        }
    }
    @Override public void stop() { running = false; connected = false; }
    @Override public void connect() { connected = running; }
    @Override public void disconnect() { connected = false; }
    @Override public void heartbeat() { }
    @Override public void setEnabled(boolean isEnable) { enabled = isEnable; }
    @Override public void setActive(boolean isActive) { active = isActive; }
    @Override public void onResume() { active = true; }
    @Override public void onPause() { active = false; }
    @Override public void flush() { sent.clear(); }
    @Override public void reset() { stop(); sent.clear(); }
    @Override public void dispose() {
        reset();
        receivers.clear(); startListeners.clear(); commonListeners.clear();
        dmcListeners.clear(); dPushListeners.clear(); tPushListeners.clear();
    }
    @Override public boolean isReady() { return running && connected; }
    @Override public boolean isRunning() { return running; }
    @Override public boolean isConnected() { return connected; }

    @Override public BigInteger send(int type, byte[] data) {
        sent.add(data);
        return BigInteger.valueOf(ids.incrementAndGet());
    }
    @Override public BigInteger send(int type, BinaryMsg data) { return send(type, data.encode()); }
    @Override public BigInteger send(int type, Message data) { return send(type, data.encode()); }
    @Override public BigInteger send(MsgType msgType, Message data) { return send(msgType.getValue(), data.encode()); }
    @Override public void setTag(String tag) { this.tag = tag; }

    @Override public void register(BroadcastReceiver r) { add(receivers, r); }
    @Override public void register(OnStartPushListener l) { add(startListeners, l); }
    @Override public void register(CommonDiPushListener l) { add(commonListeners, l); }
    @Override public void register(DmcDiPushListener<?> l) { add(dmcListeners, l); }
    @Override public void register(DPushEvent l) { add(dPushListeners, l); }
    @Override public void register(TPushEvent l) { add(tPushListeners, l); }
    @Override public void unregister(BroadcastReceiver r) { receivers.remove(r); }
    @Override public void unregister(DmcDiPushListener<?> l) { dmcListeners.remove(l); }
    @Override public void unregister(CommonDiPushListener l) { commonListeners.remove(l); }
    @Override public void unregister(OnStartPushListener l) { startListeners.remove(l); }
    @Override public void unregister(DPushEvent l) { dPushListeners.remove(l); }
    @Override public void unregister(TPushEvent l) { tPushListeners.remove(l); }
    @Override public void unregister(PushConfig config) { }
    @Override public PushConfig getSession() { return null; }
    @Override public String resolveUrl(Context context, String defaultUrl) { return defaultUrl; }

    private static <T> void add(List<T> list, T item) {
        if (item != null && !list.contains(item)) {
            list.add(item);
        }
    }

    @Override
    public void dispatch(Intent intent) {
        int type = intent.getIntExtra(EXTRA_MSG_TYPE, 0);
        String dmc = intent.getStringExtra(EXTRA_DMC);
        if (dmc != null) {
            dispatchDmc(JsonParser.parseString(dmc).getAsJsonObject());
        }
        byte[] bytes = intent.getByteArrayExtra(EXTRA_BYTES);
        if (bytes != null) {
            for (DPushEvent l : dPushListeners) {
                l.onPush(type, bytes);
            }
        }
        String text = intent.getStringExtra(EXTRA_TEXT);
        if (text != null) {
            for (CommonDiPushListener l : commonListeners) {
                if (l.getTargetMsgType() == type) {
                    l.onReceived(text);
                }
            }
            for (TPushEvent l : tPushListeners) {
                l.onPush(text);
            }
        }
        for (BroadcastReceiver r : receivers) {
            r.onReceive(ContextProviderService.getInstance().getAppContext(), intent);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatchDmc(JsonObject json) {
        int type = json.get("type").getAsInt();
        JsonElement data = json.get("data");
        for (DmcDiPushListener l : new ArrayList<>(dmcListeners)) {
            for (int target : l.getTargetMsgTypes()) {
                if (target == type) {
                    Object payload = data == null || data.isJsonNull() ? null : gson.fromJson(data, payloadType(l.getClass()));
                    l.onReceived(new DmcMsg(type, payload));
                    break;
                }
            }
        }
    }

    /** The T a listener class gives DmcDiPushListener<T>; Object when it is not fixed. */
    private static Type payloadType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == DmcDiPushListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }
}
