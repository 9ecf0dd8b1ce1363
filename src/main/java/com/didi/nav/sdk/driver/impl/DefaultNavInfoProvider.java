/*
 * An empty concrete CommonNavInfoProvider; it declares no members beyond those the interface
 * supplies.
 */
package com.didi.nav.sdk.driver.impl;

import com.didi.nav.sdk.common.CommonNavInfoProvider;

public class DefaultNavInfoProvider implements CommonNavInfoProvider {

}
