/*
 * Activity showing the old message box layout, which any code can open through the static open
 * call.
 */
package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApp;

/** The message box of the old message centre. */
public class MsgBoxActivity extends Activity {

    public static void open() {
        // This is the application context set in DriverApp.attachBaseContext. It is not an
        // activity, so the new-task flag is needed.
        Context context = DriverApp.getInstance();
        context.startActivity(new Intent(context, MsgBoxActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_msg_box_activity);
    }
}
