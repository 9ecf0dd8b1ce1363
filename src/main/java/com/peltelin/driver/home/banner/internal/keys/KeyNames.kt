/*
 * Defines an internal key name constant for banner data.
 */
package com.peltelin.driver.home.banner.internal.keys

internal const val KEY_DATA = "key_data"
