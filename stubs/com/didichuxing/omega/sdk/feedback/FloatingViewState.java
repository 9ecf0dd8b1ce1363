// Stand-in for Omega feedback's floating-view state: keeps the dynamic menu items and, in order,
// the calls the feedback stand-ins receive (logged too).
package com.didichuxing.omega.sdk.feedback;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatingViewState {
    private static final FloatingViewState INSTANCE = new FloatingViewState();

    private final List<Object> dynamicMenuItems = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private FloatingViewState() {
    }

    public static FloatingViewState getInstance() {
        return INSTANCE;
    }

    public void clearDynamicMenuItem() {
        dynamicMenuItems.clear();
        record("clearDynamicMenuItem");
    }

    public void record(String call) {
        calls.add(call);
        Log.i("OmegaFeedback", call);
    }

    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    public void clearCalls() {
        calls.clear();
    }
}
