/*
 * send builds a form body from the params, joins url and cmd, posts synchronously and routes the
 * outcome to onReceiveError or onReceiveResponse. Gson parses the reply into the type argument
 * that the callback's class gives NetRequestCallback or NetCallback. resultType finds it by
 * walking the class, its superclasses and their interfaces.
 */
package com.didi.sdk.foundation.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends driver-API requests with OkHttp. send blocks until the reply is in and answers the
 * callback on the calling thread, so callers run it on a worker thread.
 */
public final class NetRequestManager {
    private static final NetRequestManager INSTANCE = new NetRequestManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public <T> void send(NetRequest request, NetRequestCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : request.params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        // The cmd doubles as the id, null when none was set.
        String id = request.cmd;
        T result;
        try {
            String base = request.url == null ? "" : request.url;
            // Example: url "api" and cmd "list" give "api/list"; "api/" gets no second slash; a
            // null cmd posts to url alone.
            String url = request.cmd == null ? base
                    : (base.endsWith("/") ? base : base + "/") + request.cmd;
            // A malformed url makes Request.Builder.url throw, which the catch below reports with
            // a null response.
            Request httpRequest = new Request.Builder().url(url).post(form.build()).build();
            // try-with-resources closes the response on every path.
            try (Response response = client.newCall(httpRequest).execute()) {
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onReceiveError(id, new BaseNetResponse(response.code(), response.message()));
                    }
                    return;
                }
                String body = response.body() == null ? "" : response.body().string();
                // Gson gives null for an empty body, which reaches onReceiveResponse as a null
                // result; a body that doesn't fit the type throws into the catch.
                result = gson.fromJson(body, resultType(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onReceiveError(id, null);
            }
            return;
        }
        // Outside the try, so an exception from onReceiveResponse reaches the caller of send
        // rather than becoming an error callback.
        if (callback != null) {
            callback.onReceiveResponse(id, result);
        }
    }

    /** The type argument the callback's class gives NetRequestCallback; BaseNetResponse if none. */
    private static Type resultType(Object callback) {
        // Example: a class implementing NetCallback<MsgList> gives MsgList, and its subclass finds
        // it through the superclass; a generic class leaving T open falls back to BaseNetResponse.
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            Type found = find(c);
            if (found != null) {
                return found;
            }
        }
        return BaseNetResponse.class;
    }

    private static Type find(Class<?> c) {
        // Declared interfaces come first, then each interface's own super-interfaces, depth first;
        // the first concrete argument wins.
        for (Type t : c.getGenericInterfaces()) {
            if (t instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) t;
                Type arg = p.getActualTypeArguments()[0];
                // A type variable, such as NetCallback's own T, is skipped, so recursing through
                // NetCallback never returns it.
                if ((p.getRawType() == NetRequestCallback.class || p.getRawType() == NetCallback.class)
                        && !(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
            Class<?> raw = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType()
                    : t instanceof Class ? (Class<?>) t : null;
            if (raw != null && raw != NetRequestCallback.class) {
                Type inner = find(raw);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
