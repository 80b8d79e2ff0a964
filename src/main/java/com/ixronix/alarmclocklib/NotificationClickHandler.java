/*
 * Option chooser for the notification setting: it looks up the service registered under a fixed
 * key and, if there is one, shows or hides that service's status icon.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

/** Applies the notification setting to the registered listener, if any. */

class NotificationClickHandler implements OptionChooser {
    final ActivitySettingsGeneral generalActivity;

    NotificationClickHandler(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void choose(Runnable onDone, Runnable onCancel, Activity activity, SettingsStore settings, int position, ArrayAdapter adapter, int newValue) {
        // Only the on ordinal shows the icon, and any other value hides it; without a registered
        // service nothing changes, but onDone still runs so the choice completes.
        if (newValue == OnOffState.on.ordinal()) {
            if (AppContext.scheduler.getServiceFor("ActivitySettingsGeneral.NotificationClicked") != null) {
                AppContext.scheduler.getServiceFor("ActivitySettingsGeneral.NotificationClicked").updateStatusIcon(true);
            }
        } else {
            if (AppContext.scheduler.getServiceFor("ActivitySettingsGeneral.NotificationClicked") != null) {
                AppContext.scheduler.getServiceFor("ActivitySettingsGeneral.NotificationClicked").updateStatusIcon(false);
            }
        }

        onDone.run();
    }
}
