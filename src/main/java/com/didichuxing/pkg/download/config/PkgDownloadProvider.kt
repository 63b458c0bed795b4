/*
 * Contract, marked for service-provider lookup, through which the host app gives the download
 * module its city, environment, token, logger, HTTP adapter and Application.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getCityId(): String?

    fun getXenv(): String

    fun getToken(): String?

    fun getLogger(): Logger

    fun getHttpAdapter(): IHttpAdapter?

    fun getApplication(): Application
}
