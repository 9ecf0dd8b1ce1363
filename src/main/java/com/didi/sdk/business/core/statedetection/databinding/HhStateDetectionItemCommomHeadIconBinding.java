/*
 * It inflates the head-icon layout and keeps its root and the image view, looked up once at
 * construction.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

/** View binding of layout hh_state_detection_item_commom_head_icon. */
public final class HhStateDetectionItemCommomHeadIconBinding {
    private final View root;
    public final NetImageView image;

    private HhStateDetectionItemCommomHeadIconBinding(View root) {
        this.root = root;
        // This is null if the layout has no view with this id.
        image = root.findViewById(R.id.image);
    }

    public View getRoot() {
        return root;
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent still supplies layout params, then added
        // by hand when attachToParent is true; parent must be non-null in that case.
        View view = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new HhStateDetectionItemCommomHeadIconBinding(view);
    }
}
