/*
 * Keeps a provider, a state and a text. register hooks lifecycle callbacks so that each resumed
 * activity gets a newly inflated bar, built from the provider's layout for the current state and
 * tagged nav_back_bar, and each paused activity has that bar removed. setState only stores its
 * values, so a change shows on the next resume, not on the activity already on screen.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows the "back to navigation" bar on each resumed activity while the nav state has a layout. */
public final class NavBackHelper {

    /**
     * getLayoutId returns -1 for a state that has no bar. findTextView may return null, which
     * leaves the inflated text unchanged.
     */
    public interface ViewProvider {
        int getLayoutId(int state);

        TextView findTextView(int state, View layoutView);
    }

    private static final NavBackHelper INSTANCE = new NavBackHelper();
    private static final String TAG = "nav_back_bar";

    private volatile ViewProvider provider;
    private volatile int state;
    private volatile String text;

    private NavBackHelper() {
    }

    public static NavBackHelper getInstance() {
        return INSTANCE;
    }

    /** Safe off the main thread: views are only made when an activity resumes. */
    public void register(Application application, ViewProvider viewProvider) {
        provider = viewProvider;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                show(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The tag lookup finds the bar that show added, so a pause followed by a resume
                // leaves one bar, not two.
                ViewGroup content = activity.findViewById(android.R.id.content);
                View bar = content == null ? null : content.findViewWithTag(TAG);
                if (bar != null) {
                    content.removeView(bar);
                }
            }
        });
    }

    /** Set by navigation: the state (1 while navigating, 0 otherwise) and the bar's text. */
    public void setState(int state, String text) {
        this.state = state;
        this.text = text;
    }

    private void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With no provider, or with a layout id of -1, nothing is shown. Otherwise the bar is
        // inflated against content only for its layout params and is then attached by addView.
        int layoutId = provider == null ? -1 : provider.getLayoutId(state);
        if (content == null || layoutId == -1) {
            return;
        }
        View bar = LayoutInflater.from(activity).inflate(layoutId, content, false);
        TextView textView = provider.findTextView(state, bar);
        if (textView != null && text != null) {
            textView.setText(text);
        }
        bar.setTag(TAG);
        content.addView(bar);
    }
}
