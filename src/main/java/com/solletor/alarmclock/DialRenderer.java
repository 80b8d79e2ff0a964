/*
 * ClockPart that paints a static clock face. The constructor turns the DialTheme into two colours
 * on round-capped, anti-aliased paints. setGeometry stores the centre and radii, scales the stroke
 * widths to the outer radius and marks the part done. draw reads only those stored values, so
 * setGeometry must run before the first draw.
 */
package com.solletor.alarmclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixronix.alarmclocklib.ClockPart;

/**
 * Clock dial: 60 minute ticks inside the outer radius (every fifth one longer and thicker) and 12
 * hour dots on the inner radius, in the colours of its theme. Geometry is set on first draw;
 * reset makes the owner set it again.
 */
public class DialRenderer extends ClockPart {

	Paint tickPaint = new Paint();
	Paint hourPaint = new Paint();
	float centerX, centerY, outerRadius, innerRadius;
	boolean done = false;

	public DialRenderer(Context context, DialTheme theme) {
		int tickColor, hourColor;
		// grey, the only theme without its own case, takes the default colours.
		switch (theme) {
		case black:
			tickColor = R.color.greyverydark;
			hourColor = R.color.greyverydarklight;
			break;
		case white:
			tickColor = R.color.greymed;
			hourColor = R.color.greydark;
			break;
		default:
			tickColor = R.color.greylight;
			hourColor = R.color.greymed;
			break;
		}
		tickPaint.setAntiAlias(true);
		tickPaint.setStrokeCap(Paint.Cap.ROUND);
		tickPaint.setColor(context.getResources().getColor(tickColor));
		hourPaint.setAntiAlias(true);
		hourPaint.setStrokeCap(Paint.Cap.ROUND);
		hourPaint.setColor(context.getResources().getColor(hourColor));
	}

	/**
	 * Takes the drawing area's width and height, its centre, the outer (tick) radius, the inner
	 * (hour dot) radius and the hub radius, which the dial leaves to its owner.
	 */
	@Override
	public void setGeometry(float width, float height, float centerX, float centerY,
			float outerRadius, float innerRadius, float hubRadius) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.outerRadius = outerRadius;
		this.innerRadius = innerRadius;
		// Example: an outer radius of 200 gives minute ticks 2.4 wide and hour ticks and dots 6
		// wide; the scale passed to draw does not change these widths.
		tickPaint.setStrokeWidth(outerRadius * 0.012f);
		hourPaint.setStrokeWidth(outerRadius * 0.03f);
		done = true;
	}

	/**
	 * scale multiplies both radii (2 draws the dial twice as large), alpha runs from 0 to 1.
	 */
	@Override
	public void draw(Canvas canvas, float scale, float alpha) {
		// Alpha is clamped to 0..1 and truncated: 0.5 gives 127, 1.4 gives 255 and -0.2 gives 0.
		int a = (int) (Math.max(0f, Math.min(alpha, 1f)) * 255);
		tickPaint.setAlpha(a);
		hourPaint.setAlpha(a);
		float outer = outerRadius * scale;
		for (int i = 0; i < 60; i++) {
			// Tick i sits i * 6 degrees clockwise from twelve. Screen y grows downward, hence the
			// minus on cosine, so i = 15 lands at three o'clock.
			double angle = Math.toRadians(i * 6);
			float sin = (float) Math.sin(angle), cos = (float) Math.cos(angle);
			boolean hour = (i % 5 == 0);
			// Tick length uses the unscaled outer radius, so scaling moves ticks outward without
			// lengthening them: at radius 200 and scale 1, hour ticks span 184 to 200 and minute
			// ticks 193 to 200.
			float inner = outer - outerRadius * (hour ? 0.08f : 0.035f);
			canvas.drawLine(centerX + sin * inner, centerY - cos * inner,
					centerX + sin * outer, centerY - cos * outer, hour ? hourPaint : tickPaint);
			// Every fifth tick, i = 0, 5 and so on up to 55, also gets a dot on the scaled inner
			// radius, twelve dots in all.
			if (hour)
				canvas.drawPoint(centerX + sin * innerRadius * scale,
						centerY - cos * innerRadius * scale, hourPaint);
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public void reset() {
		done = false;
	}
}
