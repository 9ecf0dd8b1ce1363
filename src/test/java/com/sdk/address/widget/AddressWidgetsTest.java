/*
 * Checks three address widgets: EmptyViewAdapter choosing and rebinding rows by emptyViewType, the
 * fixed placement of the way-point add tips view, and ClearButtonAccessHelper exposing an edit
 * text's clear icon as a virtual accessibility node. The clear-button test measures and lays out
 * the views by hand first, since the node's bounds come from the laid-out size and padding.
 */
package com.sdk.address.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.sdk.address.R;
import com.sdk.address.waypointV6.widget.WayPointAddTipsViewV6;
import com.sdk.address.widget.clear.ClearButtonAccessHelper;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddressWidgetsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds a row entry; address may be null, which type 3 rows must tolerate.
     */
    private static EmptyViewItem item(int type, Object address) {
        EmptyViewItem item = new EmptyViewItem();
        item.emptyViewType = type;
        item.address = address;
        return item;
    }

    @Test
    public void emptyViewAdapterPicksRowsByType() {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = "Gate 1";
        info.address = "1 Road";
        ArrayList<EmptyViewItem> items = new ArrayList<>();
        items.add(item(1, null));
        items.add(item(2, null));
        items.add(item(3, info));
        items.add(item(3, null));
        EmptyViewAdapter adapter = new EmptyViewAdapter(items);
        ListView list = new ListView(ctx);
        list.setAdapter(adapter);
        assertEquals(4, adapter.getCount());
        // A type 1 row has no title view, unlike the type 3 rows below.
        assertNull(adapter.getView(0, null, list).findViewById(R.id.text_title));
        View row = adapter.getView(2, null, list);
        assertEquals("Gate 1", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals("1 Road", ((TextView) row.findViewById(R.id.text_content)).getText().toString());
        // Passing the earlier row as convertView reuses it, and a null address clears the texts
        // instead of keeping "Gate 1".
        View reused = adapter.getView(3, row, list);
        assertSame(row, reused);
        assertEquals("", ((TextView) reused.findViewById(R.id.text_title)).getText().toString());
        // A null item list is accepted and lookups return null.
        assertNull(new EmptyViewAdapter(null).getItemAt(0));
    }

    @Test
    public void wayPointTipsLayout() {
        WayPointAddTipsViewV6 tips = new WayPointAddTipsViewV6(ctx);
        assertNotNull(tips.closeView);
        assertSame(tips, tips.closeView.getParent());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        float density = ctx.getResources().getDisplayMetrics().density;
        // Margins are dp values rounded with +0.5f, so at density 2 the top margin is -28 and the
        // right margin 116.
        assertEquals(-(int) (14 * density + 0.5f), lp.topMargin);
        assertEquals((int) (58 * density + 0.5f), lp.rightMargin);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void clearButtonIsAnAccessibleVirtualView() {
        AppCompatEditText edit = new AppCompatEditText(ctx);
        edit.setPadding(0, 0, 20, 0);
        FrameLayout parent = new FrameLayout(ctx);
        parent.addView(edit, new FrameLayout.LayoutParams(300, 50));
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 50);
        // Only the intrinsic width matters to the helper; 40 px sets the width of the touch area.
        ColorDrawable icon = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 40;
            }
        };
        // Counts clear actions; an array so the lambda can change it.
        int[] cleared = {0};
        ClearButtonAccessHelper helper = new ClearButtonAccessHelper(edit, edit, icon, () -> cleared[0]++);
        edit.setAccessibilityDelegate(helper);
        AccessibilityNodeProvider provider = edit.getAccessibilityNodeProvider();

        // 100899 is the virtual view id the helper answers for.
        AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(100899);
        assertEquals(ctx.getString(R.string.sug_close_access_helper_text), node.getContentDescription().toString());
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        // The right edge is the full width 300 and the left edge 300 - 20 padding - 40 icon width
        // = 240, over the full height 50.
        assertEquals(new Rect(240, 0, 300, 50), bounds);

        // Only a click is handled and it clears once; a long click is refused and clears nothing.
        assertTrue(provider.performAction(100899, AccessibilityNodeInfoCompat.ACTION_CLICK, null));
        assertFalse(provider.performAction(100899, AccessibilityNodeInfo.ACTION_LONG_CLICK, null));
        assertEquals(1, cleared[0]);
    }
}
