/*
 * Static store for the gateway URL, app key, app secret and extra headers. It is filled only by
 * the two apply methods, which copy values from context objects. The private setters ignore a null
 * key or secret and an empty or null URL, so earlier values remain. The fields are plain statics
 * with no synchronization.
 */
package com.didichuxing.tracklib.security;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * KOP网关 主要提供域名 APPKEY APPSECRET
 */

public class GatewayConfig {

    public final static String pinzhiGatewayUrl = "https://gateway.example:443/kop_osim/gateway?";

    public final static String safetyGatewayUrl = "https://api.example:443/gateway?";

    private static String appKey = "";

    /**
     * Starts as safetyGatewayUrl until an environment context supplies a non-empty URL.
     */
    private static String gatewayUrl = safetyGatewayUrl;

    /**
     * Null until applyEnvContext receives a non-null context; never null afterwards.
     */
    private static Map<String,String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String appKey) {
        if(appKey != null){
            GatewayConfig.appKey = appKey;
        }
    }

    private static String appSecret = "";

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if(appSecret != null){
            GatewayConfig.appSecret = appSecret;
        }
    }

    public static Map<String,String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setGatewayUrl(String gatewayUrl) {
        if(!TextUtils.isEmpty(gatewayUrl)){
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    private static void setKopHeaders(Map<String,String> kopHeaders) {
        // Copies the map, so later edits to the caller's map do not show here. A null map means
        // no extra headers.
        GatewayConfig.kopHeaders = kopHeaders == null ? new HashMap<>() : new HashMap<>(kopHeaders);
    }

    /**
     * A null context changes nothing, and a null key or secret keeps the previous value.
     */
    public static void applyTrackerContext(ITrackerContext trackerContext){
        if (trackerContext != null){
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    /**
     * The URL may be kept when empty, but the headers are always replaced, even by an empty map.
     */
    public static void applyEnvContext(IEnvContext envContext){
        if(envContext != null){
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }

    }
}
