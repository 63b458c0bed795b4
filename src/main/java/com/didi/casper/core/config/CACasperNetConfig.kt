package com.didi.casper.core.config

import com.didi.casper.core.base.protocol.ConfigCenter

// 实现6中网络地址为可配置项
class CACasperNetConfig(
    val previewInterval: Long = ConfigCenter.getInt("casper_sdk_config", "net_preview_interval", 30) * 1000L,
    val casperHost: String = "https://ct.service.example",
    val agentFeedsPath: String = "/agent/v3/feeds",
    val agentCardPath: String = "/agent/card",
    val agentPreviewPath: String = "/agent/v3/preview",
    val agentFeedsV2Path: String = "/resapi/activity/xpget",

    // agentFeedsV2特殊化处理
    val agentFeedsV2Host: String = "https://res.service.example"
)
