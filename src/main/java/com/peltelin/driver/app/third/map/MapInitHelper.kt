package com.peltelin.driver.app.third.map

import android.app.Application

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapSearchSdk
import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.api.MapSearchConfig
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 地图SDK初始化 + SugDriverInfo构建
 */
object MapInitHelper {

    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        // The lambda defers buildMapRouterDriverInfo until the SDK calls the supplier, so account
        // and location values are read at that point rather than during init.
        MapSearchSdk.getInstance()
            .init(
                MapSearchConfig.builder()
                    .context(app)
                    .sourceType(SourceType.SourceTypeHonghu)
                    .driverInfoSupplier { buildMapRouterDriverInfo() }
                    .build()
            )
    }

    /**
     * 构建地图 Sug 所需的司机信息
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // Builds a new SugDriverInfo on each call, filling it from the account, location and
        // app-info services as they stand at that moment.
        val info = SugDriverInfo()
        val account = AccountService.getInstance()
        info.token = account.token
        info.driverId = account.driverId
        info.driverPhoneNum = account.phone
        info.ticket = account.ticket

        val location = LocationService.getInstance()
        info.cityName = location.cityName

        info.bizType = AppInfoService.getInstance().bizType
        // Unlike the service-derived fields, roadDestDist, accKey, productId and caseId are fixed
        // values that are the same on every build.
        info.roadDestDist = 3000
        info.accKey = MAP_ACCESS_KEY
        info.productId = MAP_PRODUCT_ID
        // AppInfoService.getInstance() is looked up again for each field instead of being held
        // once like account and location.
        info.accessKeyId = AppInfoService.getInstance().accessKeyId
        info.companyId = AppInfoService.getInstance().companyId
        info.appMarketChannel = AppInfoService.getInstance().marketChannel
        info.caseId = "1"
        info.textCursorColor = AppInfoService.getInstance().textCursorColor
        return info
    }
}
