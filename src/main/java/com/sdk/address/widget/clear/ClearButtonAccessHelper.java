/*
 * Makes the clear icon drawn at the right edge of an edit text reachable by accessibility services
 * as one virtual view. getIconStartX works out where the icon begins from the field width, the
 * right padding and the icon width, and touch lookup and node bounds both depend on it, with 0
 * meaning no visible icon. An accessibility click on that virtual view is passed on to the
 * OnClearListener.
 */
package com.sdk.address.widget.clear;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.sdk.address.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 清空按钮无障碍辅助类
 */
public class ClearButtonAccessHelper extends ExploreByTouchHelper {

    /**
     * Single id that touch lookup, the visible-view list and action handling all compare against.
     */
    private static final int VIRTUAL_VIEW_ID = 100899;
    private AppCompatEditText editText;
    private Drawable drawable;
    private OnClearListener listener;

    public ClearButtonAccessHelper(View forView, AppCompatEditText editText, Drawable drawable, OnClearListener listener) {
        super(forView);
        this.editText = editText;
        this.drawable = drawable;
        this.listener = listener;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Touches right of the icon's start map to the button. While the icon is hidden the start
        // is 0, so every touch falls to the host. Example: width 600, right padding 20, icon 48
        // gives a start of 532, so x = 540 hits the button.
        if (x > getIconStartX() && getIconStartX() != 0) {
            return VIRTUAL_VIEW_ID;
        } else {
            return HOST_ID;
        }
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (virtualViewIds == null) {
            virtualViewIds = new ArrayList();
        }
        virtualViewIds.clear();
        // The button is always listed, even while hidden; its bounds then collapse to an empty
        // rect.
        virtualViewIds.add(VIRTUAL_VIEW_ID);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        try {
            if (editText != null) {
                node.setContentDescription(editText.getContext().getString(R.string.sug_close_access_helper_text));
            } else {
                node.setContentDescription("");
            }
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            // When the text is wider than the icon's start, the bounds shift right by the
            // overflow. Example: text 560 wide against a start of 532 gives an overflow of 28, so
            // the rect runs from 560 to right + 28.
            if (editText != null
                    && drawable != null && drawable.isVisible()) {
                if (editText.getPaint() != null && editText.getText() != null) {
                    float width = editText.getPaint().measureText(editText.getText().toString());
                    float overflow = width - getIconStartX();
                    if (overflow > 0) {
                        node.setBoundsInParent(new Rect(
                                (int) (getIconStartX() + overflow),
                                0, (int) (editText.getRight() + overflow),
                                editText.getHeight()));
                    } else {
                        node.setBoundsInParent(new Rect(getIconStartX(), 0, editText.getRight(), editText.getHeight()));
                    }
                } else {
                    node.setBoundsInParent(new Rect(getIconStartX(), 0, editText.getRight(), editText.getHeight()));
                }
            } else {
                node.setBoundsInParent(new Rect());
            }

        } catch (Exception e) {
            // Any exception while filling the node is printed and swallowed, which leaves the node
            // partly filled.
            e.printStackTrace();
        }

    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (virtualViewId == VIRTUAL_VIEW_ID) {
            if (AccessibilityNodeInfoCompat.ACTION_CLICK == action) {
                if (listener != null) {
                    listener.onClear();
                }
                // The click counts as handled even when no listener is set.
                return true;
            }
        }
        return false;
    }

    private int getIconStartX() {
        if (editText != null && drawable != null && drawable.isVisible()) {
            // Icon start in the edit text's own coordinates, with the icon sitting flush against
            // the right padding.
            return editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth();
        } else {
            return 0;
        }
    }

}
