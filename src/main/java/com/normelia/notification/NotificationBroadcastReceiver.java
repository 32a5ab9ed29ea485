package com.normelia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ease.notify.NotificationHelper;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is dereferenced without a null check.
        String action = intent.getAction();
        NotificationHelper helper = NotificationHelper.INSTANCE;
        // Only the close and delete actions pass this check.
        if (!TextUtils.equals(action, "com.normelia.notification.close")
                && !TextUtils.equals(action, "com.normelia.notification.delete")) {
            return;
        }
        String name = intent.getStringExtra("name");
        // Returns on both a null and an empty name.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String currentAction = intent.getAction();
        // currentAction cannot be null here, because the equals check above rejected any action
        // that differs from both non-null literals.
        switch (currentAction) {
            case "com.normelia.notification.close":
                helper.cancelNotification(name);
                break;
            case "com.normelia.notification.delete":
                helper.setCurrentName("");
                break;
            default:
                break;
        }
    }
}
