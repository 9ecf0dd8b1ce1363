// Stand-in for androidx.fragment (an AAR): a piece of UI attached to a host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity activity;
    private FragmentManager manager;
    private View view;

    void attach(Activity host, FragmentManager fm) {
        activity = host;
        manager = fm;
        // Callbacks get a null Bundle, and there is no onAttach, onStart or onResume, unlike the
        // library.
        onCreate(null);
    }

    void detach() {
        onDestroyView();
        view = null;
        activity = null;
        manager = null;
    }

    View createView(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            onViewCreated(view, null);
        }
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public final Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return activity != null;
    }
}
