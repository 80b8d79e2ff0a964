/*
 * Flips an on/off setting. It reads the stored OnOffState, saves the opposite state's ordinal, and
 * sets the label and background to match: settings_turn_off with the theme background when
 * switching on, settings_turn_on with the off background when switching off. It then asks the row
 * to refresh child visibility. ToggleSettingClickListener runs it either directly or through a
 * ToggleConfirmer.
 */
package com.ixronix.alarmclocklib;

class ToggleApplyRunnable implements Runnable {
    final ToggleSettingClickListener toggle;

    ToggleApplyRunnable(ToggleSettingClickListener toggleSettingClickListener) {
        this.toggle = toggleSettingClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The stored index must be a valid OnOffState ordinal, or values()[...] throws.
        switch (OnOffState.values()[this.toggle.row.settingsStore.getIndex(this.toggle.row.settingKey)]) {
            case off:
                this.toggle.label.setText(this.toggle.row.activity.getString(StringResources2.settings_turn_off));
                this.toggle.row.settingsStore.saveIndex(this.toggle.row.settingKey, OnOffState.on.ordinal());
                this.toggle.background.setBackgroundResource(this.toggle.row.getThemeColorRes(true));
                break;
            case on:
                this.toggle.label.setText(this.toggle.row.activity.getString(StringResources2.settings_turn_on));
                this.toggle.row.settingsStore.saveIndex(this.toggle.row.settingKey, OnOffState.off.ordinal());
                this.toggle.background.setBackgroundResource(this.toggle.row.getThemeColorRes(false));
                break;
        }
        this.toggle.row.refreshChildVisibility();
    }
}
