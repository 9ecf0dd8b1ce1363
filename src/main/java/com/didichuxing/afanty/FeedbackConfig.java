/*
 * Keeps process-wide feedback settings in static fields: an on/off flag that stays false until
 * setEnabled is called, and a main channel name with a preset default. setLanguageProvider stores
 * the provider in CommonParams, then uninitialises the floating view, empties the cached dynamic
 * menu items and loads them again from the application, so the clear always runs before the
 * reload.
 */
package com.didichuxing.afanty;

import com.didichuxing.afanty.params.CommonParams;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

/**
 * desc   : 部分业务配置
 */
public class FeedbackConfig {
    private static boolean enabled;
    private static String channel = "liaoyuan";

    /**
     * 反馈是否可用
     * 默认：false
     */
    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * 禁用/启用反馈功能
     * 默认：禁用
     */
    public static void setEnabled(boolean condition) {
        enabled = condition;
    }

    /**
     * 反馈主渠道
     * 默认：liaoyuan
     */
    public static String getChannel() {
        return channel;
    }

    /**
     * 配置反馈主渠道
     * 默认：liaoyuan
     */
    public static void setChannel(String channel) {
        FeedbackConfig.channel = channel;
    }

    /**
     * 设置语言 CommonParams.LOCALE_ZH_CN、CommonParams.LOCALE_EN_US...
     */
    public static void setLanguageProvider(CommonParams.LanguageProvider languageProvider) {
        // The provider is saved before the teardown, so it is already in place when the menu is
        // reloaded below.
        CommonParams.languageProvider = languageProvider;
        // 注销悬浮窗
        FloatingViewApi.uninit();
        // 清空缓存的自定义菜单条目
        FloatingViewState.getInstance().clearDynamicMenuItem();
        // 重新获取自定义菜单条目
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }
}
