package com.peltelin.driver.home.banner.model

class PopupBannerItem(val data: Data) {
    class Data(val id: String?, val imageUrl: String?, val link: String?)
}
