/*
 * Declares what every circular clock view must supply: finding the nearest DisplayPart to a polar
 * position, returning a float for such a position, and applying a ClockState with optional
 * animation and flash flags.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Common abstract base for the circular clock views.
 */

public abstract class ViewCircleBase extends View {

    public ViewCircleBase(Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public abstract DisplayPart     findNearestPoint ( float angle, float radius );
    public abstract void            applyState ( ClockState newSettings, boolean animate, boolean numFlashFlag );
    public abstract float           angleAt ( float angle, float radius );
}
