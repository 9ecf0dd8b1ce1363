package com.didi.sdk.foundation.core.audiorecorder.api

/** Recording settings: sample rate of the AAC track and the folder under filesDir that holds the files. */
data class AudioRecordConfig(val sampleRate: Int = 16000, val dirName: String = "audio_record")
