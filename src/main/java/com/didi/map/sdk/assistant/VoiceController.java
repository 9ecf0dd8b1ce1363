/*
 * Playback control for spoken output: speak text, or voice one text while showing another, stop,
 * toggle enabled or muted, set volume and voice type, and query playing state.
 */
package com.didi.map.sdk.assistant;

public interface VoiceController {

    void play();

    void speak(String text);

    void speakAs(String voiceText, String displayText);

    void stop();

    void setEnabled(boolean enabled);

    void setEnabledWithCallback(boolean enabled, DoneCallback callback);

    void setMuted(boolean muted);

    void setVolume(float volume);

    void setVoiceType(int type);

    boolean isPlaying();
}
