// Stand-in for androidx.fragment (an AAR): a fragment shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    /**
     * This stub builds and shows the dialog at once, while the library commits a transaction and
     * creates the dialog later in the lifecycle.
     */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
        dialog = onCreateDialog(null);
        View content = createView(null);
        if (content != null) {
            dialog.setContentView(content);
        }
        dialog.setOnDismissListener(d -> {
            if (isAdded()) {
                getFragmentManager().remove(this);
            }
        });
        dialog.show();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isAdded()) {
            getFragmentManager().remove(this);
        }
    }
}
