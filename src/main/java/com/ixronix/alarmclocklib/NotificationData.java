/*
 * Carries the content of one notification request plus a sequence stamp. touch and update both
 * take the next value of one static counter shared by every instance, so whichever request was
 * touched last holds the highest sequence.
 */
package com.ixronix.alarmclocklib;

/**
 * One notification request for ForegroundNotificationManager. Priority 0 is the idle notice and
 * 100 an alarm ringing; among equal priorities the larger sequence (the latest touched) is shown.
 */
public class NotificationData {
    /**
     * Counter behind every sequence stamp. The first touch in a process stamps 1 and the next
     * stamps 2, whichever instance it runs on.
     */
    static int lastSequence = 0;

    public int id;
    public String title;
    public String text;
    public int icon;
    public int priority;
    /**
     * Stays 0 from construction until the first touch.
     */
    public int sequence;
    public Class<?> targetClass;

    /**
     * The ticker is not shown; both callers pass the title for it.
     */
    public NotificationData(int id, String ticker, String title, String text, int icon, int priority, Class<?> targetClass) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.priority = priority;
        this.targetClass = targetClass;
    }

    public void touch() {
        sequence = ++lastSequence;
    }

    /**
     * Called after the text changes; the caller then refreshes the manager.
     */
    public void update() {
        touch();
    }
}
