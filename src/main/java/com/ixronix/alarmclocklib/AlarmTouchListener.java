/*
 * Handles touches on a row's button. A press dims the button, and a release toggles the row's
 * button panel and records the expanded alarm index in general settings. A release or cancel then
 * fades the button out. The view tag carries the gesture state between calls: DOWN after a press,
 * UP after the fade, and CANCEL blocks the fade.
 */
package com.ixronix.alarmclocklib;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class AlarmTouchListener implements View.OnTouchListener {
    final AlarmListAdapter owner;
    final ImageView button;
    final int alarmIndex;
    final AlarmViewHolder holder;

    AlarmTouchListener(AlarmListAdapter owner, ImageView button, int alarmIndex, AlarmViewHolder holder) {
        this.owner=owner; this.button=button; this.alarmIndex=alarmIndex; this.holder=holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN makes this listener receive the rest of the gesture.
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            AlarmListAdapter.touchCancelled=false;
            v.setTag("DOWN");
            button.setAlpha(0.15f);
            return true;
        }
        if(event.getAction()==MotionEvent.ACTION_UP && ((String)v.getTag()).equals("DOWN")) {
            // If an expansion was pending, the tap only cancels it and redraws.
            if(owner.cancelExpansion()) {
                button.setAlpha(0.0f);
                owner.notifyDataSetChanged();
                return false;
            }

            // alarmNumExpanded holds the open alarm's index, or -1 when none is open; tapping the
            // open row closes it, and tapping any other row opens it and passes the previously
            // open index.
            if(AppContext.store.generalSettings.getInt(GeneralSettingKey.alarmNumExpanded.ordinal()) == alarmIndex) {
                owner.toggleButtonPanel(holder, false,-1,true, null);
                AppContext.store.generalSettings.saveString(GeneralSettingKey.alarmNumExpanded.ordinal(), "-1");
            } else {
                owner.toggleButtonPanel(holder, true,AppContext.store.generalSettings.getInt(GeneralSettingKey.alarmNumExpanded.ordinal()),true, null);
                AppContext.store.generalSettings.saveString(GeneralSettingKey.alarmNumExpanded.ordinal(),String.valueOf(alarmIndex));
            }
        }
        // Any tag except CANCEL lets a release, a cancel or the shared touchCancelled flag fade
        // the button, and the flag is reset.
        if(v!=null && v.getTag()!=null && !((String)v.getTag()).equals("CANCEL")) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || AlarmListAdapter.touchCancelled) {
                v.setTag("UP");
                button.animate().alpha(0).setDuration(50).start();
                AlarmListAdapter.touchCancelled = false;
            }
        }
        return false;
    }

}
