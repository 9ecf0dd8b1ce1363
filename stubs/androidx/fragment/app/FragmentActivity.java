// Stand-in for androidx.fragment (an AAR): an Activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Extends plain Activity, not ComponentActivity as the library does.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
