/*
 * Stateless Android helpers for the address screens. They cover the soft keyboard, a one-second
 * click debounce, dp/px conversion, screen checks and network-error classification. They also
 * convert between cities and POI base info, search point-pair lists, and build strings for the
 * entrance page and waypoints. The only shared state is the static lastClickTime that isFastClick
 * reads and writes.
 */
package com.sdk.address.util;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.peltelin.driver.util.SystemServiceUtils;
import com.sdk.address.R;
import com.sdk.address.fastframe.ListUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Elapsed-realtime millisecond stamp of the last click that isFastClick accepted. It is shared
     * by every caller in the process and starts at 0.
     */
    private static long lastClickTime;

    /** 隐藏软键盘 */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context != null && view != null){
            // The window token comes from the given view, so the view must be attached to a window
            // for the keyboard to close.
            InputMethodManager imm = (InputMethodManager) SystemServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 显示软键盘 */
    public static void showSoftKeyboard(Context context, EditText editText){
        if (context != null && editText != null) {
            // Focus is requested before showSoftInput because the input method only opens for a
            // focused view.
            editText.setCursorVisible(true);
            editText.requestFocus();
            InputMethodManager imm =  (InputMethodManager) SystemServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /** 点击1000ms内无效 */
    public static boolean isFastClick() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or stretch the
        // one-second window.
        long currentTime = SystemClock.elapsedRealtime();
        // The stamp updates only on accepted clicks, so the window counts from the last accepted
        // one. With a stamp of 5000, a call at 5800 gives 800 and returns true, and 6001 gives
        // 1001 and returns false.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            return false;
        } else {
            return true;
        }

    }

    /**
     * Dp转化px
     *
     * @param context  Context
     * @param dpValue  dp值
     * @return px值（int）
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density
        // 3, 13.5dp gives 40.5 + 0.5 = 41.
        return (int)(dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Px转化dp
     *
     * @param context  Context
     * @param pxValue  px值
     * @return dp值（int）
     */
    public static int pxToDp(Context context, float pxValue) {
        // The cast truncates rather than rounds. At density 3, 100px gives 33.33, which becomes
        // 33.
        return (int)(pxValue / context.getResources().getDisplayMetrics().density);
    }

    /**
     * 屏幕高度大于1000像素且宽度大于750像素时返回true
     */
    public static boolean isLargeScreen(Context context) {

        if (context == null) {
            return false;
        }

        WindowManager wm = (WindowManager)SystemServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Both limits are strict, so a 1000-pixel height or a 750-pixel width returns false.
        if (displayMetrics.heightPixels > 1000 && displayMetrics.widthPixels > 750) {
            return true;
        }
        return false;
    }

    // 是否有网络相关异常
    public static boolean isNetworkException(Throwable tr) {
        if (tr == null) {
            return false;
        }

        // Only the throwable itself is checked. A network exception wrapped as the cause of
        // another exception is not found.
        if (tr instanceof ConnectException
                || tr instanceof SocketTimeoutException
                || tr instanceof UnknownHostException) {
            return true;
        }

        return false;
    }

    public static String trimCityName(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence lastWord = cityName.subSequence(cityName.length() - 1, cityName.length());
            final String lastWordStr =
                    context.getResources().getString(R.string.poi_one_address_city);
            // The last character is dropped only if it equals the localized string and the name is
            // longer than two characters. A three-character name ending in that string becomes two
            // characters, while a two-character name is kept whole.
            if (lastWordStr.equals(lastWord) && cityName.length() > 2) {
                return cityName.subSequence(0, cityName.length() - 1).toString();
            }
            return cityName.toString();
        }
        return "";
    }

    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        // Returns true when both cities are null. When both are set, the ids must match and the
        // names must match ignoring case.
        if ((city1 == null || city2 == null) && city1 != city2) {        // 一个为空，而另一个不为空
            return false;
        }

        if (city1 != null && city2 != null) {
            return city1.cityId == city2.cityId && city1.name.equalsIgnoreCase(city2.name);
        }

        return true;
    }

    public static RpcPoiBaseInfo cityToPoiBaseInfo(RpcCity city, Context context) {
        RpcPoiBaseInfo poiBaseInfo = null;

        // Only name, id, lat and lng are filled in, and the name is passed through trimCityName. A
        // null city gives null.
        if (city != null) {
            poiBaseInfo = new RpcPoiBaseInfo();
            poiBaseInfo.city_name = trimCityName(context, city.name);
            poiBaseInfo.city_id = city.cityId;
            poiBaseInfo.lat = city.lat;
            poiBaseInfo.lng = city.lng;
        }
        return poiBaseInfo;
    }

    public static RpcCity poiBaseInfoToCity(RpcPoiBaseInfo poiBaseInfo) {
        // poiBaseInfo must be non-null. Null is returned when the name is empty or the id is 0,
        // and the coordinates are narrowed from double to float.
        if (TextUtils.isEmpty(poiBaseInfo.city_name) || poiBaseInfo.city_id == 0) {
            return null;
        }
        RpcCity city = new RpcCity();
        city.cityId = poiBaseInfo.city_id;
        city.name = poiBaseInfo.city_name;
        city.lat = (float) poiBaseInfo.lat;
        city.lng = (float) poiBaseInfo.lng;
        return city;
    }

    public static boolean hasDestinationPair(ArrayList<PoiSelectPointPair> poiPairList) {
        boolean hasDestination = false;
        PoiSelectPointPair poiPair;

        // The list must be non-null. Null entries and pairs without rpcPoi are skipped, and the
        // loop stops at the first pair whose addressType is 2.
        for (int i = 0; i < poiPairList.size(); i++) {
            poiPair = poiPairList.get(i);
            if (poiPair != null
                    && poiPair.addressType == 2
                    && poiPair.rpcPoi != null) {
                hasDestination = true;
                break;
            }
        }

        return hasDestination;
    }

    public static PoiSelectPointPair findDeparturePair(ArrayList<PoiSelectPointPair> poiPairList) {
        PoiSelectPointPair poiPair, departurePair = null;

        // This returns the first non-null pair whose addressType is 1 and whose rpcPoi is set, or
        // null if there is none.
        for (int i = 0; i < poiPairList.size(); i++) {
            poiPair = poiPairList.get(i);
            if (poiPair != null
                    && poiPair.addressType == 1
                    && poiPair.rpcPoi != null) {
                departurePair = poiPair;
                break;
            }
        }

        return departurePair;
    }

    /**
     * 判断当前屏幕是否亮屏
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) SystemServiceUtils.getSystemService(context, Context.POWER_SERVICE);
        // logDebug does nothing, so this line only queries the power manager once more.
        logDebug("dbg2033", "powerManager.isScreenOn()==" + powerManager.isScreenOn());
        return powerManager.isScreenOn();
    }

    /**
     * 将指定的wifi信息转换为json格式
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();

        // A JSONException is swallowed, so the result may hold only the keys added before the
        // failure.
        try {
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }

    public static String getConfirmEntrancePage(PoiSelectParam mPoiSelectParam) {
        String entrancePage = mPoiSelectParam.confirmEntrancePage;

        // entranceDepartureConfirmPageType为1~4时覆盖传入的entrancePage
        switch (mPoiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                entrancePage = "startdestination";
                break;

            case 2:
                entrancePage = "checkpage";
                break;

            case 3:
                entrancePage = "orderblock";
                break;

            case 4:
                entrancePage = "airportpage";
                break;

            default:
                break;
        }

        return entrancePage;
    }

    public static String waypointsToString(ArrayList<WayPointDataPair> waypoints) {
        StringBuilder builder = new StringBuilder();
        // A null or empty list gives "". Each non-null waypoint's toString is wrapped in eight
        // dashes on both sides, and null entries add nothing.
        if (!ListUtils.isEmpty(waypoints)) {
            for (WayPointDataPair waypoint : waypoints) {
                if (waypoint != null) {
                    builder.append("--------");
                    builder.append(waypoint.toString());
                    builder.append("--------");
                }
            }
        }
        return builder.toString();
    }

    public static String emptyText() {
        return  "";
    }

    // 空实现，不输出日志
    public static void logDebug(String tag, String msg) {
    }
}
