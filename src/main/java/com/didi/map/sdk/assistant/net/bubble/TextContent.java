/*
 * Holds one public mutable text field, which is null until assigned.
 */
package com.didi.map.sdk.assistant.net.bubble;

/**
 * One assistant bubble text.
 */
public class TextContent {
    public String text;
}
