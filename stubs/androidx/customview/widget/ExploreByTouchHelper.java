// Stand-in for androidx.customview's ExploreByTouchHelper: an accessibility delegate whose node provider
// exposes the subclass's virtual views and routes their actions to it.
package androidx.customview.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class ExploreByTouchHelper extends View.AccessibilityDelegate {
    public static final int HOST_ID = View.NO_ID;

    private final View host;
    private AccessibilityNodeProvider provider;

    public ExploreByTouchHelper(View host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        if (provider == null) {
            provider = new AccessibilityNodeProvider() {
                @Override
                public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                    if (virtualViewId == HOST_ID) {
                        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                        host.onInitializeAccessibilityNodeInfo(info);
                        List<Integer> ids = new ArrayList<>();
                        getVisibleVirtualViews(ids);
                        for (Integer id : ids) {
                            info.addChild(host, id);
                        }
                        return info;
                    }
                    // The library throws when a subclass leaves a node without parent bounds or
                    // without text and content description, but this stub accepts any node.
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
                    info.setPackageName(host.getContext().getPackageName());
                    info.setParent(host);
                    info.setEnabled(true);
                    onPopulateNodeForVirtualView(virtualViewId, AccessibilityNodeInfoCompat.wrap(info));
                    return info;
                }

                @Override
                public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                    if (virtualViewId == HOST_ID) {
                        return host.performAccessibilityAction(action, arguments);
                    }
                    // Every action goes to the subclass here, while the library first handles
                    // accessibility-focus and keyboard-focus actions itself.
                    return onPerformActionForVirtualView(virtualViewId, action, arguments);
                }
            };
        }
        return provider;
    }

    protected abstract int getVirtualViewAt(float x, float y);

    protected abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);

    protected abstract boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments);
}
