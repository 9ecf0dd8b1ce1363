/*
 * Builds a request URL by appending key-value query parameters to a base string. Each appendParam
 * call adds the needed separator, writes the pair (optionally percent-encoded) and returns the
 * builder for chaining; getUrl reads the accumulated result.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网络请求地址构造工具类
 */
public class UrlBuilder {

    private String url;

    public UrlBuilder(String baseUrl) {
        url = baseUrl;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    public UrlBuilder appendParam(String key, String value, boolean encode) {
        // An empty or null key or value is dropped before any separator is added, so the URL is
        // left unchanged.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }

        ensureQuerySeparator();
        addParamValue(key, value, encode);
        return this;
    }

    public String getUrl() {
        return url;
    }

    private void ensureQuerySeparator() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Example: "a/b" becomes "a/b?", "a/b?k=v" becomes "a/b?k=v&", and a base ending in "?" or
        // "&" is left as is. An empty base gets no separator and yields plain "k=v".
        if (!url.endsWith("?") && !url.endsWith("&")) {
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }
        }
    }

    private void addParamValue(String key, String value, boolean encode) {
        url = url.concat(key).concat("=");
        if (!encode) {
            url = url.concat(value);
            return;
        }

        String encodedValue;
        try {
            encodedValue = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedValue = URLEncoder.encode(value);
        }

        if (!TextUtils.isEmpty(encodedValue)) {
            // URLEncoder turns spaces into '+' but encodes a literal plus as %2B, so only spaces
            // become %20; for example "a b+c" gives "a%20b%2Bc".
            encodedValue = encodedValue.replaceAll("\\+", "%20");
        }
        url = url.concat(encodedValue);
    }

    private static String extractQueryValue(String source) {
        String query = source.trim();
        String[] querySplit = query.split("[?]");
        if (query.length() <= 1 || querySplit.length <= 1) {
            return null;
        }

        for (int i = 1; i < querySplit.length; i++) {
            query = querySplit[i];
        }

        return query;
    }

}
