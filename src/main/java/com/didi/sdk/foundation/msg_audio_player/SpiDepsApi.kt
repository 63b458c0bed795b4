/*
 * Wraps the text-to-speech and request-environment services behind static calls that Java can
 * reach through @JvmStatic. The trip and DMC playback methods pass identical arguments to the same
 * cached TTS instance and return its integer result unchanged, so they differ only by name.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * Note :对外部依赖的封装
 */

class SpiDepsApi {

    companion object {

        /**
         * Resolved on first access rather than when the companion initializes.
         */
        private val ttsService: TTService by lazy { TTService.getInstance() }
        private val reqEnv: RequestEnvService by lazy { RequestEnvService.getInstance() }

        /**
         * 通知service播放行程中语音
         */
        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {

            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * 通知service播放DMC下发的语音
         */
        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {

            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {

            // Fetches the TTS singleton again here instead of using the cached field.
            TTService.getInstance().cancelTask(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl
    }

}
