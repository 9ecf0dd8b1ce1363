/*
 * Groups string and int constants: file and storage names, preference and configuration keys,
 * database names and numeric code sets in nested interfaces. Interface fields are implicitly
 * public static final, and like the top-level literals they are compile-time constants copied into
 * callers, so changing one requires recompiling those callers. The class holds no state and has no
 * methods.
 */
package com.didichuxing.tracklib.security;

/**
 * 常量类
 */
public class SecurityConstants {

    // ==================== 核心配置 ====================
    
    public static final String protocolVersion = "CJ-1.0.0";
    /**
     * A standard charset name accepted by Charset.forName and String.getBytes(String). The latter
     * declares the checked UnsupportedEncodingException.
     */
    public static final String charsetName = "UTF-8";
    /**
     * This is the text "-1", not a number, so compare it with equals.
     */
    public static final String invalidValue = "-1";
    
    // ==================== 存储相关 ====================
    
    /**
     * 安全追踪目录路径
     */
    public static final String securityTrackerDir = "/security_tracker/";
    
    /**
     * 设备ID文件名
     */
    public static final String deviceIdFileName = "device_id.txt";
    
    /**
     * 设备ID存储key
     */
    public static final String deviceIdKey = "device_id";
    
    // ==================== keys ====================
    
    /**
     * 设备ID列名
     */
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    
    /**
     * 驾驶员信息key
     */
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    
    /**
     * 驾驶员姓名key
     */
    public static final String driverNameKey = "SP_DRIVER_NAME";
    
    /**
     * 电话事件key
     */
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    
    /**
     * 通话记录key
     */
    public static final String callRecordKey = "SP_CALL_RECORD";
    
    /**
     * 事件背景key
     */
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";
    
    /**
     * 司机坐标key
     */
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    
    /**
     * The min and max pair lies inside the lower and upper pair. Both pairs are symmetric around
     * neutralScore.
     */
    public interface ScoreRange {
        int minScore = -100;
        int maxScore = 100;
        int lowerBound = -200;
        int upperBound = 200;
        int neutralScore = 0;
    }
    
    /**
     * 状态码
     */
    public interface StateCodes {
        /**
         * Values 5 through 8 are absent, so these codes are not a contiguous range.
         */
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code9 = 9;
    }
    
    /**
     * Same values as PairCodes, so an int alone cannot tell which set it came from.
     */
    public interface AltPairCodes {
        int code1 = 1;
        int code2 = 2;
    }
    
    public interface PairCodes {
        int code1 = 1;
        int code2 = 2;
    }
    
    public interface PriorityCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
    }
    
    public interface OrderCodes {
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
    }
    
    /**
     * The values are not in ascending order, and codeMinus1 is the only negative one.
     */
    public interface SignCodes {
        int code1 = 1;
        int codeMinus1 = -1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
    }
    
    /**
     * Covers -2 through 4 without gaps.
     */
    public interface OffsetCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int codeMinus1 = -1;
        int codeMinus2 = -2;
    }
    
    /**
     * 开关位及配置key
     */
    public interface FeatureFlags {
        /**
         * The int values are powers of two, so they combine into a mask with | and are tested with
         * (mask & flag) != 0. Example: flag2 | flag8 is 10, and 10 & flag4 is 0. flagSingleAlt,
         * flagOne, flagSingle and flagBitOne are all 1, and flag32Second equals flag32, so setting
         * one sets the others.
         */
        int flagSingleAlt = 1;

        int flagOne = 1;
        int flag2 = 2;
        int flag4 = 4;
        int flag8 = 8;
        int flag16 = 16;
        int flag32Second = 32;

        int flagSingle = 1;
        int flag32 = 32;
        int flag64 = 64;
        int flag128 = 128;
        int flag256 = 256;
        int flag512 = 512;
        int flag1024 = 1024;

        /**
         * These strings share the interface with the bits, but they are lookup keys, not mask
         * bits.
         */
        String openExemptDistractionKey = "tracks_open_exempt_distraction";
        String openConfigMapKey = "tracks_open_config_map_android";
        String omegaHeartBeatLimitKey = "omega_limit_heart_beat";
        String omegaCommonLimitKey = "omega_limit_common";
        String bizConfigKey = "tracks_biz_config_android";
        String configLimitMapKey = "tracks_config_limit_map";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        String enableLogKey = "enable_log";
        String enableNetworkCacheKey = "enable_network_cache";
        int flagBitOne = 1;
    }
    
    public interface ResultCode {
        int code259 = 259;
    }
    
    // ==================== 数据库相关 ====================
    
    /**
     * 数据库名
     */
    public interface DbNames {
        /**
         * Renaming either value points lookups at a different database or table, so rows stored
         * under the old name are no longer found.
         */
        String databaseName = "security_tracker_database";
        String requestsTableName = "security_tracker_requests";
    }
    
    /**
     * MMKV存储名
     */
    public interface MmkvNames {
        /**
         * Store identifier for the MMKV key-value library.
         */
        String storeName = "security_tracker_mmkv";
    }
    
    public interface RequestLimits {
        int maxBatchSize = 10;
        int maxRetries = 3;
        /**
         * 5000 ms is 5 seconds.
         */
        int timeoutMillis = 5000;
    }
    
    // ==================== Provider相关 ====================
    
    /**
     * 设备ID Provider的Authority
     */
    public static final String deviceIdProviderAuthority = ".provider.securitytracker.deviceid";
    
    // ==================== 预警相关 ====================
    
    /**
     * 上次预警城市key
     */
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    
    /**
     * 预警数据版本key
     */
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    
    /**
     * 预警数据缓存key  
     */
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    
    /**
     * 司机国籍key
     */
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    
}
