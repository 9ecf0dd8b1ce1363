/*
 * Plain holder pairing a keyword with the text shown and the text spoken.
 */
package com.didi.map.sdk.assistant;

public class SpeechText {
    public String keyword;
    public String displayText;
    public String voiceText;
}
