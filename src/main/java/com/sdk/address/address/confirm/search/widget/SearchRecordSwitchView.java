/*
 * Wraps Switch so that code can set the checked state silently while user taps still reach the
 * listener.
 */
package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The search-record on/off switch. setSwitchBtn sets the shown state without calling the listener,
 * so a rolled-back switch does not send another request.
 */
public class SearchRecordSwitchView extends Switch {
    /**
     * Kept here because CompoundButton has no getter for its listener, and setSwitchBtn must put
     * it back.
     */
    private OnCheckedChangeListener listener;

    public SearchRecordSwitchView(Context context) {
        super(context);
    }

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setSwitchBtn(boolean checked) {
        // Detaching, setting and reattaching happen in one call, so a later tap by the user fires
        // the listener as usual.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
