/*
 * Tracks usage counters, timestamps and accumulated durations in one preference store indexed by
 * CounterKey ordinal, and decides which popups to build and show. Durations are timed in memory
 * through startTimes between startTimer and stopTimer, then added to the stored total. createAd
 * returns a HelpFragment only when its conditions are met. showAd then updates the counters for
 * that popup, opens it as a dialog and commits the store.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PopupManager {

    final String[] valueCache = new String[CounterKey.values().length];

    /**
     * Start time of each running timer, indexed by CounterKey ordinal; 0 means the timer is not
     * running. These values are held only in memory.
     */
    private long[] startTimes = new long[CounterKey.values().length];

    Context context;

    public SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public PopupPrefsCache popupStore;

    PopupManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("PopupServerFile", Context.MODE_PRIVATE);
        editor = prefs.edit();
        popupStore = new PopupPrefsCache(this, prefs, editor);
    }

    /**
     * Keeps the larger value: with 3 stored, raising to 5 stores 5, while raising to 2 leaves 3.
     */
    public void raiseCounter(CounterKey key, int newValue) {
        int prevValue = popupStore.getInt(key.ordinal());
        if (prevValue < newValue) {
            popupStore.saveNumber(key.ordinal(), newValue);
        }
    }

    public int incrementCounter(CounterKey key) {
        int newValue = popupStore.getInt(key.ordinal())+1;
        popupStore.saveNumber(key.ordinal(), newValue);
        return newValue;
    }

    /**
     * Stores the current epoch milliseconds as a string; getElapsedMillis reads it back.
     */
    public void markTime(CounterKey key) {
        popupStore.saveString(key.ordinal(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * A second start while a timer is running is ignored, so the first start time counts.
     */
    public void startTimer(CounterKey key) {
        if (startTimes[key.ordinal()] == 0) {
            startTimes[key.ordinal()] = System.currentTimeMillis();
        }
    }

    /**
     * Adds the running time to the stored total: a total of 60000 plus 5000 ms of running gives
     * 65000. Called on a stopped timer, it only clears the start time.
     */
    public void stopTimer(CounterKey key) {
        if (startTimes[key.ordinal()] > 0) {
            long prevValue = Long.valueOf(popupStore.getValue(key.ordinal()));
            long timeElapsed = System.currentTimeMillis()-startTimes[key.ordinal()];
            long newValue = prevValue + timeElapsed;
            popupStore.saveString(key.ordinal(), String.valueOf(newValue));
        }
        startTimes[key.ordinal()] = 0;
    }

    /**
     * A stored 0 means the time was never marked, so 0 is returned instead of the time since the
     * epoch.
     */
    public long getElapsedMillis(CounterKey key) {
        long value = Long.valueOf(popupStore.getValue(key.ordinal()));
        if (value == 0) {
            return 0;
        } else {
            return System.currentTimeMillis()-value;
        }
    }

    public long getElapsedSeconds(CounterKey key) {
        return getElapsedMillis(key) / 1000;
    }

    public long getElapsedMinutes(CounterKey key) {
        return getElapsedSeconds(key) / 60;
    }

    /**
     * Integer division truncates: 47 hours (2820 minutes) gives 1 day, and 48 hours gives 2.
     */
    public long getElapsedDays(CounterKey key) {
        return getElapsedMinutes(key) / 60 / 24;
    }

    public long getTotalMillis(CounterKey key) {
        return Long.valueOf(popupStore.getValue(key.ordinal()));
    }

    public long getTotalSeconds(CounterKey key) {
        return getTotalMillis(key) / 1000;
    }

    public long getTotalMinutes(CounterKey key) {
        return getTotalSeconds(key) / 60;
    }

    public long getTotalDays(CounterKey key) {
        return getTotalMinutes(key) / 60 / 24;
    }

    public int getCount(CounterKey key) {
        return popupStore.getInt(key.ordinal());
    }

    /**
     * Shows a dialog popup only for askForRating, fullscreenAd and initialHelp. Returns true only
     * for bottomAd; every other path returns false. A null popup, or one with no type, does nothing
     * and commits nothing.
     */
    public boolean showAd(Activity activity, HelpFragment popup) {
        boolean res = false;
        boolean showPopup = true;

        if (popup != null && popup.type != null) {
            switch (popup.type) {
                case alarmDisabledAd:
                    showPopup = false;
                    break;
                case askForRating:
                    incrementCounter(CounterKey.userRatedAppShownCount);
                    break;
                case betweenAlarmAd:
                    showPopup = false;
                    break;
                case bottomAd:
                    return true;
                case copyAlarmHelp:
                    showPopup = false;
                    break;
                case flashlightHelp:
                    showPopup = false;
                    break;
                case fullscreenAd:
                    break;
                case initialHelp:
                    incrementCounter(CounterKey.initialHelpShownCount);
                    break;
                default:
                    showPopup = false;
                    break;
            }
            if (showPopup) {
                // Every popup that is shown stamps fullScreenAdShownTime, help popups included.
                markTime(CounterKey.fullScreenAdShownTime);

                // Dismisses any dialog that is still open, so only one popup dialog is open at a
                // time.
                if (ActivityHome.popupDialog != null) {
                    AppContext.dismissSafely(ActivityHome.popupDialog);
                }
                ActivityHome.popupDialog = new DialogPopup(activity, popup);
                ActivityHome.popupDialog.show();
            }
            // Commits the counter and timestamp changes made above in one write.
            popupStore.commit();
        }
        return res;
    }

    public HelpFragment createAd(Activity activity, AdType type, ScreenKind screen) {
        switch (type) {
            case askForRating: {
                // Rating is offered only if it was never shown, alarmDisabledCount is at least 5
                // and at least 2 whole days have passed since firstStartTime. For example, 6
                // disables after 1 day gives null.
                if ((getCount(CounterKey.userRatedAppShownCount) == 0) &&
                    ((getCount(CounterKey.alarmDisabledCount) >= 5 &&
                            (getElapsedDays(CounterKey.firstStartTime) >= 2)))) {
                    return new HelpFragment(this, AdType.askForRating,
                            String.format(context.getString(StringResources2.ad_ask_for_rating),
                                    ResIds.APP_NAME.toUpperCase()),
                            context.getString(StringResources2.ad_ask_for_rating_unhappy),
                            context.getString(StringResources2.ad_ask_for_rating_happy),
                            context.getString(StringResources2.ad_dont_ask_again),
                            0, 0, 0, new RatingUnhappyListener(this, activity),
                            new RatingHappyListener(this, activity), null);
                }
            } break;
            case initialHelp: {
                // showAd increments initialHelpShownCount, so the initial help is built only until
                // its first showing.
                if (getCount(CounterKey.initialHelpShownCount) == 0) {
                    return new HelpFragment(
                            this,
                            AdType.initialHelp, context.getString(ResIds.HELP_MESSAGE),
                            null, null, null,
                            0, 0, 0,
                            null, null, null);

                }
            } break;
            default:
                break;
        }
        return null;
    }

}
