/*
 * Holds the assistant's canned text in one process-wide instance: a list of bubble text items
 * replaced wholesale by setTextContents, and a map from keyword to reply lists filled by
 * addReplies. Readers draw an entry at random and get null or an empty string when nothing is
 * stored.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AssistantTextManager {
    public static final String EMPTY_TEXT = "";

    private Map<String, List<String>> keywordReplies = new HashMap<>();

    private List<TextContent> textContents;

    /**
     * Lazy holder idiom: the instance is built on the first getInstance call, and class
     * initialisation makes that happen exactly once.
     */
    private static class SingletonHolder {
        static final AssistantTextManager INSTANCE = new AssistantTextManager();
    }

    private AssistantTextManager() {
    }

    public static AssistantTextManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent randomTextContent() {
        TextContent textContent = null;
        if (!CollectionUtils.isEmpty(textContents)) {
            // Draws a uniform index in 0..size-1, so a list of 3 items yields item 0, 1 or 2.
            textContent = textContents.get(new Random().nextInt(textContents.size()));
        }
        return textContent;
    }

    public void addReplies(String keyword, List<String> replies) {
        // Null or empty lists are skipped and leave any earlier list for the keyword in place; a
        // non-empty list replaces it.
        if (!CollectionUtils.isEmpty(replies)) {
            keywordReplies.put(keyword, replies);
        }
    }

    public String getRandomReply(String keyword) {
        String reply = "";
        if (!CollectionUtils.isEmpty(keywordReplies)) {
            List<String> replyList = keywordReplies.get(keyword);
            if (!CollectionUtils.isEmpty(replyList)) {
                // An unknown keyword finds no list, so the empty reply set above is returned.
                reply = replyList.get(new Random().nextInt(replyList.size()));
            }
        }
        return reply;
    }

    public String getRandomHint() {
        long time = SystemClock.uptimeMillis();
        String hint;
        // Uses the parity of uptime in milliseconds as a coin flip, so an odd time such as 1001
        // picks the first hint.
        if(time % 2 == 1) {
            hint = "搜索天安门";
        } else {
            hint = "导航到天安门";
        }
        return hint;
    }

    public boolean hasReplies(String keyword) {
        if(!CollectionUtils.isEmpty(keywordReplies)) {
            return !CollectionUtils.isEmpty(keywordReplies.get(keyword));
        }
        return false;
    }
}
