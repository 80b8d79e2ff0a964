/*
 * Moves the clock to the next theme on each click and saves the new index at once. It fades the
 * background and text colors from the old theme to the new one over 600 ms, using two update
 * listeners. It also slides the clock view left by its own width over 200 ms, and
 * SlideBackAnimatorListener then applies the theme and slides the view back in from the right.
 */
package com.ixronix.alarmclocklib;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

class ThemeChangeClickListener implements View.OnClickListener {
	
	final ClockFragment host;
	
	ThemeChangeClickListener(final ClockFragment host) {
		this.host = host;
	}

    @Override
	public void onClick(View view) {
        AppLog.log(">theme changed");
        AppContext.stats.incrementCounter(CounterKey.changedThemesCount);

        // The old theme's colors must be read before the new index is saved, because they are the
        // start values of both fades.
        int oldTheme = AppContext.store.generalSettings.getInt(GeneralSettingKey.clockTheme.ordinal());
        // animation of theme change: background color
        int color = host.getResources().getColor(ResIds.appConfig.getClockStyles(host.getActivity())[oldTheme].backgroundColor);
        // animation of theme change: text color
        int textColor = host.getResources().getColor(ResIds.appConfig.getClockStyles(host.getActivity())[oldTheme].textColor);

        // Wraps around the style list: with 4 styles, theme 3 becomes 0.
        int theme = (oldTheme+1) % ResIds.appConfig.getClockStyles(host.getActivity()).length;
        AppContext.store.generalSettings.saveNumber(GeneralSettingKey.clockTheme.ordinal(), theme);

        int colorTo = host.getResources().getColor(ResIds.appConfig.getClockStyles(host.getActivity())[theme].backgroundColor);
        int textColorTo = host.getResources().getColor(ResIds.appConfig.getClockStyles(host.getActivity())[theme].textColor);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color, colorTo);
        colorAnimation.addUpdateListener(new BackgroundColorUpdateListener(this));

        colorAnimation.setDuration(600);
        colorAnimation.start();

        // text color animation handling
        ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), textColor, textColorTo);
        colorAnimation2.addUpdateListener(new ClockTextColorUpdateListener(this));

        colorAnimation2.setDuration(600);
        colorAnimation2.start();

        // top moving animation
        final float width = host.clockView.getWidth();
        host.clockView.animate().translationX(-width).setDuration(200).setListener(new SlideBackAnimatorListener(this, width)).start();
	}

}
