/*
 * Shared constants for launch-performance reporting: integer launch-type codes with a lookup that
 * turns a code into a readable Chinese name, plus the string keys used to build and read report
 * maps. The key strings must match exactly what readers of those maps expect, so renaming a value
 * here changes the report format.
 */
package com.didi.tools.performance;

public class PerformanceKeys {

    /**
     * launch type
     */
    public static final int LAUNCH_TYPE_0 = 0;
    public static final int LAUNCH_TYPE_1 = 1; // Launch启动
    public static final int LAUNCH_TYPE_2 = 2; // 拉端启动
    public static final int LAUNCH_TYPE_3 = 3; // 自启动

    /**
     * 获取启动类型名称
     * @param launchType  启动类型code
     */
    public static String getLaunchTypeName(int launchType) {
        // Only codes 1 to 3 have names, so LAUNCH_TYPE_0 or an out-of-range code such as 7 falls
        // to the default and returns "未知启动" (unknown launch).
        switch (launchType) {
            case LAUNCH_TYPE_1:
                return "launch启动";
            case LAUNCH_TYPE_2:
                return "拉端启动";
            case LAUNCH_TYPE_3:
                return "自启动";
            default:
                return "未知启动";
        }
    }

    // <editor-fold defaultstate="collapsed" desc="基本数据字段">
    // 基本数据字段
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    /**
     * Like TECH_DAGGER_LAUNCH, this names a report category, here page-level timings rather than
     * launch timings.
     */
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String ANDROID = "android";
    public static final String PERFORMANCES = "performances";
    public static final String APIS = "apis";

    public static final String BASICS = "basics";
    public static final String TOTAL_COST = "total_cost";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String STAGES = "stages";
    /**
     * Key for the summed duration of the stage entries stored under STAGES.
     */
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String PAGES = "pages";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String EXTRAS = "extras";
    public static final String CUSTOMS = "customs";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    /**
     * Unlike most keys here this value is camelCase, so it has to be written exactly as shown.
     */
    public static final String EXCLUDE_TIMES = "excludeTimes";
    public static final String IMPORTANCE = "importance";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    /**
     * Pairs with LAUNCH_MODE_NAME, which fits the text from getLaunchTypeName next to the numeric
     * code.
     */
    public static final String LAUNCH_MODE = "launchMode";
    public static final String LAUNCH_MODE_NAME = "launchModeName";
    // </editor-fold>

}
