/*
 * Constants for the offline package download module: local file and cache directory names, the
 * update interval, API paths, per-environment hosts, error codes and two string error keys.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    /**
     * 本地ZIP文件名字
     */
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    /**
     * 本地配置文件名字
     */
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * 拉取更新间隔时间
     */
    const val INTERVAL = 60

    /**
     * 查询更新
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val DEBUG_API_URL = "/debug"

    /**
     * log
     */
    const val LOG_NAME = "pkgdownload"

    /**
     * Has the same text as LOG_NAME, so the log name and the cache directory name match.
     */
    const val CACHE_DIR = "pkgdownload"

    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * 更新离线包 host
     */
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"
    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"


    /**
     * The error codes from here down are all negative and all distinct, so a code alone tells
     * which failure occurred.
     */
    const val ERROR_HIT_ZIP = -9977

    const val ERROR_UNZIP = -39977

    const val ERROR_IO_ZIP_CODE = -29977

    const val ERROR_IO_ZIP = "error_io_zip"

    const val ERROR_DELETE_ZIP = -19977

    const val ERROR_MERGE_ZIP_CODE = -59977

    const val ERROR_MERGE_ZIP = "error_merge_zip"

    const val ERROR_HIT_ZIP_NO_EXISTS = -39979

    const val ERROR_HIT_ZIP_NO_LATEST = -49977

    const val HTTP_ERROR_CODE = -39978
}
