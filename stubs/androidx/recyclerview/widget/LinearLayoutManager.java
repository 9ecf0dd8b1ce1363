// Stand-in for androidx.recyclerview (an AAR): stacks the items in one direction.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, LinearLayout.VERTICAL, false);
    }

    /**
     * Ignores reverseLayout, which the library uses to reverse the item order.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
