/*
 * Builds a header-type settings row whose coloured background shows an on/off setting and flips it
 * on tap. createView inflates the toggle layout and sets the title in a font loaded once in the
 * constructor. When a settings store is present, it also shows the label and background for the
 * stored OnOffState and attaches ToggleSettingClickListener to the background. getThemeColorRes
 * maps a state and themeColor to a background resource, and ToggleApplyRunnable uses it again
 * after each flip.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class ToggleSettingRow extends SettingsItem {
    public final int unselectedIndex = -1;
    ToggleConfirmer confirmer;
    /**
     * Selects the on-state background. A change made through setThemeColor reaches a view only
     * when it is created again or flipped.
     */
    AlarmColor themeColor;
    Typeface typeface;

    ToggleSettingRow(ToggleConfirmer toggleConfirmer, Activity activity, SettingsStore settingsStore, String title, int groupId, int settingKey, AlarmColor alarmColor) {
        // The position is fixed at middle and the choice count at 0, whatever the caller wants.
        super(activity, settingsStore, title, ItemType.header, groupId, settingKey, 0, ItemPosition.middle);
        this.confirmer = toggleConfirmer;
        this.themeColor = alarmColor;
        this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/robotolightitalic.ttf");
    }

    @Override // com.ixronix.alarmclocklib.SettingsItem
    public View createView(LayoutInflater layoutInflater, View view, ViewGroup viewGroup) {
        // The view passed in is ignored; a fresh layout is inflated on every call.
        View rowView = layoutInflater.inflate(LayoutIds.toggleRow, viewGroup, false);
        TextView textView = (TextView) rowView.findViewById(LayoutIds.toggleRowLabel);
        ((TextView) rowView.findViewById(LayoutIds.toggleRowTitle)).setText(this.title);
        ((TextView) rowView.findViewById(LayoutIds.toggleRowTitle)).setTypeface(this.typeface);
        ((FrameLayout) rowView.findViewById(LayoutIds.toggleRowFrame)).setOnClickListener(null);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(LayoutIds.toggleRowBackground);
        // Without a settings store the row shows the on background, hides the label and gets no
        // click listener.
        if (this.settingsStore != null) {
            if (OnOffState.values()[this.settingsStore.getIndex(this.settingKey)] == OnOffState.on) {
                textView.setText(this.activity.getString(StringResources2.settings_turn_off));
                linearLayout.setBackgroundResource(getThemeColorRes(true));
            } else {
                textView.setText(this.activity.getString(StringResources2.settings_turn_on));
                linearLayout.setBackgroundResource(getThemeColorRes(false));
            }
        } else {
            linearLayout.setBackgroundResource(getThemeColorRes(true));
        }
        if (this.settingsStore == null) {
            textView.setVisibility(View.GONE);
        } else {
            linearLayout.setOnClickListener(new ToggleSettingClickListener(this, textView, linearLayout));
        }
        return rowView;
    }

    public void setThemeColor(AlarmColor alarmColor) {
        this.themeColor = alarmColor;
    }

    /**
     * Example: on=false gives toggleBackgroundOff for any colour, while on=true with blue gives
     * toggleBackgroundBlue. A colour not listed also falls back to toggleBackgroundOff.
     */
    int getThemeColorRes(boolean on) {
        if (!on) {
            return LayoutIds.toggleBackgroundOff;
        }
        switch (this.themeColor) {
            case red:
                return LayoutIds.toggleBackgroundRed;
            case blue:
                return LayoutIds.toggleBackgroundBlue;
            case green:
                return LayoutIds.toggleBackgroundGreen;
            case purple:
                return LayoutIds.toggleBackgroundPurple;
            case orange:
                return LayoutIds.toggleBackgroundOrange;
            default:
                return LayoutIds.toggleBackgroundOff;
        }
    }
}
