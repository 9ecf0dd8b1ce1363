// Stand-in for the Casper card-preview downloader: keeps the requests it is given.
package com.didi.casper.core.business

object CAPreviewDownloader {
    val requests = ArrayList<CACasperPreviewRequestModel>()

    fun downloadCards(request: () -> CACasperPreviewRequestModel) {
        requests.add(request())
    }
}
