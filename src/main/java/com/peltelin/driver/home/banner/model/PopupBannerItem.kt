/*
 * Two empty types with no members: PopupBannerItem and its nested Data.
 */
package com.peltelin.driver.home.banner.model

class PopupBannerItem {
    class Data
}
