/*
 * Keeps up to 30 notification entries in slots and shows only one of them under a single
 * notification id. It picks the highest priority and, on a tie, the higher sequence. Each add,
 * refresh or remove runs the selection again. When a service is given, the shown notification also
 * keeps that service in the foreground. When every slot is empty, the notification is cancelled
 * and foreground is stopped.
 */
package com.ixronix.alarmclocklib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ForegroundNotificationManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;

    public static final int NOTIFICATION_ID = 1;
    static final int MAX_SLOTS = 30;

    private NotificationData[] slots = new NotificationData[MAX_SLOTS];
    /**
     * Index of the slot last shown, or -1 when nothing is shown; updateNotification sets it on
     * every run.
     */
    private int currentSlot = -1;

    private Notification.Builder builder;

    private Context context;

    public void stopForegroundService() {
        if (service != null) {
            service.stopForeground(true);
        }
    }

    public Notification.Builder getBuilder() {
        return builder;
    }

    /**
     * Scans every slot and returns the last one holding id, or -1 when no slot does.
     */
    public int indexOfId(int id) {
        int slot = -1;
        for (int i=0;i<slots.length;i++) {
            if (slots[i] != null && slots[i].id == id) {
                slot = i;
            }
        }
        return slot;
    }

    /**
     * Replaces the slot that already holds the same id; otherwise it fills the first empty slot.
     * When all 30 slots hold other ids, it logs error code 10 and stores nothing, but still
     * touches data and runs the selection again.
     */
    public void addNotification(NotificationData data) {
        int lastSlot = -1;
        int firstFreeSlot = -1;
        for (int i=0;i<slots.length;i++) {
            if (
                (firstFreeSlot == -1) &&
                (slots[i] == null)
            ) {
                firstFreeSlot = i;
            }
            if (
                    (slots[i] != null) &&
                    (slots[i].id == data.id)
            ) {
                lastSlot = i;
            }
        }
        if (lastSlot != -1) {
            slots[lastSlot] = data;
        } else if (firstFreeSlot != -1) {
            slots[firstFreeSlot] = data;
        } else {
            AppLog.logError("TOO MANY NOTIFICATIONS!", 10);
        }
        data.touch();
        updateNotification();
    }

    /**
     * index must name a filled slot: -1 throws ArrayIndexOutOfBoundsException, and an empty slot
     * throws NullPointerException.
     */
    public void refreshAt(int index) {
        slots[index].touch();
        updateNotification();
    }

    public void refresh() {
        updateNotification();
    }

    public void removeNotification(int id) {
        int index = indexOfId(id);
        if (index >= 0) {
            slots[index] = null;
        }
        updateNotification();
    }

    /**
     * Example: slot 2 with priority 1 and sequence 5, and slot 7 with priority 2 and sequence 1,
     * shows slot 7. With equal priority and equal sequence, the earlier slot is kept.
     */
    private void updateNotification() {
        int visibleSlot = -1;
        for (int i=0;i<slots.length;i++) {
            if (slots[i] != null) {
                if (visibleSlot == -1) {
                    visibleSlot = i;
                } else {
                    if (slots[i].priority > slots[visibleSlot].priority) {
                        visibleSlot = i;
                    } else if (
                            (slots[i].priority == slots[visibleSlot].priority) &&
                            (slots[i].sequence > slots[visibleSlot].sequence)
                    ) {
                        visibleSlot = i;
                    }
                }
            }
        }
        if (visibleSlot == -1) {
            // No entries remain, so the single notification is removed and any service leaves the
            // foreground.
            notificationManager.cancel(NOTIFICATION_ID);
            if (service != null) {
                service.stopForeground(true);
            }
        } else {
            PendingIntent pIntent = null;
            // Without a targetClass, pIntent stays null and tapping the notification opens
            // nothing.
            if (slots[visibleSlot].targetClass != null) {
                Intent notificationIntent = new Intent(context, slots[visibleSlot].targetClass);
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has request code 0,
                // so a tap opens the target of the slot currently shown.
                pIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            builder = new Notification
                    .Builder(context)
                    .setContentTitle(slots[visibleSlot].title)
                    .setContentText(slots[visibleSlot].text)
                    .setSmallIcon(slots[visibleSlot].icon)
                    .setContentIntent(pIntent)
                    .setOngoing(true);
            // Notification.Builder.build() exists only from API 16 (JELLY_BEAN); older devices use
            // getNotification().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notificationManager.notify(NOTIFICATION_ID, builder.build());
            } else {
                notificationManager.notify(NOTIFICATION_ID, builder.getNotification());
            }
            if (service != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    service.startForeground(NOTIFICATION_ID, getBuilder().build());
                } else {
                    service.startForeground(NOTIFICATION_ID, getBuilder().getNotification());
                }
            }
        }
        currentSlot = visibleSlot;
    }

    private NotificationManager notificationManager;

    /**
     * service may be null; in that case only the notification is posted, and foreground calls are
     * skipped.
     */
    public ForegroundNotificationManager(Context context, Service service) {
        this.context = context;
        this.service = service;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Service service;
}
