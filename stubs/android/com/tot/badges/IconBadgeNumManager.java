/* Stand-in for com.tot.badges (not served by any registry): shows the app-icon badge the standard way,
   by posting the notification (with Notification.number = count) through NotificationManager. */
package com.tot.badges;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class IconBadgeNumManager {

    /** The one notification that carries the badge number. */
    private static final int BADGE_NOTIFICATION_ID = 10001;

    public IconBadgeNumManager() {
    }

    /** Posts the notification with the given count; a count of 0 or less removes the badge. */
    public void setIconBadgeNum(Application application, Notification notification, int count) throws Exception {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        NotificationManager manager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("no NotificationManager");
        }
        if (count <= 0) {
            manager.cancel(BADGE_NOTIFICATION_ID);
            return;
        }
        if (notification == null) {
            throw new IllegalArgumentException("notification is null");
        }
        notification.number = count;
        manager.notify(BADGE_NOTIFICATION_ID, notification);
    }
}
