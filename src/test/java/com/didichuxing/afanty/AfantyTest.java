/*
 * Exercises the feedback module's static configuration and helpers under Robolectric. It covers
 * the FeedbackConfig settings, the language-provider hook that reloads the floating menu, the live
 * extra-params map and the feedback cache directory made at start-up. It also covers the JsonUtil,
 * WebUtil and OmegaLog utilities. All of this state is static, so the first test puts enabled and
 * channel back to their defaults at its end.
 */
package com.didichuxing.afanty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import android.webkit.WebView;

import com.didichuxing.afanty.params.CommonParams;
import com.didichuxing.afanty.params.util.FeedbackCacheDir;
import com.didichuxing.afanty.params.util.JsonUtil;
import com.didichuxing.afanty.params.util.OmegaLog;
import com.didichuxing.afanty.params.util.WebUtil;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AfantyTest {

    @Test
    public void feedbackSettingsAndLanguageProviderReloadTheMenu() {
        // These are the defaults before any setter runs: disabled, with the channel string shown.
        assertFalse(FeedbackConfig.getEnabled());
        assertEquals("liaoyuan", FeedbackConfig.getChannel());
        FeedbackConfig.setEnabled(true);
        FeedbackConfig.setChannel("c2");
        assertTrue(FeedbackConfig.getEnabled());
        assertEquals("c2", FeedbackConfig.getChannel());

        // Clearing first leaves only the calls caused by setLanguageProvider in the recorded list.
        FloatingViewState.getInstance().clearCalls();
        CommonParams.LanguageProvider provider = () -> CommonParams.LOCALE_EN_US;
        FeedbackConfig.setLanguageProvider(provider);
        assertSame(provider, CommonParams.languageProvider);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Setting a provider uninitialises the floating view, clears the dynamic items and reloads
        // the dynamic menu for this package, in exactly that order.
        assertEquals(Arrays.asList("uninit", "clearDynamicMenuItem", "loadDynamicMenu:" + app),
                FloatingViewState.getInstance().getCalls());
        FeedbackConfig.setEnabled(false);
        FeedbackConfig.setChannel("liaoyuan");
    }

    @Test
    public void extraParamsReplaceTheLiveMap() {
        // getExtraParams hands out one map that setExtraParams refills in place, so this reference
        // sees every later change.
        Map<String, Object> live = CommonParams.getExtraParams();
        CommonParams.setExtraParams(new HashMap<>(Map.of("a", 1)));
        assertEquals(Map.of("a", 1), live);
        // An immutable Map.of argument is accepted, because its entries end up in the same live
        // map.
        CommonParams.setExtraParams(Map.of("b", 2));
        assertEquals(Map.of("b", 2), CommonParams.getExtraParams());
        // null empties the live map instead of replacing it.
        CommonParams.setExtraParams(null);
        assertTrue(live.isEmpty());
    }

    @Test
    public void feedbackDirIsMadeAtStartUp() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "feedback");
        assertEquals(dir, FeedbackCacheDir.getFeedbackDir());
        assertTrue(dir.isDirectory());
        // A null context leaves the directory made at start-up in place.
        FeedbackCacheDir.initFeedbackDir(null);
        assertEquals(dir, FeedbackCacheDir.getFeedbackDir());
    }

    @Test
    public void jsonStringKeepsOnlySupportedValues() {
        // LinkedHashMap keeps insertion order, so the expected string can be compared character
        // for character.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", Arrays.asList(1, true, 2));
        map.put("c", new HashMap<>(Map.of("d", "x")));
        map.put("e", null);
        map.put("f", false);
        // Nulls and booleans are dropped, both as map values and as list elements; the true
        // between 1 and 2 vanishes. Numbers, strings, nested maps and lists are kept.
        assertEquals("{\"a\":1,\"b\":[1,2],\"c\":{\"d\":\"x\"}}", JsonUtil.toJsonString(map));
        // A null map gives an empty string, while an empty map gives {}.
        assertEquals("", JsonUtil.toJsonString(null));
        assertEquals("{}", JsonUtil.toJsonString(new HashMap<>()));
    }

    @Test
    public void webUtilFormatsChecksDomainsAndToasts() {
        // Sizes of 1024 bytes and up are divided by 1024 and printed with two decimals, so 1536 /
        // 1024 gives 1.50KB. Below 1024 the byte count is printed as it is, with no decimals.
        assertEquals("1.50KB", WebUtil.formatSize(1536));
        assertEquals("1023B", WebUtil.formatSize(1023));
        assertEquals("2.00MB", WebUtil.formatSize(2L * 1024 * 1024));
        // Rounds to two places, and 1.005 goes up to 1.01.
        assertEquals("1.01", WebUtil.formatDouble(1.005));
        assertTrue(WebUtil.isAllowedUrl("https://a.dc.tt/x"));
        assertTrue(WebUtil.isAllowedUrl("DC.TT/path"));
        // A host that only ends in the same letters as the allowed domain is rejected, so the
        // match needs a dot boundary. The match ignores case and also works without a scheme.
        assertFalse(WebUtil.isAllowedUrl("https://xdc.tt"));
        assertFalse(WebUtil.isAllowedUrl(null));

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("https://render.alipay.com/p");
        assertTrue(WebUtil.isAllowedWebView(webView));
        assertFalse(WebUtil.isAllowedWebView(null));
        // getUrl is overridden to report another host. The check follows what getUrl returns, not
        // the URL passed to loadUrl.
        WebView redirected = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUrl() {
                return "https://outside.example/p";
            }
        };
        redirected.loadUrl("https://render.alipay.com/p");
        assertFalse(WebUtil.isAllowedWebView(redirected));

        WebUtil.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void omegaLogUsesTheSdkTag() {
        ShadowLog.clear();
        OmegaLog.logInfo("i");
        OmegaLog.logError("e");
        // Both levels are logged under one tag, in call order.
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("omegasdk").get(0).type);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("omegasdk").get(1).type);
    }
}
