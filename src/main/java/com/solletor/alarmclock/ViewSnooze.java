/*
 * Draws an alarm dial as a custom view and animates it between alarm modes, times and touch
 * phases. The public setters store the mode, the shown time, the snooze target values and the
 * flags. Each then starts a ValueAnimator from 0 to 1, given a SnoozeFloatEvaluator bound to one
 * SnoozeAnimatedValue; onDraw reads that value to blend radius, position, colours, hand angles and
 * text alpha. Nothing beyond the base class is drawn until initPaints has run, which at runtime
 * first happens in setAlarmData, and gradients exist only once a width is known. computeAngle and
 * hitTest map touches onto the same dial geometry that onDraw uses.
 */
package com.solletor.alarmclock;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ixronix.alarmclocklib.ViewSnoozeBase;
import com.ixronix.alarmclocklib.AlarmMode;
import com.ixronix.alarmclocklib.AppContext;

public class ViewSnooze extends ViewSnoozeBase
{
	/**
	 * Start and end values passed to every ValueAnimator.ofObject call here, so each animated
	 * value runs from 0 to 1.
	 */
	final static int STATE_IDLE = 0;
	final static int STATE_ACTIVE = 1;
	final static int STATE_DONE = 2;

	Context context;

	Typeface thinItalicTypeface;
	Typeface italicTypeface;

	int viewWidth = 0;
	int viewHeight = 0;

	/**
	 * Time being shown. setTime copies these into the previous* fields before overwriting them, so
	 * the hands sweep from the old time to the new one as handAnimation rises.
	 */
	int currentHour = 12;
	int currentMinute = 15;
	int currentSecond = 45;
	/**
	 * Set by setValue. alarmMinute places the snooze knob and drives the countdown; alarmSecond
	 * ends the snooze arc, and computeAngle limits drags with it.
	 */
	int alarmMinute = 43;
	int alarmSecond = 55;

	/**
	 * Time printed in the rings-at label during preAlarm and preAlarmSnooze; set by setHandAngle.
	 */
	int preAlarmHour = 12, preAlarmMinute = 0;
	
	int previousHour = 12;
	int previousMinute = 30;
	int previousSecond = 45;

	/**
	 * onDraw indexes paints by ordinal, so currentState must be non-null whenever drawing happens.
	 * previousState must also be non-null while stateAnimation is below 1.
	 */
	AlarmMode currentState = AlarmMode.alarm;
	AlarmMode previousState = AlarmMode.preAlarm;
	
	/**
	 * startAnimation and animateReturn each set exactly one of these; the set flag chooses which
	 * way snoozeSwipeAnimation moves the dial radius.
	 */
	boolean snoozeAnimatingIn = false;
	boolean snoozeAnimatingOut = false;

	/**
	 * onDragEnd sets only the left flag and onRelease only the right, picking the direction of the
	 * snoozeTapAnimation crossfade. dragOnActive (onDragStart) and dragOffActive (onDragMove)
	 * choose whether dragAnimation slides the dial up into place or down out of view.
	 */
	boolean leftHandActive = false;
	boolean dragOffActive = false;
	boolean dragOnActive = false;
	boolean rightHandActive = false;

	/**
	 * snoozeEnabled comes from setTime; the other three flags come from setAlarmData.
	 */
	boolean snoozeEnabled = true;
	boolean flipToSilence = true;
	boolean showKnob = true;
	boolean use24HourFormat = false;

	/**
	 * Each value is driven from 0 to 1 by its own animator: hands by setTime, swipe radius by
	 * startAnimation and animateReturn, mode crossfade by setAlarmData, dial slide by the drag
	 * calls, and the snooze tap crossfade by onDragEnd and onRelease.
	 */
	public SnoozeAnimatedValue handAnimation = new SnoozeAnimatedValue(this);
	public SnoozeAnimatedValue snoozeSwipeAnimation = new SnoozeAnimatedValue(this);
	public SnoozeAnimatedValue stateAnimation = new SnoozeAnimatedValue(this);
	public SnoozeAnimatedValue dragAnimation = new SnoozeAnimatedValue(this);
	public SnoozeAnimatedValue snoozeTapAnimation = new SnoozeAnimatedValue(this);

	/**
	 * Stays null until initPaints runs; onDraw takes a null title paint to mean the paints are not
	 * ready and skips all of its own drawing.
	 */
	Paint titlePaint = null;
	Paint labelPaint = new Paint();
	Paint detailPaint = new Paint();
	
	/**
	 * One paint per AlarmMode, indexed by ordinal. initPaints replaces them with shaderless
	 * paints, and updateShaders then gives each one a vertical gradient.
	 */
	Paint[] stateFillPaints = new Paint[AlarmMode.values().length];
	Paint[] stateRingPaints = new Paint[AlarmMode.values().length];
	Paint alarmBlurPaint = new Paint();
	Paint preAlarmBlurPaint = new Paint();
	Rect alarmBlurRect = new Rect();
	Rect preAlarmBlurRect = new Rect();
	RectF snoozeArcRect = new RectF();

	/**
	 * Index 0 fills the hour dot, 1 strokes the minute line and 2 the second line.
	 */
	Paint handPaints[] = new Paint[3];
	Paint snoozeArcPaint = new Paint();
	Paint knobShadowPaint = new Paint();
	Paint knobPaint = new Paint();
	Paint knobOutlinePaint = new Paint();

	/**
	 * Reused every frame. innerPoint and outerPoint are scratch outputs of setPointOnCircle, so
	 * each pair of calls must be used before the next pair overwrites them.
	 */
	Path minuteHandPath = new Path();
	Path secondHandPath = new Path();
	Point innerPoint = new Point();
	Point outerPoint = new Point();

	ArgbEvaluator argbEvaluator = new ArgbEvaluator();

	/**
	 * Blur images drawn behind the dial. alarmBitmap follows currentState and preAlarmBitmap
	 * follows previousState; each is null for modes other than alarm and preAlarm.
	 */
	Bitmap alarmBitmap;
	Bitmap preAlarmBitmap;

	/**
	 * At runtime this only loads the typefaces, leaving titlePaint null until setAlarmData calls
	 * initPaints. In the layout editor the font assets are skipped and the paints are built at
	 * once, so the preview can draw.
	 */
	public ViewSnooze(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		this.context = context;

		if (!this.isInEditMode())
		{
			thinItalicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/robotothinitalic.ttf");
			italicTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/robotoitalic.ttf");
		}
		else
		{
			initPaints();
		}
	}

	/**
	 * Rebuilds every paint setting and both blur bitmaps for the current pair of modes. The state
	 * paints are recreated without shaders, so the closing updateShaders call regenerates the
	 * gradients when a width is already known; otherwise onMeasure does it later.
	 */
	private void initPaints()
	{
		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setTextAlign(Align.CENTER);

		if (!isInEditMode())
			titlePaint.setTypeface(thinItalicTypeface);

		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Align.CENTER);

		if (!isInEditMode())
			labelPaint.setTypeface(italicTypeface);

		detailPaint.setAntiAlias(true);
		detailPaint.setTextAlign(Align.CENTER);

		if (!isInEditMode())
			detailPaint.setTypeface(italicTypeface);

		for (int i = 0; i < handPaints.length; i++)
		{
			handPaints[i] = new Paint();
			handPaints[i].setAntiAlias(true);
			handPaints[i].setStrokeCap(Cap.ROUND);
		}

		handPaints[0].setStyle(Style.FILL);
		handPaints[1].setStyle(Style.STROKE);
		handPaints[2].setStyle(Style.STROKE);

		for (int i = 0; i < stateFillPaints.length; i++)
		{
			stateFillPaints[i] = new Paint();
			stateFillPaints[i].setStyle(Style.FILL);
			stateFillPaints[i].setAntiAlias(true);
			
			stateRingPaints[i] = new Paint();
			stateRingPaints[i].setStyle(Style.FILL);
			stateRingPaints[i].setAntiAlias(true);
		}

		knobShadowPaint.setStyle(Style.FILL);
		knobShadowPaint.setAntiAlias(true);
		knobShadowPaint.setColor(context.getResources().getColor(R.color.white));
		knobShadowPaint.setAlpha(90);

		knobPaint.setStyle(Style.FILL);
		knobPaint.setAntiAlias(true);
		knobPaint.setColor(context.getResources().getColor(R.color.white));

		knobOutlinePaint.setStyle(Style.STROKE);
		knobOutlinePaint.setStrokeWidth(AppContext.dpToPx(context, 2));
		knobOutlinePaint.setAntiAlias(true);
		knobOutlinePaint.setColor(context.getResources().getColor(R.color.white));

		snoozeArcPaint.setStyle(Style.STROKE);
		snoozeArcPaint.setAntiAlias(true);
		snoozeArcPaint.setStrokeCap(Cap.ROUND);
		snoozeArcPaint.setColor(context.getResources().getColor(android.R.color.black));
		
		// A null mode leaves the previous bitmap in place instead of clearing it.
		if (currentState != null)
		{
			switch (currentState)
			{
				case alarm:
					alarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_alarm);
					break;

				case preAlarm:
					alarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_pre_alarm);
					break;

				default:
					alarmBitmap = null;
					break;
			}
		}
		
		if (previousState != null)
		{
			switch (previousState)
			{
				case alarm:
					preAlarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_alarm);
					break;

				case preAlarm:
					preAlarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_pre_alarm);
					break;

				default:
					preAlarmBitmap = null;
					break;
			}
		}
		
		updateShaders();
	}

	/**
	 * Paints back to front: the current mode's blur image and gradient circle, then the fading
	 * circle of the previous mode, the hour dot, the minute and second lines and the time text or
	 * snooze countdown. In an enabled snooze it adds the arc and the knob. Every size scales with
	 * the dial radius, so the layout follows the view width.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (titlePaint != null)
		{
			int hourCount;
			
			if (use24HourFormat)
				hourCount = 24;
			else
				hourCount = 12;
			
			// These locals shadow the fields and hold the size inside the padding.
			float viewWidth = this.viewWidth - this.getPaddingLeft() - this.getPaddingRight();
			float viewHeight = this.viewHeight - this.getPaddingTop() - this.getPaddingBottom();
			
			// Example with a 400 px content width: radius is 156 and circleRadius 165. At rest the
			// dial uses 165. A swipe in shrinks it toward 156 as snoozeSwipeAnimation goes from 0
			// to 1, and a return grows it back. If both flags were true, neither branch would
			// apply and the smaller radius would stay.
			float radius = (float)(viewWidth * 0.39f);
			float circleRadius = (float)(viewWidth * 0.4125f);
			
			// Check to see if snooze animating in
			// or out, and animate radius
			
			if (!snoozeAnimatingIn && !snoozeAnimatingOut)
			{
				radius = circleRadius;
			}
			else if (snoozeAnimatingIn && !snoozeAnimatingOut)
			{
				radius = circleRadius + (radius - circleRadius) * snoozeSwipeAnimation.value;
			}
			else if (!snoozeAnimatingIn && snoozeAnimatingOut)
				radius = radius + (circleRadius - radius) * snoozeSwipeAnimation.value;

			// The starting centerY places the circle's top on the bottom edge of the content area,
			// fully out of view. targetCenterY is the resting centre at 42% of the height, the
			// same proportion getCenterY uses for touches.
			float centerX = viewWidth / 2 + this.getPaddingLeft();
			float centerY = viewHeight + radius + this.getPaddingTop();
			float targetCenterY = viewHeight * 0.42f + this.getPaddingTop();
			
			// Check to see if dragging off or on, and
			// animate to final position
			
			if (!dragOffActive && !dragOnActive)
			{
				centerY = targetCenterY;
			}
			else if (dragOffActive && !dragOnActive)
			{
				// Example with height 600, no padding and radius 165: the rest position is 252 and
				// the hidden one 765. dragOff at 0.5 gives 252 + 513 × 0.5 = 508.5, sliding the
				// dial down, while dragOn moves it from 765 back up to 252.
				centerY = targetCenterY + (centerY - targetCenterY) * dragAnimation.value;
			}
			else if (!dragOffActive && dragOnActive)
				centerY = centerY + (targetCenterY - centerY) * dragAnimation.value;
			
			int textColor1 = 0, textColor2 = 0;

			// Both text colours are black, so every argbEvaluator blend below yields black
			// whatever stateAnimation is. Giving them different values would fade the text and
			// hands with the mode change.
			textColor1 = context.getResources().getColor(android.R.color.black);
			textColor2 = context.getResources().getColor(android.R.color.black);
			
			// As stateAnimation goes from 0 to 1, the current circle grows from 80% to 100% of
			// radius and fades in. The previous circle grows from 100% to 120% and fades out; it
			// is drawn afterward, on top, so it covers the new one until it has faded.
			float alarmRadius = radius * (0.80f + (0.2f * stateAnimation.value));
			float preAlarmRadius = radius * (1.0f + (0.2f * stateAnimation.value));
			
			// Blur images extend a quarter of the radius past their circle on each side.
			float blurSize = radius * 0.25f;
			
			int alpha = (int)(255.0f * stateAnimation.value);
			
			if (alarmBitmap != null)
			{
				alarmBlurPaint.setAlpha(alpha);
				alarmBlurRect.set((int)(centerX - alarmRadius - blurSize), (int)(centerY - alarmRadius - blurSize), (int)(centerX + alarmRadius + blurSize), (int)(centerY + alarmRadius + blurSize));
				canvas.drawBitmap(alarmBitmap, null, alarmBlurRect, alarmBlurPaint);
			}
			
			stateFillPaints[currentState.ordinal()].setAlpha(alpha);
			canvas.drawCircle(centerX, centerY, alarmRadius, stateFillPaints[currentState.ordinal()]);

			if (stateAnimation.value < 1.0f)
			{
				int alpha1 = (int)(255.0f * (1.0f - stateAnimation.value));
				
				if (preAlarmBitmap != null)
				{
					preAlarmBlurPaint.setAlpha(alpha1);
					preAlarmBlurRect.set((int)(centerX - preAlarmRadius - blurSize), (int)(centerY - preAlarmRadius - blurSize), (int)(centerX + preAlarmRadius + blurSize), (int)(centerY + preAlarmRadius + blurSize));
					canvas.drawBitmap(preAlarmBitmap, null, preAlarmBlurRect, preAlarmBlurPaint);
				}
				
				stateRingPaints[previousState.ordinal()].setAlpha(alpha1);
				canvas.drawCircle(centerX, centerY, preAlarmRadius, stateRingPaints[previousState.ordinal()]);
			}

			// Hand sizes are fractions of the radius. For radius 165, handRadius is about 120.9
			// and handLength about 27.7, so the minute and second lines are short marks near the
			// rim, not lines from the centre. knobRadius, about 134.8, is the middle of that band,
			// where the hour dot, arc and knob sit.
			float fillSize = 0.0303f * radius * 2;
			float minuteHandWidth = 0.0122f * radius * 2;
			float secondHandWidth = 0.003445f * radius * 2;
			float handLength = 0.042f * radius * 4;
			float handRadius = 0.1832f * radius * 4;
			float knobRadius = handRadius + handLength / 2;
			
			for (int i = 0; i < handPaints.length; i++)
			{
				handPaints[i].setColor((Integer)argbEvaluator.evaluate(stateAnimation.value, textColor2, textColor1));
			}

			handPaints[1].setStrokeWidth(minuteHandWidth);
			handPaints[2].setStrokeWidth(secondHandWidth);

			int clockHour = 0, aHour = 0;

			// An hour equal to the hour count, such as 12 in 12-hour mode, becomes 0 so it points
			// straight up.
			if (currentHour == hourCount)
				clockHour = 0;
			else
				clockHour = currentHour;

			if (previousHour == hourCount)
				aHour = 0;
			else
				aHour = previousHour;

			if ((handAnimation.value > 0.3f) && (handAnimation.value < 0.9f))
			{
				clockHour++;
				clockHour--;
			}

			// Integer arithmetic gives 6 degrees per second or minute and 30 per hour, with 0 at
			// twelve o'clock. The hour also advances by a twelfth of the minute angle, so 3:30
			// gives 90 + 15 = 105 degrees. The % 12 folds 24-hour values onto the same face.
			float secondAngle = interpolateAngle(previousSecond * 360 / 60, handAnimation.value, currentSecond * 360 / 60);
			float minuteAngle = interpolateAngle(previousMinute * 360 / 60, handAnimation.value, currentMinute * 360 / 60);
			float hourAngle = interpolateAngle(aHour % 12 * 360 / 12, handAnimation.value, clockHour % 12 * 360 / 12) + minuteAngle / 12;

			// The hour dot and minute line are hidden only while snoozing with snooze enabled,
			// where the snooze arc and knob take their place.
			if ((currentState != AlarmMode.snooze) || ((currentState == AlarmMode.snooze) && !snoozeEnabled))
			{
				setPointOnCircle(innerPoint, centerX, centerY, knobRadius, hourAngle);
				canvas.drawCircle(innerPoint.x, innerPoint.y, fillSize, handPaints[0]);

				setPointOnCircle(innerPoint, centerX, centerY, handRadius, minuteAngle);
				setPointOnCircle(outerPoint, centerX, centerY, handRadius + handLength, minuteAngle);

				minuteHandPath.reset();
				minuteHandPath.moveTo(innerPoint.x, innerPoint.y);
				minuteHandPath.lineTo(outerPoint.x, outerPoint.y);
				canvas.drawPath(minuteHandPath, handPaints[1]);
			}

			setPointOnCircle(innerPoint, centerX, centerY, handRadius, secondAngle);
			setPointOnCircle(outerPoint, centerX, centerY, handRadius + handLength, secondAngle);

			secondHandPath.reset();
			secondHandPath.moveTo(innerPoint.x, innerPoint.y);
			secondHandPath.lineTo(outerPoint.x, outerPoint.y);
			canvas.drawPath(secondHandPath, handPaints[2]);

			float targetAlpha = 1.0f, detailAlpha = 0.0f;

			// Outside an enabled snooze the time text shows fully and the countdown is hidden.
			// Inside one, both flags set shows only the countdown and neither shows only the time.
			// A single flag crossfades with snoozeTapAnimation: left fades toward the countdown,
			// right fades back.
			if ((currentState == AlarmMode.snooze) && snoozeEnabled)
			{
				if (leftHandActive && rightHandActive)
				{
					targetAlpha = 0.0f;
					detailAlpha = 1.0f;
				}
				else if (!leftHandActive && !rightHandActive)
				{
					targetAlpha = 1.0f;
					detailAlpha = 0.0f;
				}
				else if (leftHandActive && !rightHandActive)
				{
					targetAlpha = 1.0f - snoozeTapAnimation.value;
					detailAlpha = snoozeTapAnimation.value;
				}
				else
				{
					targetAlpha = snoozeTapAnimation.value;
					detailAlpha = 1.0f - snoozeTapAnimation.value;
				}
			}

			float titleSize = radius * 0.45f;
			float preTitleSize = titleSize * 1.1f;
			float labelSize = radius * 0.25f;
			float preLabelSize = radius * 0.155f;
			float detailSize = radius * 1.0f;

			titlePaint.setColor((Integer)argbEvaluator.evaluate(stateAnimation.value, textColor2, textColor1));
			labelPaint.setColor((Integer)argbEvaluator.evaluate(stateAnimation.value, textColor2, textColor1));
			detailPaint.setColor((Integer)argbEvaluator.evaluate(stateAnimation.value, textColor2, textColor1));

			int deltaMinutes = 0;

			// Minutes from currentMinute forward to alarmMinute, wrapped into 0..59. For example,
			// current 50 and alarm 5 give 5 - 50 + 60 = 15; equal minutes give 60, which is reset
			// to 0.
			if (currentState == AlarmMode.snooze)
			{
				if (currentMinute < alarmMinute)
					deltaMinutes = alarmMinute - currentMinute;
				else
					deltaMinutes = alarmMinute - currentMinute + 60;

				if (deltaMinutes == 60)
					deltaMinutes = 0;
			}

			String hourString = String.format("%d", currentHour);

			// In 12-hour mode hour 0 prints as 12. In 24-hour mode a single-digit hour gets a
			// leading zero, and minutes get one in both modes.
			if ((currentHour == 0) && !use24HourFormat)
				hourString = String.format("%d", hourCount);

			if (use24HourFormat)
			{
				if (hourString.length() == 1)
					hourString = String.format("%d", 0) + hourString;
			}
			
			String minute = String.format("%d", currentMinute);

			if (minute.length() == 1)
				minute = String.format("%d", 0) + minute;

			String timeString = hourString + ":" + minute;
			
			String preAlarmTimeString = "";
			
			if ((currentState == AlarmMode.preAlarm) || (currentState == AlarmMode.preAlarmSnooze))
			{
				String hourString1 = String.format("%d", preAlarmHour);
				
				if ((preAlarmHour == 0) && !use24HourFormat)
					hourString1 = String.format("%d", hourCount);

				if (use24HourFormat)
				{
					if (hourString1.length() == 1)
						hourString1 = String.format("%d", 0) + hourString1;
				}
				
				String minute1 = String.format("%d", preAlarmMinute);

				if (minute1.length() == 1)
					minute1 = String.format("%d", 0) + minute1;

				preAlarmTimeString = hourString1 + ":" + minute1;
			}
			else if (currentState == AlarmMode.snooze)
			{
				// The snooze ring time is the current time plus the countdown, carrying an
				// overflowing minute into the hour. In 12-hour mode 12:50 plus 15 gives minute 65,
				// so 13:05, and hour 13 wraps to 1, printing 1:05. In 24-hour mode hour 24 wraps
				// to 0.
				int hour = currentHour;
				int minute1 = currentMinute + deltaMinutes;

				if (minute1 > 59)
				{
					minute1 -= 60;
					hour++;

					if (use24HourFormat)
					{
						if (hour == hourCount)
							hour = 0;
					}
					else
					{
						if (hour == hourCount + 1)
							hour = 1;
					}
				}

				String hourString1 = String.format("%d", hour);

				if ((hour == 0) && !use24HourFormat)
					hourString1 = String.format("%d", hourCount);

				if (use24HourFormat)
				{
					if (hourString1.length() == 1)
						hourString1 = String.format("%d", 0) + hourString1;
				}

				String minute2 = String.format("%d", minute1);

				if (minute2.length() == 1)
					minute2 = String.format("%d", 0) + minute2;

				preAlarmTimeString = hourString1 + ":" + minute2;
			}

			String label1 = "";
			String label2 = "";
			String label3 = "";
			String detailLabel = "";

			// label1 carries the rings-at time. label2 carries the action hint, shrunk by its
			// character count so long strings fit; a flip hint over 16 characters drops to 40% of
			// the label size instead of 65%.
			if (currentState == AlarmMode.preAlarm)
			{
				label1 = "(" + context.getString(R.string.alarm_rings_at) + " " + preAlarmTimeString + ")";
			}
			else if ((currentState == AlarmMode.snooze) || (currentState == AlarmMode.preAlarmSnooze))
			{
				label1 = context.getString(R.string.alarm_rings_at) + " " + preAlarmTimeString;
			}

			if (currentState == AlarmMode.preAlarm)
			{
				if (flipToSilence)
				{
					label2 = context.getString(R.string.alarm_flip_to_silence);

					if (label2.length() > 16)
						labelSize *= 0.4f;
					else
						labelSize *= 0.65f;
				}
				else
				{
					label2 = context.getString(R.string.alarm_silence);

					if (label2.length() > 10)
						labelSize *= 0.75f;
				}
			}
			else if ((currentState == AlarmMode.alarm) && snoozeEnabled)
			{
				if (flipToSilence)
				{
					label2 = context.getString(R.string.alarm_flip_to_snooze);

					if (label2.length() > 16)
						labelSize *= 0.4f;
					else
						labelSize *= 0.65f;
				}
				else
				{
					label2 = context.getString(R.string.alarm_snooze);

					if (label2.length() > 10)
						labelSize *= 0.75f;
				}
			}
			else if (currentState == AlarmMode.snooze)
			{
				// In snooze, label3 becomes the two-digit minute countdown and detailLabel the
				// rings-in caption; both are drawn by the detailAlpha block below.
				labelSize *= 0.9f;

				String countdown = String.format("%d", deltaMinutes);
				detailLabel = context.getString(R.string.alarm_rings_in);

				if (countdown.length() == 1)
					countdown = "0" + countdown;

				label3 = countdown;
			}

			// The countdown digits, sized at the full radius, sit just below centre with the
			// caption above them; both fade with detailAlpha.
			if (detailAlpha > 0.0f)
			{
				detailPaint.setTextSize(detailSize);
				labelPaint.setTextSize(labelSize);

				detailPaint.setAlpha((int)(255.0f * detailAlpha));
				labelPaint.setAlpha((int)(255.0f * detailAlpha));

				canvas.drawText(label3, centerX, centerY + detailSize * 0.5f, detailPaint);
				canvas.drawText(detailLabel, centerX, centerY - detailSize * 0.3f, labelPaint);
			}

			if (targetAlpha > 0.0f)
			{
				// The title shrinks by 10% and moves up by a fifth of its size only in the none
				// mode, and only when the alarm_snooze_shift_text_up resource is set.
				boolean shiftUpToAvoidClip = false;
				
				if ((currentState == AlarmMode.none) && (context.getResources().getBoolean(R.bool.alarm_snooze_shift_text_up)))
					shiftUpToAvoidClip = true;
				
				if (shiftUpToAvoidClip)
					preTitleSize *= 0.9f;
				
				float titleYPosition = centerY + preTitleSize / 2 * 0.7501876f;
				float labelYPosition = centerY + labelSize * 0.7501876f + radius * 0.08f;
				
				if (shiftUpToAvoidClip)
				{
					titleYPosition -= preTitleSize / 5.0f;
				}
				
				titlePaint.setAlpha((int)(255.0f * targetAlpha));
				labelPaint.setAlpha((int)(255.0f * targetAlpha));

				// Without an action hint the larger preTitleSize is used. When a rings-at line
				// exists, the title moves to a tenth of the radius below centre and the label goes
				// under it; otherwise label1 is empty and drawing it paints nothing.
				if (label2.equals(""))
				{
					if (!label1.equals(""))
					{
						titleYPosition = centerY + radius * 0.1f;
						labelYPosition = centerY + preLabelSize * 0.7501876f + radius * 0.2f;
					}
					
					titlePaint.setTextSize(preTitleSize);
					canvas.drawText(timeString, centerX, titleYPosition, titlePaint);
					labelPaint.setTextSize(preLabelSize);
					canvas.drawText(label1, centerX, labelYPosition, labelPaint);
				}
				else
				{
					// With an action hint the title uses titleSize. When a rings-at line also
					// exists, the title and the hint both move up by half a small label's height,
					// and the rings-at text is drawn beneath the hint at 80% of preLabelSize.
					float smallLabelSize = preLabelSize * 0.8f;
					
					if (!label1.equals(""))
					{
						titleYPosition = centerY - smallLabelSize * 0.7501876f / 2;
						labelYPosition -= smallLabelSize * 0.7501876f / 2;
					}
					else
						titleYPosition = centerY;
					
					titlePaint.setTextSize(titleSize);
					canvas.drawText(timeString, centerX, titleYPosition, titlePaint);
					labelPaint.setTextSize(labelSize);
					canvas.drawText(label2, centerX, labelYPosition, labelPaint);
					
					if (!label1.equals(""))
					{
						labelPaint.setTextSize(smallLabelSize);
						labelYPosition = labelYPosition + (smallLabelSize * 0.7501876f + radius * 0.08f);
						canvas.drawText(label1, centerX, labelYPosition, labelPaint);
					}
				}
			}
					
			// Draws a translucent arc on the knob circle and a knob at the alarmMinute angle.
			// Their alpha and the knob size follow the same four-way flag pattern as the text: at
			// rest the ring is 20% alpha with the outline hidden, and when active the ring is 70%
			// with a full outline.
			if ((currentState == AlarmMode.snooze) && snoozeEnabled)
			{
				float dragThickness = handLength * 1.2f;
				float dragSize = handLength * 2;
				float dragSizeActive = handLength * 3.25f;
				float ringAlpha = 0.7f;
				float knobAlpha = 1.0f;

				if (leftHandActive && rightHandActive)
				{
					knobAlpha = 1.0f;
				}
				else if (!leftHandActive && !rightHandActive)
				{
					knobAlpha = 0.0f;
					ringAlpha = 0.20f;
					dragSizeActive = dragSize;
				}
				else if (leftHandActive && !rightHandActive)
				{
					knobAlpha = snoozeTapAnimation.value;
					ringAlpha = 0.2f + (0.7f - 0.2f) * snoozeTapAnimation.value;
					dragSizeActive = dragSize + (dragSizeActive - dragSize) * snoozeTapAnimation.value;
				}
				else
				{
					knobAlpha = 1.0f - snoozeTapAnimation.value;
					ringAlpha = 0.7f + (0.2f - 0.7f) * snoozeTapAnimation.value;
					dragSizeActive = dragSizeActive + (dragSize - dragSizeActive) * snoozeTapAnimation.value;
				}

				snoozeArcRect.top = centerY - knobRadius;
				snoozeArcRect.bottom = centerY + knobRadius;
				snoozeArcRect.left = centerX - knobRadius;
				snoozeArcRect.right = centerX + knobRadius;

				snoozeArcPaint.setStrokeWidth(dragThickness);
				snoozeArcPaint.setAlpha((int)(255.0f * ringAlpha));
				knobOutlinePaint.setAlpha((int)(255.0f * knobAlpha));

				// The arc runs clockwise from the minute position to the alarmSecond angle; canvas
				// arcs start at three o'clock, hence the -90. Example: minute angle 90 and target
				// 270 give a 180-degree sweep starting at canvas angle 0. Equal angles give a 360
				// sweep, and then nothing is drawn.
				float intervalAngle = 0.0f;
				float alarmAngle = alarmMinute * 360 / 60;
				float alarmSecondAngle = alarmSecond * 360 / 60;

				if (minuteAngle < alarmSecondAngle)
					intervalAngle = alarmSecondAngle - minuteAngle;
				else
					intervalAngle = 360.0f - minuteAngle + alarmSecondAngle;

				if (intervalAngle < 360.0f)
					canvas.drawArc(snoozeArcRect, alarmSecondAngle - 90 - intervalAngle, intervalAngle, false, snoozeArcPaint);

				double angle1 = alarmAngle;

				angle1 = Math.toRadians(angle1 - 90);

				float knobX = centerX + (float)Math.cos(angle1) * knobRadius;
				float knobY = centerY + (float)Math.sin(angle1) * knobRadius;

				// With showKnob, the outline and the translucent disc are drawn at dragSizeActive.
				// The solid centre dot is always drawn, at half alpha when the knob is hidden.
				if (showKnob)
				{
					canvas.drawCircle(knobX, knobY, dragSizeActive / 2, knobOutlinePaint);
					canvas.drawCircle(knobX, knobY, dragSizeActive / 2, knobShadowPaint);
					knobPaint.setAlpha(255);
				}
				else
					knobPaint.setAlpha(127);
				
				canvas.drawCircle(knobX, knobY, dragThickness / 2, knobPaint);
			}
		}
	}

	/**
	 * Moves clockwise from aAngle to bAngle as interval goes from 0 to 1. When bAngle is smaller,
	 * the path crosses twelve o'clock, and ratio is the share of the path before the wrap: from
	 * 354 to 6 ratio is 0.5, interval 0.25 gives 357 and interval 0.75 gives 3. Results can reach
	 * 360 during the wrap, and equal angles return bAngle unchanged. The ratio != 1 check avoids
	 * dividing by zero when bAngle is 0.
	 */
	float interpolateAngle(float aAngle, float interval, float bAngle)
	{
		if (bAngle > aAngle)
			bAngle = bAngle + (aAngle - bAngle) * (1.0f - interval);
		else if (bAngle < aAngle)
		{
			float a = 360 - aAngle;
			float b = bAngle;
			float ratio = a / (a + b);

			if (interval < ratio)
			{
				ratio = interval / ratio;
				b = 360.0f + (1.0f - ratio) * (aAngle - 360.0f);
				bAngle = b;
			}
			else if (ratio != 1.0f)
			{
				ratio = (interval - ratio) / (1.0f - ratio);
				bAngle = bAngle - bAngle * (1.0f - ratio);
			}
		}

		return bAngle;
	}

	/**
	 * Converts a clock angle (0 at twelve o'clock, growing clockwise) to screen coordinates by
	 * adding 270 degrees. Because y points down, 90 lands right of centre. Coordinates are
	 * truncated to whole pixels and written into the given point.
	 */
	private void setPointOnCircle(Point innerPoint, float cx, float cy, float radius, float angle)
	{
		double a = 270 + angle;
		a = Math.toRadians(a);

		float x = (float)(radius * Math.cos(a));
		float y = (float)(radius * Math.sin(a));
		innerPoint.x = (int)(cx + x);
		innerPoint.y = (int)(cy + y);
	}

	/**
	 * Shifts the shown time into previous* before storing the new one, so the hands animate from
	 * where they were. With a zero or negative duration no animator starts, and handAnimation
	 * keeps its last value.
	 */
	@Override
	public void setTime(int hourToSet, int minuteToSet, int secondToSet, long duration, boolean enableSnooze, boolean flipToSilence)
	{
		previousHour = currentHour;
		previousMinute = currentMinute;
		previousSecond = currentSecond;

		currentHour = hourToSet;
		currentMinute = minuteToSet;
		currentSecond = secondToSet;
		snoozeEnabled = enableSnooze;

		if (duration > 0)
		{
			ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, handAnimation), STATE_IDLE, STATE_ACTIVE);
			va.setDuration(duration);
			va.start();
		}
	}
	
	/**
	 * Stores the modes and flags, and when a duration is given restarts stateAnimation from 0
	 * after a 100 ms delay. It then rebuilds the paints and blur bitmaps for the new modes; at
	 * runtime this call is what lets onDraw start drawing.
	 */
	@Override
	public void setAlarmData(AlarmMode previous, AlarmMode newState, boolean flipToSilence, boolean showKnob, boolean use24HourFormat, long duration)
	{
		this.previousState = previous;
		this.currentState = newState;
		this.flipToSilence = flipToSilence;
		this.showKnob = showKnob;
		this.use24HourFormat = use24HourFormat;
		
		if (duration > 0)
		{
			ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, stateAnimation), STATE_IDLE, STATE_ACTIVE);
			stateAnimation.value = 0.0f;
			va.setDuration(duration);
			va.setStartDelay(100);
			va.start();
		}
		
		initPaints();
	}

	/**
	 * Sets the swipe direction before starting, so the first frame already interpolates the right
	 * way; animateReturn sets the opposite direction.
	 */
	@Override
	public void startAnimation(long animationSpeed)
	{
		snoozeAnimatingOut = false;
		snoozeAnimatingIn = true;
		
		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, snoozeSwipeAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(animationSpeed);
		va.start();
	}

	@Override
	public void animateReturn(long animationSpeed)
	{
		snoozeAnimatingOut = true;
		snoozeAnimatingIn = false;

		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, snoozeSwipeAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(animationSpeed);
		va.start();
	}

	/**
	 * onDragStart slides the dial up to its resting centre and onDragMove slides it down out of
	 * view, each over the given duration.
	 */
	@Override
	public void onDragStart(long duration)
	{
		dragOnActive = true;
		dragOffActive = false;

		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, dragAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(duration);
		va.start();
	}

	@Override
	public void onDragMove(long duration)
	{
		dragOnActive = false;
		dragOffActive = true;

		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, dragAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(duration);
		va.start();
	}

	/**
	 * Returns true for a touch inside 85% of the resting dial radius that computeAngle does not
	 * claim. A non-negative angle means the touch fell on the knob band, so it counts as a drag,
	 * not a hit.
	 */
	@Override
	public boolean hitTest(float x, float y)
	{
		boolean hit = true;
		
		// Check for hit with line from center to
		// top of tapping circle
		
		float touchAngle = computeAngle(x, y, false);
		
		// Check for hit within tapping circle
		
		if (touchAngle >= 0)
			hit = false;
		else
		{
			float viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
			float radius = (float)(viewWidth * 0.4125f);
			float centerX = viewWidth / 2 + this.getPaddingLeft();
			
			float distance = (float)Math.sqrt(Math.pow(centerX - x, 2) + Math.pow(getCenterY() - y, 2));
			
			if (distance > radius * 0.85f)
				hit = false;
		}
				
		return hit;
	}
	
	/**
	 * Resting centre at 42% of the padded height, the same proportion onDraw uses for
	 * targetCenterY.
	 */
	@Override
	public float getCenterY()
	{
		return (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) * 0.42f + this.getPaddingTop();
	}

	/**
	 * Returns -1 unless the mode is snooze and the knob is shown. Otherwise the touch becomes a
	 * clock angle (0 at twelve o'clock, clockwise), accepted only in the ring between 75% of
	 * knobRadius and the dial radius, unless forceReturnAngle skips that check.
	 */
	@Override
	public float computeAngle(float x, float y, boolean forceReturnAngle)
	{
		float angle = -1.0f;

		if ((currentState == AlarmMode.snooze) && showKnob)
		{
			float viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
			float radius = (float)(viewWidth * 0.4125f);
			float centerX = viewWidth / 2 + this.getPaddingLeft();
			float distance = (float)Math.sqrt(Math.pow(centerX - x, 2) + Math.pow(getCenterY() - y, 2));
			// atan2 of the vector from the touch to the centre gives 90 for a touch straight
			// above. Subtracting 90 and wrapping gives 0 there and 90 for a touch to the right.
			angle = (float)Math.toDegrees(Math.atan2(getCenterY() - y, centerX - x));
			angle -= 90;

			if (angle < 0)
				angle += 360;

			if (angle == 360)
				angle = 0;

			float knobRadius = radius * 0.1832f * 4;
			// Here alarmAngle comes from alarmSecond and alarmSecondAngle from currentMinute, so
			// the allowed sector runs clockwise from the current minute to the alarmSecond
			// position.
			float alarmAngle = alarmSecond * 360 / 60;
			float alarmSecondAngle = currentMinute * 360 / 60;

			// Angles outside the sector snap to the nearer end if within 30 degrees and are
			// rejected otherwise. Example with current minute 10 (60) and alarmSecond 30 (180): a
			// touch at 200 snaps to 180, while one at 250 is 70 and 170 away and returns -1. If
			// both ends are equal, the else branch accepts every angle.
			if (((distance < radius) && (distance > (knobRadius * 0.75f))) || forceReturnAngle)
			{
				if (alarmAngle > alarmSecondAngle)
				{
					if ((angle >= alarmSecondAngle) && (angle <= alarmAngle))
						angle = angle;
					else
					{
						float d1 = angleDistance(angle, alarmAngle);
						float d2 = angleDistance(angle, alarmSecondAngle);

						if ((d1 > 30) && (d2 > 30))
							angle = -1.0f;
						else if (d1 < d2)
							angle = alarmAngle;
						else
							angle = alarmSecondAngle;
					}
				}
				else
				{
					if ((angle >= alarmSecondAngle) || (angle <= alarmAngle))
						angle = angle;
					else
					{
						float d1 = angleDistance(angle, alarmAngle);
						float d2 = angleDistance(angle, alarmSecondAngle);

						if ((d1 > 30) && (d2 > 30))
							angle = -1.0f;
						else if (d1 < d2)
							angle = alarmAngle;
						else
							angle = alarmSecondAngle;
					}
				}
			}
			else
				angle = -1.0f;

			if (angle == 360)
				angle = 0;
		}

		return angle;
	}

	/**
	 * Shortest separation of two angles on the circle, from 0 to 180; 350 and 10 give 340, folded
	 * to 20.
	 */
	public float angleDistance(float a, float b)
	{
		float angleDistance = Math.abs(b - a);

		if (angleDistance > 180)
			angleDistance = 360 - angleDistance;

		return angleDistance;
	}

	/**
	 * Sets only the left flag, fading the time text into the countdown and bringing up the knob;
	 * onRelease sets only the right flag and reverses that fade.
	 */
	@Override
	public void onDragEnd(long duration)
	{
		rightHandActive = false;
		leftHandActive = true;

		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, snoozeTapAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(duration);
		va.start();
	}

	@Override
	public void onRelease(long duration)
	{
		rightHandActive = true;
		leftHandActive = false;

		ValueAnimator va = ValueAnimator.ofObject(new SnoozeFloatEvaluator(this, snoozeTapAnimation), STATE_IDLE, STATE_ACTIVE);
		va.setDuration(duration);
		va.start();
	}

	/**
	 * Stores the knob minute and the arc end. Without forceDraw the change appears only at the
	 * next redraw.
	 */
	@Override
	public void setValue(int value, int value2, boolean forceDraw)
	{
		alarmMinute = value;
		alarmSecond = value2;

		if (forceDraw)
			invalidate();
	}

	/**
	 * Stores the rings-at time used by the preAlarm and preAlarmSnooze labels.
	 */
	@Override
	public void setHandAngle(int hour, int minute, boolean forceDraw)
	{
		preAlarmMinute = minute;
		preAlarmHour = hour;
		
		if (forceDraw)
			invalidate();
	}

	/**
	 * Takes the full size offered by both specs and builds the gradients there; the lint
	 * suppression covers the gradient allocation in updateShaders.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		updateShaders();
		setMeasuredDimension(viewWidth, viewHeight);
	}

	/**
	 * Builds one vertical gradient per mode across the resting circle, from targetCenterY minus
	 * circleRadius to targetCenterY plus circleRadius. The shader check on the first fill paint
	 * makes this run once per paint set: later size changes keep the old gradients until
	 * initPaints recreates the paints.
	 */
	private void updateShaders()
	{
		if ((viewWidth > 0) && (stateFillPaints[0].getShader() == null))
		{
			int color1 = 0;
			int color2 = 0;
			
			float circleRadius = (float)(viewWidth * 0.4125f);
			float targetCenterY = viewHeight * 0.42f + this.getPaddingTop();
			
			for (int i = 0; i < stateFillPaints.length; i++)
			{
				if (i == AlarmMode.alarm.ordinal())
				{
					color1 = context.getResources().getColor(R.color.orangelight);
					color2 = context.getResources().getColor(R.color.orange);
				}
				else if (i == AlarmMode.none.ordinal())
				{
					color1 = context.getResources().getColor(R.color.greymed);
					color2 = context.getResources().getColor(R.color.greydark);
				}
				else if (i == AlarmMode.preAlarm.ordinal())
				{
					color1 = context.getResources().getColor(android.R.color.holo_blue_bright);
					color2 = context.getResources().getColor(android.R.color.holo_blue_light);
				}
				else if (i == AlarmMode.preAlarmSnooze.ordinal())
				{
					color1 = context.getResources().getColor(android.R.color.holo_blue_light);
					color2 = context.getResources().getColor(android.R.color.holo_blue_light);
				}
				else
				{
					// Modes without a branch of their own, snooze among them, get a flat orange.
					color1 = context.getResources().getColor(R.color.orange);
					color2 = context.getResources().getColor(R.color.orange);
				}
				
				stateFillPaints[i].setShader(new LinearGradient(0, targetCenterY - circleRadius, 0, targetCenterY + circleRadius, color1, color2, TileMode.CLAMP));
				stateRingPaints[i].setShader(new LinearGradient(0, targetCenterY - circleRadius, 0, targetCenterY + circleRadius, color1, color2, TileMode.CLAMP));
			}
		}
	}
}
