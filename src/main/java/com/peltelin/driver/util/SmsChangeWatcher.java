package com.peltelin.driver.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.peltelin.driver.app.DriverApp;

public class SmsChangeWatcher {

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri CONVERSATIONS_URI = Uri.parse("content://mms-sms/conversations");
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int CODE_LOAD = 9000;
    public static final int CODE_NOTIFY = 9001;
    public static final int CODE_NONE = -9000;
    public static final int MAX_RETRIES = 5;
    private Handler handler;

    private boolean registered = false;

    private int lastCount;
    private long lastDate;

    private ChangeObserver observer;

    private SmsListener listener;

    class ChangeObserver extends ContentObserver {

        public ChangeObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            checkNewMessages();
        }
    }

    public void registerObserver(ContentObserver observer) {
        DriverApp.getInstance().getContentResolver().registerContentObserver(CONVERSATIONS_URI, true, observer);
        // These baselines are set here and moved on each time a message is reported.
        lastCount = countSms();
        lastDate = queryLatestDate();
    }

    public void startWatching(SmsListener listener) {
        this.listener = listener;
        // new Handler() binds to the calling thread's Looper, so startWatching must run on a
        // thread that has one, and onChange is delivered there.
        observer = new ChangeObserver(DriverApp.getInstance(), new Handler());
        registerObserver(observer);
    }

    // Reports the latest SMS only when the newest date or the message count grew since the last report.
    private void checkNewMessages() {
        long newDate = queryLatestDate();
        int newCount = countSms();
        // -1 means the date query failed. An empty inbox gives 0 and still goes on to the
        // comparison.
        if (newDate == -1) {
            return;
        }

        if (newDate > lastDate ||
                newCount > lastCount) {
            lastDate = newDate;
            lastCount = newCount;
            Cursor cursor = null;
            try {
                cursor = queryLatestSms();
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    // The cursor sits on the newest row by _id and is closed right after onSms
                    // returns, so the listener must copy what it needs.
                    listener.onSms(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public void stopWatching() {
        if (observer != null) {
            DriverApp.getInstance().getContentResolver().unregisterContentObserver(observer);
        }
    }

    private Cursor queryLatestSms() throws Exception {
        return DriverApp.getInstance().getContentResolver().query(SMS_URI, null, null, null, "_id DESC limit 1");
    }

    /**
     * Counts only rows with an address. Returns 0 on a null cursor or any error.
     */
    private int countSms() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = DriverApp.getInstance().getContentResolver()
                    .query(SMS_URI, null, "address is not null", null, "date DESC");
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    private long queryLatestDate() {
        long date = 0;
        Cursor cursor = null;
        try {
            cursor = DriverApp.getInstance().getContentResolver()
                    .query(SMS_URI, new String[]{"date"}, null, null, "_id DESC limit 1");
            // A null cursor throws here and is treated as a failure, returning -1.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                date = cursor.getLong(cursor.getColumnIndex("date"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            date = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return date;
    }

    public interface SmsListener {
        void onSms(Cursor cursor);
    }

}
