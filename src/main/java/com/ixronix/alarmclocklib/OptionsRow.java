/*
 * Builds a settings row that shows the stored option's text in its header, with one tappable text
 * view per option in an expandable body. createView inflates the layout for the row's position,
 * sets up the optional scaled indicator and applies the visibility state. It then wires
 * OptionToggleClickListener on the header, an OptionItemClickListener on each option, and one
 * OptionCollapseRunnable shared by both. A pick flows from OptionItemClickListener to
 * OptionApplyRunnable, either directly or through the chooser.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OptionsRow extends SettingsItem {
    /**
     * When true, the indicator is shown and passed to slideIn and slideOut. The constructor forces
     * it to false in right-to-left layouts.
     */
    boolean animateSelection;
    /**
     * May be null, in which case a pick is applied and saved at once.
     */
    OptionChooser chooser;
    /**
     * Display texts. An option's position in this array is the value saved to the store, and its
     * length is passed to the superclass as the choice count.
     */
    String[] options;

    @SuppressLint("NewApi")
    OptionsRow(OptionChooser optionChooser, Activity activity, SettingsStore settingsStore, String title, int groupId, int settingKey, String[] options, boolean animate, ItemPosition itemPosition) {
        super(activity, settingsStore, title, ItemType.action, groupId, settingKey, options.length, itemPosition);
        this.options = options;
        this.animateSelection = animate;
        this.chooser = optionChooser;
        // When AppContext.isRightToLeft() is true, the indicator is turned off regardless of
        // the animate argument.
        if (AppContext.isRightToLeft()) {
            this.animateSelection = false;
        }
    }

    @Override // com.ixronix.alarmclocklib.SettingsItem
    public View createView(LayoutInflater layoutInflater, View view, ViewGroup viewGroup) {
        switch (this.position) {
            case top:
                view = layoutInflater.inflate(LayoutIds.optionRowTop, viewGroup, false);
                break;
            case middle:
                view = layoutInflater.inflate(LayoutIds.optionRowMiddle, viewGroup, false);
                break;
            // If position matches none of these cases, the view passed in is used as it stands.
            case bottom:
                view = layoutInflater.inflate(LayoutIds.optionRowBottom, viewGroup, false);
                break;
        }
        LinearLayout body = (LinearLayout) view.findViewById(LayoutIds.optionRowChoices);
        LinearLayout header = (LinearLayout) view.findViewById(LayoutIds.optionRowHeader);
        header.setBackgroundResource(this.activity.getResources().getColor(android.R.color.transparent));
        ImageView indicator = (ImageView) view.findViewById(LayoutIds.optionRowIndicator);
        if (this.animateSelection) {
            // Indicator width reflects the selected option's position in the list.
            float index = this.settingsStore.getIndex(this.settingKey);
            float length = this.options.length - 1;
            // Example: with 5 options and stored index 2, f = 2 / 4 = 0.5 and the scale is 0.9 ×
            // 0.5 + 0.05 = 0.5. Index 0 gives 0.05 and the last index gives 0.95. With a single
            // option the divisor is 0, so f is NaN.
            float f = index / length;
            // A pivot at x = 0 keeps the left edge fixed, so the scale shrinks the indicator
            // toward that edge.
            indicator.setPivotX(0.0f);
            indicator.setScaleX((0.9f * f) + 0.05f);
        } else {
            indicator.setVisibility(View.GONE);
        }
        // One instance is shared by the header and option listeners, so an option tap can cancel
        // the run the header posted.
        Runnable autoCollapse = new OptionCollapseRunnable(this, header, body, indicator);
        switch (this.visibility) {
            case hiding:
                body.setVisibility(View.GONE);
                fadeOut((FrameLayout) view.findViewById(LayoutIds.optionRowFrame));
                break;
            case showing:
                body.setVisibility(View.GONE);
                fadeIn((FrameLayout) view.findViewById(LayoutIds.optionRowFrame));
                break;
            case hidden:
                hideView((FrameLayout) view.findViewById(LayoutIds.optionRowFrame));
                break;
            // The hidden case leaves the body's visibility as inflated.
            case view:
                body.setVisibility(View.GONE);
                break;
        }
        ((TextView) view.findViewById(LayoutIds.optionRowTitle)).setText(this.title);
        TextView label = (TextView) view.findViewById(LayoutIds.optionRowValue);
        // The stored index must lie within options; otherwise this throws
        // ArrayIndexOutOfBoundsException.
        label.setText(this.options[this.settingsStore.getIndex(this.settingKey)]);
        header.setOnClickListener(new OptionToggleClickListener(this, body, header, indicator, autoCollapse));
        TextView[] optionViews = new TextView[this.options.length];
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i] = (TextView) layoutInflater.inflate(LayoutIds.optionRowItem, null, false);
            // The items are inflated without a parent, so layout params are set here. A weight of
            // 1 gives each option an equal share of the body's spare width.
            optionViews[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            // The tag holds the index that OptionItemClickListener reads back.
            optionViews[i].setTag(Integer.valueOf(i));
            optionViews[i].setText(this.options[i]);
            optionViews[i].setOnClickListener(new OptionItemClickListener(this, header, autoCollapse, label, body, indicator));
            body.addView(optionViews[i]);
        }
        return view;
    }
}
