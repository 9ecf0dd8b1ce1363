// Stand-in for the Casper engine's card cache loader: counts the preloads it is asked for.
package com.didi.casper.core.loader.cache

object CasperCacheLoader {
    @Volatile
    var preloadCount = 0
        private set

    fun preloadCache() {
        preloadCount++
    }
}
