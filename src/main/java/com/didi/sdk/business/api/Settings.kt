/*
 * ThemeConfig keeps a colour string with a built-in default, and SwitchConfig keeps an optional
 * switch object; both fields are volatile, so a value set on one thread is seen by others.
 */
package com.didi.sdk.business.api

/** The theme colour as #RRGGBB or #AARRGGBB; the host may set its own. */
object ThemeConfig {
    @JvmStatic
    fun getInstance(): ThemeConfig = this

    @Volatile
    private var themeColor = "#46648C"

    fun getThemeColor(): String = themeColor

    fun setThemeColor(color: String) {
        // Stored exactly as given; the format is not checked.
        themeColor = color
    }
}

/** The driver's listen switch as the host hands it over; none means off. */
object SwitchConfig {
    @JvmStatic
    fun getInstance(): SwitchConfig = this

    @Volatile
    private var switch: Switch? = null

    fun getSwitch(): Switch? = switch

    fun setSwitch(switch: Switch?) {
        this.switch = switch
    }

    interface Switch {
        fun isOn(): Boolean
    }
}
