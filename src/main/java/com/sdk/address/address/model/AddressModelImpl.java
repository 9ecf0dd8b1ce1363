/*
 * Each call turns a path and an AddressParam into a URL on the chosen host, sends it through one
 * shared OkHttpClient, parses the body with Gson into the requested type and passes either the
 * result or an IOException to an HttpCallback. RpcCallback callers are wrapped by adapt. Fetch and
 * update pass the user's info as a cache key, so a successful reply is stored as raw JSON in the
 * poi_common_addresses preferences, where queryLocalAddresses reads it back.
 */
package com.sdk.address.address.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiParamConverter;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The address API over HTTP. Every request carries AddressParam.buildRequestParams as its query;
 * answers reach the callbacks on the main thread. The fetched common-address list is cached per user.
 */
public class AddressModelImpl implements AddressModel {
    private static final String RELEASE_URL = "https://poi.address.example/";
    private static final String BETA_URL = "https://poi-beta.address.example/";
    private static final String PATH_COMMON_LIST = "poi/common/list";
    private static final String PATH_COMMON_UPDATE = "poi/common/update";
    private static final String PATH_HOME_COMPANY_SWITCH = "poi/common/switch";
    private static final String PATH_RECORD_LIST = "poi/record/list";
    public static final String PATH_RECORD_ADD = "poi/record/add";
    public static final String PATH_RECORD_SAVE = "poi/record/save";
    public static final String PATH_RECORD_DELETE = "poi/record/delete";
    public static final String PATH_RECORD_STATE = "poi/record/state";
    public static final String PATH_RECORD_SWITCH = "poi/record/switch";
    private static final String PREFS = "poi_common_addresses";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Static and volatile, so every instance sees a setBaseUrl call at its next request.
     */
    private static volatile String baseUrlSetting;

    private final Context context;
    private final boolean isBeta;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AddressModelImpl(Context context, boolean isBeta) {
        // Keeps the application context when there is one, so a long-lived model does not hold an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.isBeta = isBeta;
    }

    /** Points every address model at this base URL (null restores the beta/release host). */
    public static void setBaseUrl(String url) {
        baseUrlSetting = url;
    }

    @Override
    public void fetchAddresses(AddressParam param, RpcCallback<RpcCommon> callback) {
        // userKey(param) is the cache key, so a successful list replaces this user's stored copy.
        // A null key skips caching.
        send(get(PATH_COMMON_LIST, param), RpcCommon.class, userKey(param), adapt(callback));
    }

    @Override
    public RpcCommon queryLocalAddresses(String userInfo) {
        // An empty key, a missing entry or stored JSON that cannot be parsed all give null.
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        String json = prefs().getString(userInfo, null);
        try {
            return json == null ? null : GSON.fromJson(json, RpcCommon.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void updateAddress(AddressParam param, String addresses, RpcCallback<RpcCommon> callback) {
        // The returned list also replaces the cached copy, the same as for a fetch.
        send(post(PATH_COMMON_UPDATE, param, addresses == null ? "" : addresses), RpcCommon.class, userKey(param), adapt(callback));
    }

    @Override
    public void setHomeCompany(AddressParam param, boolean isOpen, RpcCallback<HttpResultBase> callback) {
        // isOpen true sends {"switch":1} and false sends {"switch":0}. There is no cache key, so
        // nothing is stored.
        String body = GSON.toJson(Collections.singletonMap("switch", isOpen ? 1 : 0));
        send(post(PATH_HOME_COMPANY_SWITCH, param, body), HttpResultBase.class, null, adapt(callback));
    }

    /** The user's search records (RpcRecSug.rec_poi_list). */
    public void loadRecords(PoiSelectParam param, HttpCallback<RpcRecSug> callback) {
        // PoiSelectParam is converted to an AddressParam so that records use the same query
        // building in url(). The callback is used as it is, not adapted.
        send(get(PATH_RECORD_LIST, PoiParamConverter.toAddressParam(param)), RpcRecSug.class, null, callback);
    }

    /** Posts body as JSON to one of the PATH_RECORD_* paths; callback may be null. */
    public void postRecord(String path, PoiSelectParam param, Map<String, Object> body, HttpCallback<HttpResultBase> callback) {
        // The body map is serialized with Gson, for example {"poi": ...} for one record.
        send(post(path, PoiParamConverter.toAddressParam(param), GSON.toJson(body)), HttpResultBase.class, null, callback);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String userKey(AddressParam param) {
        return param.getUserInfoCallback == null ? null : param.getUserInfoCallback.getUserInfo();
    }

    private HttpUrl url(String path, AddressParam param) {
        // Chosen in this order: a setBaseUrl value, then the beta host when isBeta is set, then
        // the release host.
        String base = baseUrlSetting != null ? baseUrlSetting : isBeta ? BETA_URL : RELEASE_URL;
        // Joins with exactly one slash, whether or not the base ends in "/". HttpUrl.get throws
        // IllegalArgumentException for a malformed base, on the calling thread.
        HttpUrl.Builder builder = HttpUrl.get(base.endsWith("/") ? base + path : base + "/" + path).newBuilder();
        Map<String, Object> params = AddressParam.buildRequestParams(context, param);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are left out rather than sent as "null"; other values go through
            // String.valueOf.
            if (entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private Request get(String path, AddressParam param) {
        return new Request.Builder().url(url(path, param)).build();
    }

    private Request post(String path, AddressParam param, String json) {
        return new Request.Builder().url(url(path, param)).post(RequestBody.create(JSON, json)).build();
    }

    /**
     * Both OkHttp callbacks run on its dispatcher thread, and deliver moves each outcome to the
     * main thread.
     */
    private <T> void send(Request request, final Class<T> type, final String cacheKey, final HttpCallback<T> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the IOExceptions
                // thrown below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException carrying the code and is
                        // delivered as a failure, like a network error.
                        throw new IOException("address api answered HTTP " + response.code());
                    }
                    // A missing body is read as "", which Gson turns into null. onSuccess can
                    // therefore receive null, and the presenters treat that as a failure.
                    String json = body == null ? "" : body.string();
                    T result;
                    try {
                        result = GSON.fromJson(json, type);
                    } catch (JsonParseException e) {
                        // Parse errors are wrapped so that callbacks only ever see IOException.
                        throw new IOException("bad address api answer", e);
                    }
                    // Only a typed reply with errno 0 is stored, and it is stored as the raw JSON.
                    // For example, a fetch answered with errno 5 still reaches the callback but
                    // leaves the old cached list in place.
                    if (cacheKey != null && result instanceof HttpResultBase && ((HttpResultBase) result).errno == 0) {
                        prefs().edit().putString(cacheKey, json).apply();
                    }
                    deliver(callback, result, null);
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private <T> void deliver(final HttpCallback<T> callback, final T result, final IOException error) {
        // A null callback, as passed by addRecord and saveRecord, drops the outcome.
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Forwards both outcomes unchanged. Because it is called inside the Runnable that deliver
     * posts, RpcCallback callers are also answered on the main thread.
     */
    private static <T> HttpCallback<T> adapt(final RpcCallback<T> callback) {
        return new HttpCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }
}
