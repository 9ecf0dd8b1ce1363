/*
 * Declares two interfaces used by the signing flow. One reports results: channel selection,
 * auto-pay updates, loaded sign info, sign state changes, errors and response codes. The other is
 * the view surface that shows titles, channel items, sign status, toasts, errors and dialogs, and
 * exposes its Context and FragmentActivity.
 */
package com.didi.payment.sign.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignChannel;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignContract {

    /**
     * Results come through these methods; the int arguments carry codes whose values this
     * interface does not define.
     */
    interface SignCallback {

        void onChannelSelected(SignChannel channel);

        void onAutoPayUpdated(AutoPayInfo autoPayInfo, boolean isSuccess);

        void onSignInfoLoaded(SignInfo signInfo, int i);

        void onSignStateChanged(int result);

        void onSignError(int errorNo);

        void onCodeResult(int responseCode);
    }

    interface SignView {

        void setTitle(String title);

        void updateChannelItem(String name, boolean disable);

        void updateSignStatus(SignStatus signStatus);

        void showToast(String msg);

        void showError(String msg);

        Context getContext();

        FragmentActivity getActivity();

        void showDialog(String msg);

        void dismiss();
    }
}
