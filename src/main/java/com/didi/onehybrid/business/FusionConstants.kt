/*
 * Top-level compile-time constants: cache and header labels, event names, error codes as strings,
 * small integer identifiers, size limits and multipliers. UPLOAD_JS is a javascript: URL template
 * whose function sets eight window.FKMetrics fields from eight %s slots, filled in order. The
 * first value goes in unquoted, as a number or expression, and the other seven go inside single
 * quotes as strings. Because each value is const, it is inlined wherever it is read.
 */
package com.didi.onehybrid.business

const val HYBRID_DIR = "fusioncache"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_OFFLINE_DEF_EVENT = "0"
/**
 * The error codes are strings, not numbers (400 here, then 401, 402 and 403), so comparisons must
 * use the string form.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val FUSION_HEADER_KEY = "fusion_source"
const val ERROR_CODE_NO_MODULE = "402" //规则表示访问的module id未在集合中找到
const val ACTIVE = 1
const val VERSION = 202206
/**
 * ENTRY_METADATA and ENTRY_BODY are 0 and 1, and ENTRY_COUNT is 2, one more than the higher of
 * them.
 */
const val ENTRY_METADATA = 0
const val TRACE_ID_LENGTH = 11
/**
 * SYSTEM, HTTP, OFFLINE, DISK and ACTIVE hold distinct values: 5, 4, 3, 2 and 1.
 */
const val SYSTEM = 5
//METRICS信息脚本模板
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_UA = "FusionKit/2.0.0"
/**
 * Any value multiplied by 0f becomes zero, whereas MAX_SIZE_MULTIPLIER keeps a tenth.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f
const val HTTP = 4
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"//监控event
const val ENTRY_COUNT = 2
const val WHITE_CHECKER = "whiteChecker"
const val ERROR_CODE_CALLBACK = "403"
/**
 * 150 × 1024 × 1024 gives 157,286,400, and the trailing L makes the constant a Long.
 */
const val MAX_DIR_LEN = 150 * 1024 * 1024L
const val OFFLINE = 3
const val ERROR_CODE_NO_INTERFACE = "401" //规则表示模块未配置该接口
const val ENTRY_BODY = 1
const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"
const val MAX_SIZE_MULTIPLIER = .1f
const val DISK = 2
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
//离线包相关
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
