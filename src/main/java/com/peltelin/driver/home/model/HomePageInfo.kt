package com.peltelin.driver.home.model

import com.peltelin.driver.home.banner.model.PopupBannerItem

class HomePageInfo(val popupBanners: List<PopupBannerItem> = emptyList())
