/*
 * It inflates the order-card layout and looks up, once, its header image, the more text, the more
 * view and a nested RecyclerView.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

/** View binding of layout hh_state_detection_item_common_cyborg_order_card_layout. */
public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding {
    private final View root;
    public final NetImageView image;
    public final TextView txHeadMore;
    public final View moreView;
    public final RecyclerView recyclerView;

    /**
     * Each lookup yields null if the layout lacks that id, and nothing here checks for it.
     */
    private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.image);
        txHeadMore = root.findViewById(R.id.tx_head_more);
        moreView = root.findViewById(R.id.more_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return root;
    }

    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent still supplies layout params, then added
        // by hand when attachToParent is true; parent must be non-null in that case.
        View view = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(view);
    }
}
