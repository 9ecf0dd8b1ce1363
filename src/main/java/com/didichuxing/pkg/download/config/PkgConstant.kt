/*
 * Gathers the shared constants of the package-download code: cache and temp directory names, the
 * log name, a poll interval, update hosts for three environments, API paths, local zip and config
 * file names, and negative error codes, some paired with string keys.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val LOG_NAME = "pkgdownload"
    const val INTERVAL = 60

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_HOST = "https://offline-pkg.example"

    const val ERROR_IO_ZIP = "error_io_zip"

    /**
     * Numeric code that goes with ERROR_IO_ZIP; the merge error below is paired with its code the
     * same way.
     */
    const val ERROR_IO_ZIP_CODE = -39979
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_MERGE_ZIP_CODE = -39980

    const val ERROR_HIT_MAGIC_EXCEPTION = -19977
    const val ERROR_UNZIP = -69977
    const val ERROR_DELETE_ZIP = -9977
    const val ERROR_SDK_INIT_CODE = -49977

    // 本地所有ZIP都没有
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977
    // 最新版本 zip包 不存在。
    const val ERROR_HIT_ZIP_NO_LATEST = -39978
    const val HTTP_ERROR_CODE = -59977
    const val ERROR_HIT_ZIP = -29977

    const val LOCAL_ZIP_NAME: String = "pkgs.zip"
    const val LOCAL_CONFIG_NAME: String = "offline_pkg.conf"
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"
}
