/*
 * Custom view that draws an analog clock in a ClockStyle: a face object, hand polygons, a centre
 * dot and, for some faces, the hour and minute as text. setTime turns a time into hand angles
 * while keeping the previous ones, then either starts a ValueAnimator or sets progress to 1.
 * onDraw places each hand between its old and new angle by progress and fades the paints in with
 * it. Paints are rebuilt whenever the style changes, the face's geometry is recomputed on the
 * first draw after a style or size change, and onMeasure keeps the view square.
 */
package com.ixronix.alarmclocklib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class ViewClock extends View {

	/**
	 * Square side in pixels set by onMeasure; onDraw derives the centre and radius from these.
	 */
	int width,height;
	
	Context context;
	
	/**
	 * Built by initPaints from the style; fillPaints and strokePaints line up index by index with
	 * style.hands, and a null entry means that part of the hand is not drawn.
	 */
	Paint labelPaint, secondaryPaint, centerPaint, fillPaints[], strokePaints[];
	
	ClockStyle style = null;
	
	int hours = 12;
	int minutes = 0;
	int seconds = 0;
	/**
	 * Target hand angles in degrees, from 0 up to below 360; the prev values are where the drawn
	 * animation starts.
	 */
	float hourAngle = 0;
	float minuteAngle = 0;
	float secondAngle = 0;
	float prevHourAngle = 0;
	float prevMinuteAngle = 0;
	float prevSecondAngle = 0;
	/**
	 * Share of the way, 0 to 1, from the previous angles to the targets; 1 draws the targets.
	 */
	float progress = 0;
	float prevProgress = 0;
	boolean smooth = true;
	boolean is24Hour = false;

	Path handPath = new Path();

	ValueAnimator animator = null;

	Typeface mediumTypeface;
	Typeface thinTypeface;


	public ViewClock(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// Skipped in the layout editor, where the typefaces stay null and the text paints keep the
		// default font.
		if (!isInEditMode()) {
			mediumTypeface = Typeface.createFromAsset(context
					.getAssets(), "fonts/robotomedium.ttf");
			thinTypeface = Typeface.createFromAsset(context
					.getAssets(), "fonts/robotothin.ttf");
		}

		initPaints();
	}
	public void setStyle(ClockStyle style) {

		this.style = style;

		initPaints();

		invalidate();
	}

	/**
	 * Picks the style at this index of the app's configured style array; an index outside it
	 * throws.
	 */
	public void setStyle(int position) {

		this.style = (ResIds.appConfig.getClockStyles(context))[position];

		initPaints();

		invalidate();
	}

	public ClockStyle getStyle() {
		return style;
	}

	public void setTime(int hours, int minutes, int seconds,
			long animate_duration, boolean smooth, boolean is24hour) {

		this.smooth = smooth;
		is24Hour = is24hour;

		int maxHours = 12;

		if (is24hour)
			maxHours = 24;

		// The previous targets become the start angles, so each call animates from the last target
		// rather than from where the hands were drawn mid-animation.
		prevHourAngle = hourAngle;
		prevMinuteAngle = minuteAngle;
		prevSecondAngle = secondAngle;

		// Example: 3:30:15 gives second 90, minute 180 + 1.5 = 181.5, and hour 90 + 15.125 =
		// 105.125 degrees.
		secondAngle = seconds * 360f / 60f;
		// In 24-hour mode hours 13 to 23 wrap through % 12, so 15:00 puts the hour hand where 3:00
		// does.
		minuteAngle = minutes * 360f / 60f + secondAngle / 60f;
		// hours equal to maxHours (12, or 24 in 24-hour mode) put the hour hand at 0 plus the minute
		// fraction.
		if (hours == maxHours)
			hourAngle = minuteAngle / 12f;
		else
			hourAngle = (hours % 12) * 360f / 12f + minuteAngle / 12f;

		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;

		if (animate_duration > 0) {

			// Only one animation runs at a time; a new time cancels the running one.
			if (animator != null)
				animator.cancel();

			animator = ValueAnimator.ofObject(new ClockFloatEvaluator(this),
					0, 1);

			animator.setDuration(animate_duration);
			animator.setInterpolator(new CosineInterpolator(this));
			animator.start();

		} else {

			// With no duration the hands jump straight to the new angles.
			progress = 1;
			invalidate();

		}
	}

	/**
	 * Sets the start angles to 0 until the next setTime, so a draw with progress below 1 sweeps
	 * the hands from 0 toward their targets.
	 */
	public void resetAngles() {

		prevHourAngle = 0f;
		prevMinuteAngle = 0;
		prevSecondAngle = 0f;

	}

	private void initPaints() {

		// Does nothing while no style is set; onDraw also checks style and then draws nothing.
		if (style != null) {

			labelPaint = new Paint();
			labelPaint.setAntiAlias(true);
			labelPaint.setTextAlign(Paint.Align.CENTER);
			labelPaint.setColor(context.getResources().getColor(
					style.textColor));

			if (!isInEditMode()) {
				labelPaint.setTypeface(mediumTypeface);
			}
			secondaryPaint = new Paint();
			secondaryPaint.setAntiAlias(true);
			secondaryPaint.setTextAlign(Paint.Align.CENTER);
			secondaryPaint.setColor(context.getResources().getColor(
					style.textColor));

			if (!isInEditMode()) {
				secondaryPaint.setTypeface(thinTypeface);
			}
			fillPaints = new Paint[style.hands.length];
			strokePaints = new Paint[style.hands.length];

			for (int i = 0; i < fillPaints.length; i++) {

				// A colour of 0 means this hand has no fill (and below, no outline); otherwise the
				// value is a colour resource id.
				if (style.hands[i].fillColor == 0) {

					fillPaints[i] = null;

				} else {

					fillPaints[i] = new Paint();
					fillPaints[i].setStyle(Paint.Style.FILL);
					fillPaints[i].setAntiAlias(true);
					fillPaints[i].setColor(context.getResources()
							.getColor(style.hands[i].fillColor));

				}

				if (style.hands[i].strokeColor == 0) {

					strokePaints[i] = null;

				} else {

					strokePaints[i] = new Paint();
					strokePaints[i].setStyle(Paint.Style.STROKE);
					// Width 0 draws a one-pixel hairline whatever the canvas scale.
					strokePaints[i].setStrokeWidth(0);
					strokePaints[i].setAntiAlias(true);
					strokePaints[i].setColor(context.getResources()
							.getColor(style.hands[i].strokeColor));

				}

			}

			centerPaint = new Paint();
			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setAntiAlias(true);
			centerPaint.setColor(context.getResources().getColor(
					style.centerColor));

			// Makes the next onDraw recompute the face's geometry for the new style.
			style.face.reset();

		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (style != null) {

			// Only when prevProgress is -1 during a running animation: a progress past 0.1 moves
			// into prevProgress and progress restarts at 0, and a smaller one sets prevProgress to
			// 0.
			if (animator != null && animator.isStarted() && prevProgress == -1)
				if (progress > 0) {

					if (progress > 0.1f) {
						prevProgress = progress;
						progress = 0;
					} else {
						prevProgress = 0;
					}

				}

			int alpha;

			float dx = width - getPaddingLeft() - getPaddingRight();
			float dy = height - getPaddingTop() - getPaddingBottom();
			float cX = getPaddingLeft() + dx / 2f;
			float cY = getPaddingTop() + dy / 2f;
			// Radius comes from the padded width alone; with the view square and equal paddings it
			// also fits the height. Example: 200 px and no padding gives radius 100, inner 98, mid
			// 68 and hub 9.5.
			float radius = dx / 2f;
			float innerRadius = radius * 0.98f;
			float midRadius = radius * 0.68f;
			float hubRadius = radius * 0.095f;

			if (!style.face.isDone()) {
				style.face.setGeometry(dx, dy, cX, cY, innerRadius, midRadius, hubRadius);
			}

			if (smooth) {

				// The face receives 2 - progress and progress, e.g. 1.5 and 0.5 halfway through.
				style.face.draw(canvas, 2f - progress, progress);

				// Paints reach full opacity a third of the way in: progress 0.2 gives 153, and 0.5
				// gives 382, which is clamped to 255.
				alpha = (int) (progress * 3f * 255);

				if (alpha > 255)
					alpha = 255;

				labelPaint.setAlpha(alpha);
				secondaryPaint.setAlpha(alpha);

				for (int i = 0; i < fillPaints.length; i++) {

					if (fillPaints[i] != null)
						fillPaints[i].setAlpha(alpha);

					if (strokePaints[i] != null)
						strokePaints[i].setAlpha(alpha);

				}

				centerPaint.setAlpha(alpha);

			} else {

				// Non-smooth drawing keeps the face and every paint fully opaque; the hands still
				// move by progress.
				style.face.draw(canvas, 1f, 1f);

				labelPaint.setAlpha(255);
				secondaryPaint.setAlpha(255);

				for (int i = 0; i < fillPaints.length; i++) {

					if (fillPaints[i] != null)
						fillPaints[i].setAlpha(255);

					if (strokePaints[i] != null)
						strokePaints[i].setAlpha(255);

				}

				centerPaint.setAlpha(255);

			}

			switch (style.faceType) {

			case withAnalog:

				// Both lines of text are sized to 56% of the radius.
				labelPaint.setTextSize(radius * 0.56f);
				secondaryPaint.setTextSize(radius * 0.56f);

				String hourString = String.format("%d", hours);
				String minuteString = String.format("%d", minutes);

				// Single digits get a leading zero, e.g. 7:05 shows 07 above 05.
				if (hourString.length() == 1)
					hourString = String.format("%d", 0) + hourString;

				if (minuteString.length() == 1)
					minuteString = String.format("%d", 0) + minuteString;

				// In 12-hour mode an hour of 0 shows as 12.
				if (hours == 0 && !is24Hour) {
					hourString = String.format("%d", 12);
					canvas.drawText(hourString, cX, cY - radius / 5.5f,
							labelPaint);
				}
				else {
					canvas.drawText(hourString, cX, cY - radius / 5.5f,
							labelPaint);
				}

				canvas.drawText(minuteString, cX, cY + (radius / 1.8f),
						secondaryPaint);

				break;

			default:

			}

			for (int i = 0; i < style.hands.length; i++) {

				// Each hand's unit picks which start and target angle pair it moves between; hands
				// are drawn in style order, so later ones paint over earlier ones.
				switch (style.hands[i].unit) {
				case hour:

					drawHand(canvas, handPath, radius, cX, cY, style.hands[i],
							fillPaints[i], strokePaints[i],
							interpolateAngle(prevHourAngle, progress, hourAngle));

					break;

				case minute:

					drawHand(
							canvas,
							handPath,
							radius,
							cX,
							cY,
							style.hands[i],
							fillPaints[i],
							strokePaints[i],
							interpolateAngle(prevMinuteAngle, progress,
									minuteAngle));

					break;

				case second:

					drawHand(
							canvas,
							handPath,
							radius,
							cX,
							cY,
							style.hands[i],
							fillPaints[i],
							strokePaints[i],
							interpolateAngle(prevSecondAngle, progress,
									secondAngle));

					break;
				}

			}

			// The centre dot is drawn last, over every hand, with its size a fraction of the
			// radius.
			canvas.drawCircle(cX, cY, style.centerRadius * radius, centerPaint);

		}

	}

	/**
	 * Returns the angle progress of the way from startAngle to currentAngle, always moving forward
	 * and wrapping through 360 when the target is smaller; equal angles return the start.
	 */
	float interpolateAngle(float startAngle, float progress,
			float currentAngle) {

		float remainder, range, delta;

		if (currentAngle > startAngle) {

			// Plain forward move, e.g. 30 to 90 at progress 0.5 gives 60.
			currentAngle += (startAngle - currentAngle) * (1f - progress);

		} else if (currentAngle < startAngle) {

			// the hand passes through 360 degrees on its way
			remainder = 360f - startAngle;
			// delta is the share of progress spent reaching 360. Example 330 to 30: remainder 30,
			// range 60, delta 0.5; progress 0.25 gives 345 and 0.75 gives 15.
			range = remainder + currentAngle;
			delta = remainder / range;

			if (progress < delta) {

				currentAngle = 360f + (1f - progress / delta)
						* (startAngle - 360f);

			} else if (delta != 1f) {

				// With a target of 0, delta is 1 and this leg is skipped, so progress 1 leaves 0.
				currentAngle -= (1f - (progress - delta) / (1f - delta))
						* currentAngle;

			}

		} else {

			currentAngle = startAngle;

		}

		return currentAngle;

	}

	/**
	 * Builds a closed polygon from the hand's outline points, given as fractions of the radius,
	 * rotated about the centre by angle plus 180 degrees, then fills and outlines it.
	 */
	private void drawHand(Canvas canvas, Path path, float radius, float cX,
			float cY, ClockHandData params, Paint fillPaint, Paint strokePaint,
			float angle) {

		float x2, y2;
		float firstX = 0, firstY = 0;

		double angleRad = Math.toRadians(angle + 180f);

		path.reset();

		for (int i = 0; i < params.xValues.length; i++) {

			// The first pass walks the points with x mirrored and the second walks them back in
			// reverse with the original x, making the outline symmetric about the hand's axis.
			float xDif = -params.xValues[i];

			double r = radius
					* Math.sqrt(xDif * xDif + params.yValues[i]
							* params.yValues[i]);
			double q = Math.atan2(params.yValues[i], xDif);
			// Each point is turned to polar form, rotated and scaled to pixels; e.g. point (0,
			// 0.5) on radius 100 lands 50 px from the centre.
			x2 = cX + (float) (r * Math.cos(q + angleRad));
			y2 = cY + (float) (r * Math.sin(q + angleRad));

			if (i == 0) {

				firstX = x2;
				firstY = y2;

				path.moveTo(firstX, firstY);

			} else
				path.lineTo(x2, y2);

		}

		for (int i = params.xValues.length - 1; i >= 0; i--) {

			double r = radius
					* Math.sqrt(params.xValues[i] * params.xValues[i]
							+ params.yValues[i] * params.yValues[i]);
			double q = Math.atan2(params.yValues[i], params.xValues[i]);
			x2 = cX + (float) (r * Math.cos(q + angleRad));
			y2 = cY + (float) (r * Math.sin(q + angleRad));

			path.lineTo(x2, y2);

		}

		// Returning to the first point closes the outline; the fill is painted before the stroke
		// so the edge stays on top.
		path.lineTo(firstX, firstY);

		if (fillPaint != null)
			canvas.drawPath(path, fillPaint);

		if (strokePaint != null)
			canvas.drawPath(path, strokePaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Both sides are cut to the smaller one, e.g. 300 by 500 measures as 300 by 300.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);

		if (height > width)
			height = width;
		else
			width = height;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size makes onDraw lay the face out again about the new centre.
		if (style != null)
			style.face.reset();
	}

}
