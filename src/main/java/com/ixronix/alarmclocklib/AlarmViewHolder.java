/*
 * Holds one alarm list row's views, its list position, alarm index and view type.
 */
package com.ixronix.alarmclocklib;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//store data in every row of the alarm list
class AlarmViewHolder {
    int position;
    /**
     * Index into the stored alarm settings, separate from the list position.
     */
    int alarmIndex;
    int viewType;
    TextView hoursText;
    TextView minutesText;
    TextView amPmText;
    TextView nameText;
    TextView daysText;
    ImageView iconView;
    ImageView toggleIcon;
    TextView extraText;
    TextView subtitleText;
    TextView titleText;
    LinearLayout contentLayout;
    FrameLayout buttonPanel;
}
