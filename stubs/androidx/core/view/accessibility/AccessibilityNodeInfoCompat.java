// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a framework AccessibilityNodeInfo.
package androidx.core.view.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public static final int ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK;

    private final AccessibilityNodeInfo info;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void setContentDescription(CharSequence description) {
        info.setContentDescription(description);
    }

    public void addAction(int action) {
        info.addAction(action);
    }

    @SuppressWarnings("deprecation")
    public void setBoundsInParent(Rect bounds) {
        info.setBoundsInParent(bounds);
    }
}
