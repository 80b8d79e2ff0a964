/*
 * Builds a settings row whose header shows the icon for the stored index and whose expandable body
 * offers up to six icon choices. createView inflates the layout that matches the row's position
 * and applies the current visibility state. It then wires three helpers that share the same header
 * and body views: RowToggleClickListener on the header, an IconSelectClickListener on each shown
 * choice, and one RowCollapseRunnable that those listeners schedule or cancel on the header. The
 * stored index is used directly to index the icons array.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class IconRowAdapter extends SettingsItem {
    /**
     * Drawable resource ids. An icon's position in this array is the value saved to the settings
     * store, and its length is passed to the superclass as the choice count.
     */
    int[] icons;
    ItemSelectionInterceptor interceptor;

    IconRowAdapter(ItemSelectionInterceptor interceptor, Activity activity, SettingsStore settingsStore, String title, int groupId, int settingKey, int[] icons, ItemPosition itemPosition) {
        super(activity, settingsStore, title, ItemType.action, groupId, settingKey, icons.length, itemPosition);
        this.icons = icons;
        this.interceptor = interceptor;
    }

    @Override // com.ixronix.alarmclocklib.SettingsItem
    public View createView(LayoutInflater layoutInflater, View view, ViewGroup viewGroup) {
        // If position matches none of these cases, the view passed in is used as it stands, so it
        // must already contain these ids.
        switch (this.position) {
            case top:
                view = layoutInflater.inflate(LayoutIds.iconRowTop, viewGroup, false);
                break;
            case middle:
                view = layoutInflater.inflate(LayoutIds.iconRowMiddle, viewGroup, false);
                break;
            case bottom:
                view = layoutInflater.inflate(LayoutIds.iconRowBottom, viewGroup, false);
                break;
        }
        LinearLayout body = (LinearLayout) view.findViewById(LayoutIds.iconRowChoices);
        LinearLayout header = (LinearLayout) view.findViewById(LayoutIds.iconRowHeader);
        // A single instance is shared by the header listener and every choice listener, so
        // removeCallbacks on the header can cancel the run that a header click posted.
        Runnable autoCollapse = new RowCollapseRunnable(this, header, body);
        // The hidden case leaves the body's visibility as inflated.
        switch (this.visibility) {
            case hiding:
                body.setVisibility(View.GONE);
                fadeOut((FrameLayout) view.findViewById(LayoutIds.iconRowFrame));
                break;
            case showing:
                body.setVisibility(View.GONE);
                fadeIn((FrameLayout) view.findViewById(LayoutIds.iconRowFrame));
                break;
            case hidden:
                hideView((FrameLayout) view.findViewById(LayoutIds.iconRowFrame));
                break;
            case view:
                body.setVisibility(View.GONE);
                break;
        }
        ((TextView) view.findViewById(LayoutIds.iconRowTitle)).setText(this.title);
        ImageView selectedIcon = (ImageView) view.findViewById(LayoutIds.iconRowSelectedIcon);
        // Example: a stored index of 2 shows icons[2]. An index at or past icons.length throws
        // ArrayIndexOutOfBoundsException.
        selectedIcon.setImageResource(this.icons[this.settingsStore.getIndex(this.settingKey)]);
        header.setOnClickListener(new RowToggleClickListener(this, body, header, autoCollapse));
        // The layout provides six choice slots, so icons beyond the sixth are never offered.
        ImageView[] choiceViews = {(ImageView) view.findViewById(LayoutIds.iconRowChoice1), (ImageView) view.findViewById(LayoutIds.iconRowChoice2), (ImageView) view.findViewById(LayoutIds.iconRowChoice3), (ImageView) view.findViewById(LayoutIds.iconRowChoice4), (ImageView) view.findViewById(LayoutIds.iconRowChoice5), (ImageView) view.findViewById(LayoutIds.iconRowChoice6)};
        // Slots beyond the number of available icons are hidden.
        for (int i = 0; i < choiceViews.length; i++) {
            if (i < this.icons.length) {
                // The tag carries the choice's index, which IconSelectClickListener reads back
                // when the choice is tapped.
                choiceViews[i].setTag(Integer.valueOf(i));
                choiceViews[i].setImageResource(this.icons[i]);
                choiceViews[i].setOnClickListener(new IconSelectClickListener(this, selectedIcon, header, autoCollapse, body));
            } else {
                choiceViews[i].setVisibility(View.GONE);
            }
        }
        return view;
    }
}
