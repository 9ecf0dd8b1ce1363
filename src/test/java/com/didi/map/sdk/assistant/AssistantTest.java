package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.action.GsonHelper;
import com.didi.map.sdk.assistant.business.AssistantMessage;
import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.map.sdk.assistant.orange.poi.AbstractPoiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Exercises the text-manager singleton, the JSON helper, message formatting and a blank POI info.
 * The manager is shared by every test, so each test sets the state it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {
    private final AssistantTextManager manager = AssistantTextManager.getInstance();

    @Test
    public void randomBubbleText() {
        List<TextContent> contents = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            contents.add(new TextContent());
        }
        manager.setTextContents(contents);
        // Twenty picks are checked only for membership, so the test doesn't depend on which
        // element comes out.
        for (int i = 0; i < 20; i++) {
            assertTrue(contents.contains(manager.randomTextContent()));
        }
        // An empty list and a null list must both yield null instead of throwing.
        manager.setTextContents(Collections.<TextContent>emptyList());
        assertNull(manager.randomTextContent());
        manager.setTextContents(null);
        assertNull(manager.randomTextContent());
    }

    @Test
    public void keywordReplies() {
        manager.addReplies("hello", Arrays.asList("hi", "hey"));
        // Adding an empty list for a keyword that already has replies must not erase them.
        manager.addReplies("hello", Collections.<String>emptyList());
        assertTrue(manager.hasReplies("hello"));
        assertTrue(Arrays.asList("hi", "hey").contains(manager.getRandomReply("hello")));
        assertFalse(manager.hasReplies("x"));
        // An unknown keyword yields an empty string, not null.
        assertEquals("", manager.getRandomReply("x"));
    }

    @Test
    public void hintFollowsUptimeParity() {
        for (int i = 0; i < 2; i++) {
            // The expected hint comes from the same uptime parity that the manager reads: an odd
            // millisecond selects the first string.
            String expected = SystemClock.uptimeMillis() % 2 == 1 ? "搜索天安门" : "导航到天安门";
            assertEquals(expected, manager.getRandomHint());
            // Moves uptime on by a millisecond, so the second round checks the other parity.
            SystemClock.sleep(1);
        }
    }

    @Test
    public void gsonHelperParses() {
        // The JSON keys keyword, displayText and voiceText map onto fields with the same names.
        SpeechText text = GsonHelper.fromJson2("{\"keyword\":\"k\",\"displayText\":\"d\",\"voiceText\":\"v\"}", SpeechText.class);
        assertEquals("k", text.keyword);
        assertEquals("d", text.displayText);
        assertEquals("v", text.voiceText);
        // Empty and null input both give null instead of an exception.
        assertNull(GsonHelper.fromJson2("", SpeechText.class));
        assertNull(GsonHelper.fromJson2(null, SpeechText.class));
    }

    @Test
    public void messageAndNullPoiInfo() {
        AssistantMessage message = new AssistantMessage(1, "t", "/p", "navi_func_start", 2);
        // toString lists the constructor arguments in order: type, text, path, eventId, voiceType.
        assertEquals("(type:1, text:t, path:/p, eventId:navi_func_start, voiceType:2)", message.toString());
        // A new message starts disabled until setEnabled(true).
        assertFalse(message.isEnabled());
        message.setEnabled(true);
        assertTrue(message.isEnabled());

        // An anonymous subclass with no overrides tests the base behavior: after an update with a
        // null address, title, position and base info are all null.
        AbstractPoiInfo info = new AbstractPoiInfo() {
        };
        info.updateAddress(true, null);
        assertNull(info.getTitle());
        assertNull(info.getLatLng());
        assertNull(info.getPoiBaseInfo());
    }
}
