/*
 * Value object for one assistant message, carrying type, text, audio path, event id, voice type
 * and an enabled flag. Only text and enabled can change after construction. toString prints every
 * field except enabled.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantMessage {

    private int type;

    private String text;

    private String path;

    private int voiceType;

    private String eventId;

    private boolean enabled;

    /**
     * Text-only form: type and voiceType stay 0, path and eventId stay null, and enabled stays
     * false.
     */
    public AssistantMessage(String text) {
        this.text = text;
    }

    /**
     * voiceType stays 0 here; use the five-argument form to set it.
     */
    public AssistantMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public AssistantMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
