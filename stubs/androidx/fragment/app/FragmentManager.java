// Stand-in for androidx.fragment (an AAR): keeps the fragments added to one host activity.
package androidx.fragment.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    private final Activity host;
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    void add(Fragment fragment, String tag) {
        // Attaches at once, while the library adds fragments only through committed transactions.
        fragments.put(tag == null ? String.valueOf(System.identityHashCode(fragment)) : tag, fragment);
        fragment.attach(host, this);
    }

    void remove(Fragment fragment) {
        fragments.values().remove(fragment);
        fragment.detach();
    }
}
