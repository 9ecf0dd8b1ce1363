/*
 * Assorted UI and web helpers: the device SDK level, two-decimal number formatting, byte counts
 * shown as B/KB/MB/GB, short toasts, and a host whitelist check. isAllowedWebView passes the
 * WebView's current URL to isAllowedUrl, which rebuilds the whitelist on each call and accepts a
 * URL whose host equals an entry or is a subdomain of one.
 */
package com.didichuxing.afanty.params.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtil {
    private static List<String> domainWhitelist;

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double value) {
        // Going through the double's decimal string keeps the printed digits: 2.675 becomes
        // "2.675" and rounds to 2.68, whereas new BigDecimal(2.675) holds 2.67499... and would
        // round to 2.67.
        BigDecimal bigDecimal = new BigDecimal(value + "");
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatSize(long size){
        // Each unit is tried in turn with 1024 as the step: 1023 gives "1023B", 1536 gives
        // "1.50KB" and 1572864 gives "1.50MB"; negative sizes stay in bytes.
        double doubleSize = size * 1.0;
        // > 1kb
        double KBs = doubleSize / 1024 ;
        if(KBs < 1){
            return size + "B";
        }
        // > 1M
        double MBs = doubleSize / (1024 * 1024) ;
        if(MBs <1){
            return formatDouble(KBs) + "KB";
        }
        // > 1G
        double GBs = doubleSize / (1024 * 1024 * 1024);
        if(GBs < 1){
            return formatDouble(MBs) + "MB";
        }
        return formatDouble(GBs) + "GB";
    }

    public static void showToast(String text){
        // Uses the application context, so no Activity is needed; as with any Toast, the calling
        // thread needs a Looper, usually the main thread.
        Toast.makeText(SwarmUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * This checks getUrl(), the page now shown, so a redirect away from an allowed address is
     * rejected. A null view is rejected.
     */
    public static boolean isAllowedWebView(WebView webView) {
        if (webView != null) {
            String url = webView.getUrl();
            OmegaLog.logInfo("validateUrl:" + url);
            if (isAllowedUrl(url)) {
                OmegaLog.logInfo("validateUrl:true");
                return true;
            }
        }
        OmegaLog.logInfo("validateUrl:false");
        return false;
    }

    private static List<String> getDomainWhitelist() {
        domainWhitelist = new ArrayList<>();

        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("dc.tt");
        domainWhitelist.add("host-one.example");
        domainWhitelist.add("host-two.example");
        domainWhitelist.add("host-three.example");
        domainWhitelist.add("host-four.example");
        domainWhitelist.add("host-five.example");
        domainWhitelist.add("host-six.example");
        domainWhitelist.add("host-seven.example");
        domainWhitelist.add("host-eight.example");
        domainWhitelist.add("host-nine.example");
        domainWhitelist.add("host-ten.example");
        domainWhitelist.add("host-eleven.example");
        domainWhitelist.add("dpubstatic.host-twelve.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.host-thirteen.example");
        domainWhitelist.add("host-fourteen.example");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.host-two.example");
        domainWhitelist.add("tiyan.host-thirteen.example");
        domainWhitelist.add("host-twelve.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("host-fifteen.example");
        domainWhitelist.add("host-thirteen.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");

        return domainWhitelist;
    }

    public static boolean isAllowedUrl(String url){
        for (String domain : getDomainWhitelist()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                // An empty host ends the search at once: "mailto:x" has a scheme but no host, so
                // it is rejected without trying further entries.
                if (TextUtils.isEmpty(host)) {
                    return false;
                } else {
                    domain = domain.toLowerCase();
                    host = host.toLowerCase();
                    // The leading dot keeps the match on a label boundary: "a.host-one.example"
                    // and "host-one.example" pass, "xhost-one.example" does not.
                    if (host.endsWith("." + domain) || host.equals(domain)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including the NullPointerException from new URI(null) when a
                // WebView has no URL yet, rejects the URL.
                return false;
            }
        }
        return false;
    }
}
