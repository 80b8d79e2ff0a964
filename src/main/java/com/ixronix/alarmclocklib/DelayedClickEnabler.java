/*
 * Posted with a delay by DialogPreDrawListener; when run, it makes the popup panel clickable
 * through a PopupPanelClickListener that holds this runnable.
 */
package com.ixronix.alarmclocklib;

class DelayedClickEnabler implements Runnable
{
    final DialogPreDrawListener preDrawListener;

    DelayedClickEnabler(DialogPreDrawListener preDrawListener)
    {
	this.preDrawListener = preDrawListener;
    }

    @Override
    public void run()
    {
	preDrawListener.dialog.panel.setOnClickListener(new PopupPanelClickListener(this));
    }
}
