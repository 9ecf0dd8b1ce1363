/*
 * Supplies the user-facing titles and body texts for permission prompts (camera, microphone,
 * storage, location) and for system location-toggle states, reading each from the app's string
 * resources on demand. Every getter goes through one lazily resolved Resources object taken from
 * the application context that ContextProviderService holds, so the first getter call is the one
 * that touches that service. Texts come in title/content pairs for each surface (floating window,
 * dialog, card), and callers pick the pair that matches the prompt they show. Only the Resources
 * handle is cached, so each call reads its string again.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * The class has no instance members, so all access goes through the companion.
 */
class KFPermissionConstants {

    companion object {

        /**
         * This is resolved once, on the first getter call, and then kept. By lazy uses its default
         * synchronized mode, so concurrent first calls still produce a single value. If the lookup
         * throws, no value is stored and the next getter call tries again.
         */
        private val res by lazy { ContextProviderService.getInstance().appContext.resources }

        /**
         * 摄像头
         */
        @JvmStatic
        fun getCameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        /**
         * Window and dialog texts are separate resources, so the floating tip and the dialog can
         * word the camera request differently.
         */
        @JvmStatic
        fun getCameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        /**
         * Resources.getString throws Resources.NotFoundException if the id has no entry for the
         * current configuration, and every getter here passes that through unchanged.
         */
        @JvmStatic
        fun getCameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun getCameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * 录音
         */
        @JvmStatic
        fun getMicWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun getMicWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun getMicDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The three microphone body variants share the title from getMicDialogTitle. The caller
         * chooses which variant to show, because no getter here does any selection.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun getMicDialogContentForTrip(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        /**
         * 存储卡
         */
        @JvmStatic
        fun getStorageWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        /**
         * The storage getters read the kf_sdcard_* keys, so renaming those resources means editing
         * these four getters.
         */
        @JvmStatic
        fun getStorageWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun getStorageDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun getStorageDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)


        /**
         * 定位：悬浮窗
         */
        @JvmStatic
        fun getLocationWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        /**
         * Plain location has only window texts. Dialog texts appear only in the
         * background-location group below.
         */
        @JvmStatic
        fun getLocationWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)


        /**
         * 定位：前台卡片窗口
         */
        @JvmStatic
        fun getForegroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun getForegroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        /**
         * 定位：后台卡片窗口
         */
        @JvmStatic
        fun getBackgroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        /**
         * Background location has both a card pair and a dialog pair, while the foreground group
         * has only a card pair.
         */
        @JvmStatic
        fun getBackgroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * 定位：后台弹窗
         */
        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)


        /**
         * 定位：手机系统定位开关—关闭
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        /**
         * Each location-toggle state has four getters: a title and content for the card, and a
         * title and content for the dialog.
         */
        @JvmStatic
        fun getLocationToggleOffCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic
        fun getLocationToggleOffDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)


        /**
         * 定位：手机系统定位开关—只有GPS
         */
        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        /**
         * This group mirrors the toggle-off group and differs only in the _for_mode_gps_only
         * resource suffix.
         */
        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * 定位：手机系统定位开关—只有网络
         */
        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        /**
         * This group has the same four-getter shape and reads the _for_mode_net_only resource
         * suffix.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
    }
}
