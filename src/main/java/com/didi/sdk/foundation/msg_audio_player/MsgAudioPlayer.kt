/*
 * Each play releases the previous MediaPlayer, then prepares the new source asynchronously and
 * starts it in the prepared callback. Completion or a setup error releases it. Volume: level 150
 * clamps to 100 and gives 1.0, 40 gives 0.4, both channels alike.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.media.MediaPlayer
import android.util.Log

/**
 * Plays the audio a message carries (audioId is its URL or file path); a new message's audio
 * stops the one still playing. level is the volume in percent (100 when absent).
 */
class MsgAudioPlayer private constructor() {
    private var player: MediaPlayer? = null

    @Synchronized
    fun play(audioId: String?, audioType: String?, level: Int?, scenes: String?) {
        if (audioId.isNullOrEmpty()) return
        stop()
        val volume = (level ?: 100).coerceIn(0, 100) / 100f
        val mp = MediaPlayer()
        // Stored before setup, so the release in the catch also clears the field.
        player = mp
        try {
            mp.setDataSource(audioId)
            mp.setVolume(volume, volume)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener { release(it) }
            mp.prepareAsync()
        } catch (e: Exception) {
            // audioType and scenes appear only in this log line.
            Log.w(TAG, "cannot play $audioType audio for $scenes: $audioId", e)
            release(mp)
        }
    }

    @Synchronized
    private fun release(mp: MediaPlayer) {
        mp.release()
        // Clears the field only while it still points at this player, so releasing an older one
        // leaves the current one alone.
        if (player === mp) player = null
    }

    private fun stop() {
        player?.let { release(it) }
    }

    companion object {
        private const val TAG = "MsgAudioPlayer"
        private val instance = MsgAudioPlayer()

        @JvmStatic
        fun getInstance(): MsgAudioPlayer = instance
    }
}
