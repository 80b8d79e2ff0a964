/*
 * Draws a round picker dial: a dial face, one dot-shaped hand per AlarmField ordinal except the
 * highest, arcs from the offset hands to the minute hand, mode labels around the lower rim, AM/PM
 * markers and two lines of status text in the centre. applyState is the entry point for changes:
 * it records the previous mode, selected field and enabled value, starts linear ValueAnimators on
 * the ProgressHolder fields, and only then copies the new state into the view's own ClockState.
 * onDraw blends the previous look into the current one using those progress values.
 * findNearestPoint and angleAt repeat onDraw's centre and diameter math to turn a touch into a
 * dial region or a clock angle. Both depend on width and height, which onMeasure sets.
 */
package com.solletor.alarmclock;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixronix.alarmclocklib.AlarmField;
import com.ixronix.alarmclocklib.PickerMode;
import com.ixronix.alarmclocklib.AppContext;
import com.ixronix.alarmclocklib.DisplayPart;
import com.ixronix.alarmclocklib.ClockState;
import com.ixronix.alarmclocklib.Meridiem;
import com.ixronix.alarmclocklib.ViewCircleBase;

public class ViewCircle extends ViewCircleBase 
{
	/**
	 * Full size from the measure specs in onMeasure; every geometry calculation subtracts the
	 * padding from these.
	 */
	int width, height;
	Context context;

	/**
	 * The view's own copy of the picker state; applyState compares it with the incoming state
	 * before calling copyFrom, so during that call it still holds the old values.
	 */
	ClockState state;
	
	/**
	 * Draws the dial face under the hands; onDraw passes it geometry only while isDone() returns
	 * false.
	 */
	DialRenderer dial;
	
	/**
	 * Each animator is kept so that a later change of the same kind can cancel it before starting
	 * a new one.
	 */
	Animator modeAnimator;
	Animator selectionAnimator;
	Animator valuesAnimator;
	Animator enabledAnimator;
	
	/**
	 * The mode and field shown before the latest change, both starting as none; onDraw fades these
	 * out while the current ones fade in.
	 */
	PickerMode previousMode = PickerMode.none;
	AlarmField previousHand = AlarmField.none;
	/**
	 * Indexed by AlarmField ordinal: fromAngles holds the angles at the start of a value
	 * animation, and currentAngles holds the interpolated angles onDraw draws, so the arcs follow
	 * the moving hands.
	 */
	float[] fromAngles = new float[AlarmField.values().length];
	float[] currentAngles = new float[AlarmField.values().length];
	
	/**
	 * Progress runs from 0 to 1, and 1 means the transition has finished.
	 */
	ProgressHolder modeProgress = new ProgressHolder(this);
	ProgressHolder selectionProgress = new ProgressHolder(this);
	ProgressHolder valuesProgress = new ProgressHolder(this);
	/**
	 * The enabled value before the last enabled change; together with enabledProgress it decides
	 * whether the hand fills fade in or out.
	 */
	boolean enabledFlag = true;
	ProgressHolder enabledProgress = new ProgressHolder(this);
	
	Paint fillPaint = new Paint();
	Paint strokePaint = new Paint();
	Paint centerPaint = new Paint();
	Paint arcPaint = new Paint();
	Paint smallTextPaint = new Paint();
	Paint boldTextPaint = new Paint();
	Paint italicTextPaint = new Paint();
	/**
	 * Reused for every mode label so that drawTextOnPath can lay the text along the rim.
	 */
	Path arcPath = new Path();
	
	/**
	 * timerBounds is the square around the label circle, and handBounds is the circle of the hand
	 * being drawn, used for its arc.
	 */
	RectF timerBounds = new RectF();
	RectF handBounds = new RectF();
	
	/**
	 * Configures the paints once here; onDraw only changes their colours, alphas and text sizes.
	 */
	public ViewCircle(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		this.context = context;
		
        // Before Jelly Bean, hardware-accelerated canvases do not support drawTextOnPath, which
        // onDraw uses for the mode labels, so the view is drawn in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
        {
        	setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
        }

    	// These start finished so that the first draw shows the current mode, selection and
    	// enabled look without a fade.
    	modeProgress.value = 1;
    	selectionProgress.value = 1;
    	enabledProgress.value = 1;

    	state = new ClockState();
    	
    	// Fonts are loaded only at run time; in the layout editor the paints keep their default
    	// typeface.
    	if (!isInEditMode())
    	{
	    	Typeface blackFont = Typeface.createFromAsset(context.getAssets(), "fonts/robotoblack.ttf");
		    Typeface lightItalicFont = Typeface.createFromAsset(context.getAssets(), "fonts/robotolightitalic.ttf");
		    Typeface lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/robotolight.ttf");		    
	    	boldTextPaint.setTypeface(blackFont);
	    	italicTextPaint.setTypeface(lightItalicFont);
	    	smallTextPaint.setTypeface(lightFont);
    	}
	    	
		fillPaint.setStyle(Style.FILL);
		fillPaint.setAntiAlias(true);
		
		centerPaint.setStyle(Style.FILL);
		centerPaint.setAntiAlias(true);

		strokePaint.setStyle(Style.STROKE);
		// The hand outline width is given as 2 dp through AppContext.dpToPx.
		strokePaint.setStrokeWidth(AppContext.dpToPx(context, 2));
		strokePaint.setAntiAlias(true);

		arcPaint.setStyle(Style.STROKE);
		arcPaint.setAntiAlias(true);
		// Round caps give the offset arcs rounded ends.
		arcPaint.setStrokeCap(Cap.ROUND);

		boldTextPaint.setStyle(Style.FILL);
		boldTextPaint.setAntiAlias(true);
		boldTextPaint.setTextAlign(Align.CENTER);

		italicTextPaint.setStyle(Style.FILL);
		italicTextPaint.setAntiAlias(true);
		italicTextPaint.setTextAlign(Align.CENTER);
		italicTextPaint.setColor(context.getResources().getColor(R.color.greydark));

		smallTextPaint.setStyle(Style.FILL);
		smallTextPaint.setAntiAlias(true);
		smallTextPaint.setTextAlign(Align.CENTER);

		dial = new DialRenderer(context, DialTheme.white);
	}
	
	// Maps a touch to the dial region: AM/PM centre, hour ring, minute ring or the mode labels outside
	@Override
	public DisplayPart findNearestPoint(float touchX, float touchY)
	{
		DisplayPart result;
		
		boolean is24Hour = AppContext.is24HourFormat(context);
		
		int w = this.width - this.getPaddingLeft() - this.getPaddingRight();
		int h = this.height - this.getPaddingTop() - this.getPaddingBottom();
		
		// d is the dial diameter, 87% of the smaller padded side, computed in integers before the
		// cast; center is 63% of d and is the diameter of the hour ring. Example: a 400 by 500
		// padded area gives d = 348 and center = 219.24.
		float d = 0;;
		if (w > h) d = (float)(h * 87 / 100);
		else d = (float)(w * 87 / 100);
		float center = 63f * d / 100f;
		
		float wCenter = (float)(w / 2 + this.getPaddingLeft());
		float hCenter = (float)(h / 2 + this.getPaddingTop());
		
		// Screen y grows downward, so angle, measured from three o'clock, is negative for touches
		// above the centre and positive for touches below it.
		float distance = (float)Math.sqrt(Math.pow(touchX - wCenter, 2) + Math.pow(touchY - hCenter, 2));
		float angle = (float)Math.toDegrees((float)Math.atan2(touchY - hCenter, touchX - wCenter));
		
		// Distances are doubled so they can be compared with diameters. Within a quarter of
		// center, about 54.8 px in the example above, the touch hits the AM/PM area: the upper
		// half picks AM and the lower half PM, and in 24-hour format it picks nothing.
		if (2 * distance < 0.50f * center)
		{
			if (is24Hour) result = DisplayPart.none;
			else if (angle < 0) result = DisplayPart.am;
			else result = DisplayPart.pm;
		}
		else if (2 * distance < 1.05f * center) result = DisplayPart.hour;
		else if (2 * distance < d) result = DisplayPart.minute;
		else if (2 * distance < 1.35f * d && this.state.visible) 
		{
			// Mode labels lie below the dial, between 30 and 150 screen degrees, and only count
			// while state.visible and within 1.35 d. The span is split into bands of 45, 30 and 45
			// degrees: over 105 is left, over 75 is middle, and the rest is right.
			if (angle > 30 && angle < 150) 
			{
				if (angle > 105) result = DisplayPart.leftMode;
				else if (angle > 75) result = DisplayPart.middleMode;
				else result = DisplayPart.rightMode;
			}
			else result = DisplayPart.none;
		}
		else result = DisplayPart.none;
		
		return result;
	}
	
	// Angle of the touch in degrees, clockwise from twelve o'clock
	@Override
	public float angleAt(float touchX, float touchY)
	{
		int w = this.width - this.getPaddingLeft() - this.getPaddingRight();
		int h = this.height - this.getPaddingTop() - this.getPaddingBottom();
		
		float wCenter = (float)(w / 2 + this.getPaddingLeft());
		
		float angle = (float)Math.toDegrees((float)Math.atan2(touchY - (h / 2 + this.getPaddingTop()), touchX - wCenter));		
		// atan2 gives -180 to 180 from three o'clock; moving it into 0 to 360 and then rotating by
		// 90 puts 0 at twelve. Example: a touch straight up gives -90, then 270, then 0; a touch
		// straight left gives 180, then 270.
		if (angle < 0) angle += 360;
		if (angle >= 270) angle -= 270;
		else angle += 90;
		return angle;
	}
	
	/**
	 * Draws in layers: the dial face first, then each field's arc and dot, then the mode labels,
	 * AM/PM and the status text, so later layers sit on top.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Without AppContext in the layout editor, the view draws the 12-hour look.
		boolean is24Hour = false;
		if (!isInEditMode()) is24Hour = AppContext.is24HourFormat(context);

		int w = this.width - this.getPaddingLeft() - this.getPaddingRight();
		int h = this.height - this.getPaddingTop() - this.getPaddingBottom();
		
		// Uses the same diameter math as findNearestPoint; the two must change together, or
		// touches will stop matching what is drawn.
		float d = 0;;
		if (w > h) d = (float)(h * 87 / 100);
		else d = (float)(w * 87 / 100);
		float center = 63f * d / 100f;

		// offLength, d times 11/60, is the base dot diameter, and onWidth, d/8, is both the arc
		// stroke width and the centre dot diameter. With d = 348 these are about 63.8 and 43.5.
		float offLength = (float)d / 20 * 22 / 6;		
		float onWidth = (float)d / 20 * 15 / 6;

		// The arguments are the padded size, the centre, the dial radius, the hour-ring radius and
		// 0.
		if (!dial.isDone()) dial.setGeometry(w, h, (w/2) + this.getPaddingLeft(), (h/2)	+ this.getPaddingTop(), d / 2, center / 2, 0);
		dial.draw(canvas, 1f, 1f);
		
		// Computes each drawn angle. Once valuesProgress is 1 the target is used directly. Before
		// that, pre-alarm and pull-forward interpolate against the minute angle with prefRef
		// false, snooze limit and push-back with prefRef true, and every other field with no
		// reference (-1).
		for (int i = 0; i < AlarmField.values().length - 1; i++)
		{
			if (this.valuesProgress.value == 1) this.currentAngles[i] = this.state.values[i];
			else if (i == AlarmField.preAlarm.ordinal() || i == AlarmField.pullForward.ordinal()) this.currentAngles[i] = interpolateAngle(this.fromAngles[i], this.valuesProgress.value, this.state.values[i], this.state.values[AlarmField.minute.ordinal()], false);
			else if (i == AlarmField.snoozeLimit.ordinal() || i == AlarmField.pushBack.ordinal()) this.currentAngles[i] = interpolateAngle(this.fromAngles[i], this.valuesProgress.value, this.state.values[i], this.state.values[AlarmField.minute.ordinal()], true);
			else this.currentAngles[i] = interpolateAngle(this.fromAngles[i], this.valuesProgress.value, this.state.values[i], -1, false);
		}
		
		// For each field this derives its mode, radius, colour and alphas, then draws its arc and
		// its three circles.
		for (int i = 0; i < AlarmField.values().length - 1; i++)
		{
			// Maps each field to the picker mode in which its hand is shown; hour and minute both
			// belong to alarm, and any field not listed falls to timerSecond.
			PickerMode mode; 
			if (i == AlarmField.hour.ordinal()) mode = PickerMode.alarm;
			else if (i == AlarmField.minute.ordinal()) mode = PickerMode.alarm;
			else if (i == AlarmField.preAlarm.ordinal()) mode = PickerMode.preAlarm;
			else if (i == AlarmField.snoozeLimit.ordinal()) mode = PickerMode.snoozeLimit;
			else if (i == AlarmField.pullForward.ordinal()) mode = PickerMode.pullForward;
			else if (i == AlarmField.pushBack.ordinal()) mode = PickerMode.pushBack;
			else if (i == AlarmField.timerHour.ordinal()) mode = PickerMode.timerHour;
			else if (i == AlarmField.timerMinute.ordinal()) mode = PickerMode.timerMinute;
			else mode = PickerMode.timerSecond;
			
			float radius;
			// The hour hand sits at 85% of the hour ring's radius; every other hand sits at 90% of
			// the dial radius.
			if (i == AlarmField.hour.ordinal()) radius = (float)0.85f * center / 2;
			else radius = (float)0.90f * d / 2;
			
			float angle = currentAngles[i]; 
			// Subtracting 90 turns clock angles, with 0 at twelve, into canvas angles, with 0 at
			// three o'clock, before cos and sin; angle 0 lands straight above the centre.
			double radians = Math.toRadians(angle - 90);
			float rhx = (float)Math.cos(radians) * radius + w / 2 + this.getPaddingLeft();
			float rhy = (float)Math.sin(radians) * radius + h / 2 + this.getPaddingTop();

			int color;
			// color holds a resource id, not a colour value, and later it is compared with
			// R.color.orangelight to pick the arc alpha.
			if (i == AlarmField.preAlarm.ordinal()) color = android.R.color.holo_blue_dark;
			else if (i == AlarmField.snoozeLimit.ordinal()) color = android.R.color.holo_red_light;
			else color = R.color.orangelight;
			
			fillPaint.setColor(context.getResources().getColor(color));
			centerPaint.setColor(context.getResources().getColor(color));
			strokePaint.setColor(context.getResources().getColor(color));
			arcPaint.setColor(context.getResources().getColor(color));
			
			float arcAlpha, handSize, strokeAlpha;
			// The selection blend runs on selectionProgress: the newly selected dot grows from
			// offLength to 1.75 times it and gains its outline, while the previous one shrinks
			// back; unselected arcs stay at 0.15. Example: at 0.5 the new selection has handSize
			// 1.375 offLength, arcAlpha 0.575 and strokeAlpha 0.5.
			if (i == this.state.field.ordinal() && i == this.previousHand.ordinal()) { arcAlpha = 1f; handSize = 1.75f * offLength; strokeAlpha = 1f; } 
			else if (i == this.state.field.ordinal() && i != this.previousHand.ordinal()) { strokeAlpha = this.selectionProgress.value; arcAlpha = 0.85f * this.selectionProgress.value + 0.15f; handSize = (1f + 0.75f * this.selectionProgress.value) * offLength; }
			else if (i != this.state.field.ordinal() && i == this.previousHand.ordinal()) { strokeAlpha = 1f - this.selectionProgress.value; arcAlpha = 0.85f * (1f - this.selectionProgress.value) + 0.15f; handSize = (1f + 0.75f * (1f - this.selectionProgress.value)) * offLength; }			
			else { strokeAlpha = 0f; arcAlpha = 0.15f; handSize = offLength; }
			
			// the minute hand never fades out completely
			float fillAlpha, centerAlpha;
			// The mode blend scales the selection alphas by modeProgress: hands of the entering
			// mode fade in, hands of the leaving mode fade out, hands of other modes are hidden,
			// and the fill never goes above half alpha. The minute centre dot moves between 0.2
			// and 1 instead, reaching 0.6 at progress 0.5.
			if (mode == this.state.kind && mode == this.previousMode) { fillAlpha = 0.5f; centerAlpha = 1f; }
			else if (mode == this.state.kind && mode != this.previousMode) { fillAlpha = this.modeProgress.value * 0.5f; centerAlpha = i == AlarmField.minute.ordinal() ? (1f - 0.2f) * this.modeProgress.value + 0.2f : this.modeProgress.value; strokeAlpha *= this.modeProgress.value; arcAlpha *= this.modeProgress.value; }
			else if (mode != this.state.kind && mode == this.previousMode) { fillAlpha = (1f - this.modeProgress.value) * 0.5f; centerAlpha = i == AlarmField.minute.ordinal() ? (1f - 0.2f) * (1f - this.modeProgress.value) + 0.2f : 1f - this.modeProgress.value; strokeAlpha *= 1f - this.modeProgress.value; arcAlpha *= 1f - this.modeProgress.value; }
			else { centerAlpha = i == AlarmField.minute.ordinal() ? 0.2f : 0f; arcAlpha = 0f; strokeAlpha = 0f; fillAlpha = 0f; }
			
			// The enabled blend changes only the fill: it fades in when the view becomes enabled,
			// fades out when it becomes disabled, and stays at 0 when the view was already
			// disabled before.
			if (this.state.enabled && this.enabledFlag) { }
			else if (this.state.enabled && !this.enabledFlag) fillAlpha *= this.enabledProgress.value;
			else if (!this.state.enabled && this.enabledFlag) fillAlpha *= 1f - this.enabledProgress.value;
			else fillAlpha = 0f;
		
			// Alphas from 0 to 1 are scaled to 0 to 255 and truncated.
			fillPaint.setAlpha((int)(255 * fillAlpha));
			centerPaint.setAlpha((int)(255 * centerAlpha));
			strokePaint.setAlpha((int)(255 * strokeAlpha));
			
			// Arcs of the blue and red hands are drawn at three quarters of their alpha.
			if (color == R.color.orangelight) arcPaint.setAlpha((int)(255 * arcAlpha));
			else arcPaint.setAlpha((int)(255 * arcAlpha * 0.75f));
			
			arcPaint.setStrokeWidth(onWidth);
			
			handBounds.top = h / 2 + this.getPaddingTop() - radius;
			handBounds.bottom = h / 2 + this.getPaddingTop() + radius;
			handBounds.left = w / 2 + this.getPaddingLeft() - radius;
			handBounds.right = w / 2 + this.getPaddingLeft() + radius;
			
	        // Pre-alarm and pull-forward arcs run clockwise from the hand to the minute hand.
	        // Equal angles give a sweep of 360, so no arc is drawn. Example: with the hand at 300
	        // and the minute at 30, the sweep is 30 - 300 + 360 = 90, starting at canvas angle
	        // 210.
	        if (i == AlarmField.preAlarm.ordinal() || i == AlarmField.pullForward.ordinal())
	        {
	        	float sweep;
	        	if (currentAngles[AlarmField.minute.ordinal()] > currentAngles[i]) sweep = currentAngles[AlarmField.minute.ordinal()] - currentAngles[i];
	        	else sweep = currentAngles[AlarmField.minute.ordinal()] - currentAngles[i] + 360;
	        	if (sweep < 360) canvas.drawArc(handBounds, currentAngles[i] - 90, sweep, false, arcPaint);
			}

	        else if (i == AlarmField.snoozeLimit.ordinal() || i == AlarmField.pushBack.ordinal()) 
	        {
		        // Snooze-limit and push-back arcs run clockwise from the minute hand to this hand,
		        // so the arc starts at the hand angle minus the sweep. Example: with the minute at
		        // 350 and the hand at 20, the sweep is 30, starting at canvas angle -100, which is
		        // clock angle 350.
		        float sweep; 
		        if (currentAngles[AlarmField.minute.ordinal()] < currentAngles[i]) sweep = currentAngles[i] - currentAngles[AlarmField.minute.ordinal()];
		        else sweep = 360 - currentAngles[AlarmField.minute.ordinal()] + currentAngles[i];
		        if (sweep < 360) canvas.drawArc(handBounds, currentAngles[i] - 90 - sweep, sweep, false, arcPaint);
	        }
	        
	        // The outline is drawn last so it sits on top of the fill and the centre dot.
	        canvas.drawCircle(rhx, rhy, handSize / 2, fillPaint);
	        canvas.drawCircle(rhx, rhy, onWidth / 2, centerPaint);
	        canvas.drawCircle(rhx, rhy, handSize / 2, strokePaint);
		}
		
		if (this.state.visible)
		{
			// Labels run on a circle 1.19 times the dial radius, inside the 1.35 d limit that
			// findNearestPoint accepts.
			timerBounds.top = h / 2 + this.getPaddingTop() - (float)d / 2 * 1.19f;
			timerBounds.bottom = h / 2 + this.getPaddingTop() + (float)d / 2 * 1.19f;
			timerBounds.left = w / 2 + this.getPaddingLeft() - (float)d / 2 * 1.19f;
			timerBounds.right = w / 2 + this.getPaddingLeft() + (float)d / 2 * 1.19f;
			
			int i, max;
			// Ordinals are walked, so every PickerMode constant declared between the two bounds is
			// visited. One without a branch below gets an empty label.
			if (this.state.kind == PickerMode.timerHour || this.state.kind == PickerMode.timerMinute || this.state.kind == PickerMode.timerSecond) { i = PickerMode.timerHour.ordinal(); max = PickerMode.timerSecond.ordinal(); } 
			else { i = PickerMode.preAlarm.ordinal(); max = PickerMode.snoozeLimit.ordinal(); } 
			// Timer modes show their hour, minute and second labels; every other mode walks the
			// ordinals from preAlarm to snoozeLimit.
			for (; i <= max; i++)
			{
				String modeLabel = "";

				int color = 0;
				float baseAngle = 0;	        	
				
				// baseAngle is in canvas degrees: 90 is straight below the centre, and 90 plus or
				// minus 33 gives the left and right slots, which match findNearestPoint's bands
				// (123 over 105, 57 under 75).
				if (i == (PickerMode.alarm).ordinal()) 
				{
					baseAngle = 90;
					color = R.color.orange;
					modeLabel = context.getString(R.string.time_picker_str_alarm);
				}
				else if (i == (PickerMode.preAlarm).ordinal())
				{
					baseAngle = 90 + 33;
					color = android.R.color.holo_blue_dark;
					modeLabel = context.getString(R.string.time_picker_str_pre_alarm);
				}
				else if (i == (PickerMode.snoozeLimit).ordinal())
				{
					baseAngle = 90 - 33;
					color = android.R.color.holo_red_dark;
					modeLabel = context.getString(R.string.time_picker_str_snooze_limit);
				}
				else if (i == (PickerMode.timerHour).ordinal())
				{
					baseAngle = 90 + 33;
					color = R.color.orange;
					modeLabel = context.getString(R.string.clock_hour);
				}
				else if (i == (PickerMode.timerMinute).ordinal())
				{
					baseAngle = 90;
					color = R.color.orange;
					modeLabel = context.getString(R.string.clock_minute);
				}
				else if (i == (PickerMode.timerSecond).ordinal())
				{
					baseAngle = 90 - 33;
					color = R.color.orange;
					modeLabel = context.getString(R.string.clock_second);
				}
	        	
	        	// The label of the current mode is bold and keeps its colour; all other labels
	        	// turn grey.
	        	if (i == this.state.kind.ordinal())
	        	{
	        		smallTextPaint.setFakeBoldText(true);
	        	}
	        	else
	        	{
	        		smallTextPaint.setFakeBoldText(false);
	        		color = R.color.greymedlightshadow;
	        	}
	        	
	        	this.smallTextPaint.setColor(context.getResources().getColor(color));
	        	// Every label is drawn at alpha 190 out of 255.
	        	this.smallTextPaint.setAlpha(190);
	        	
	        	// The altKind label is bold and larger, 0.0975 of center instead of 0.0875; with
	        	// center 219.24 that is about 21.4 px against 19.2 px.
	        	if (this.state.altKind.ordinal() == i)
	        	{
	        		smallTextPaint.setFakeBoldText(true);
		        	smallTextPaint.setTextSize((float)0.0975f * (float)center);
	        	}
	        	else
	        	{
	        		smallTextPaint.setTextSize((float)0.0875f * (float)center);
	        	}

	    		arcPath.reset();
	    		int delta = 33;
	    		// The path starts at baseAngle + 33 and sweeps -66 degrees, from lower left to
	    		// lower right, so the text reads left to right with the tops of the letters toward
	    		// the centre.
	    		arcPath.addArc(timerBounds, baseAngle + delta, -delta * 2);
	    		if (!this.isInEditMode()) canvas.drawTextOnPath(modeLabel, arcPath, 0, 0, smallTextPaint);
			}	
		}
		
		float textAlpha;
		if (!is24Hour)
        {
			float amPmAlpha;
        	// In 12-hour format the AM/PM markers are shown only in alarm mode and cross-fade with
        	// the status text; textAlpha is always 1 minus amPmAlpha.
        	if (this.state.kind == PickerMode.alarm && this.previousMode == PickerMode.alarm) { amPmAlpha = 1f; textAlpha = 0f; }
        	else if (this.state.kind == PickerMode.alarm && this.previousMode != PickerMode.alarm) { amPmAlpha = this.modeProgress.value; textAlpha = 1f - this.modeProgress.value; }
        	else if (this.state.kind != PickerMode.alarm && this.previousMode == PickerMode.alarm) { amPmAlpha = 1f - this.modeProgress.value; textAlpha = this.modeProgress.value; }
        	else { amPmAlpha = 0f; textAlpha = 1f; }
        	
        	this.boldTextPaint.setTextSize((float)0.23f * (float)center);

        	// Colour precedence: altMeridiem gets light orange, then the chosen meridiem gets
        	// orange, and otherwise the marker is grey.
        	if (this.state.altMeridiem == Meridiem.am) this.boldTextPaint.setColor(context.getResources().getColor(R.color.orangelight));
        	else if (this.state.meridiem == Meridiem.am) this.boldTextPaint.setColor(context.getResources().getColor(R.color.orange));
        	else this.boldTextPaint.setColor(context.getResources().getColor(R.color.greylighthilight));        		
        	this.boldTextPaint.setAlpha((int)(255 * amPmAlpha));
        	// AM sits just above the centre and PM below it, matching the upper and lower halves
        	// that findNearestPoint tests.
        	canvas.drawText(context.getString(R.string.time_picker_str_am), w / 2 + this.getPaddingLeft(), h / 2 + this.getPaddingTop() - 0.03f * (float)center, this.boldTextPaint);        			

        	if (this.state.altMeridiem == Meridiem.pm) this.boldTextPaint.setColor(context.getResources().getColor(R.color.orangelight));
    		else if (this.state.meridiem == Meridiem.pm) this.boldTextPaint.setColor(context.getResources().getColor(R.color.orange));
    		else this.boldTextPaint.setColor(context.getResources().getColor(R.color.greylighthilight));        		
        	this.boldTextPaint.setAlpha((int)(255 * amPmAlpha));
        	canvas.drawText(context.getString(R.string.time_picker_str_pm), w / 2 + this.getPaddingLeft(), h / 2 + this.getPaddingTop() + 0.175f * (float)center, this.boldTextPaint);
        }
		else textAlpha = 1f;			

		boolean greyedOut = false;
		String text1 = "", text2 = "";
		PickerMode mode;
        // In 12-hour alarm mode the text follows previousMode, so the leaving mode's text fades
        // out under textAlpha while AM/PM fades in. In 24-hour format, alarm mode shows its own
        // two lines.
        if (this.state.kind == PickerMode.alarm && !is24Hour) mode = this.previousMode;
        else mode = this.state.kind; 
        if (mode == PickerMode.alarm)
        {
        	if (is24Hour)
        	{
        		text1 = context.getString(R.string.time_picker_alarm_text1);
        		text2 = context.getString(R.string.time_picker_alarm_text2);
        	}
        }
        else if (mode == PickerMode.preAlarm)
        {
        	// An offset angle equal to the minute angle means no offset is set; this shows the
        	// greyed "none" lines, and the arc drawing above skips it because the sweep is 360.
        	if (this.state.values[AlarmField.minute.ordinal()] == this.state.values[AlarmField.preAlarm.ordinal()])
        	{
        		greyedOut = true;
        		text1 = context.getString(R.string.time_picker_pre_alarm_none_line1);
        		text2 = context.getString(R.string.time_picker_pre_alarm_none_line2);
        	}
        	else
        	{
        		text1 = context.getString(R.string.time_picker_pre_alarm_line1);
        		// The label text comes from state and is filled into the localized template.
        		text2 = String.format(context.getString(R.string.time_picker_pre_alarm_line2), this.state.preAlarmLabel);
        	}
        }
        else if (mode == PickerMode.snoozeLimit)
        {
        	if (this.state.values[AlarmField.minute.ordinal()] == this.state.values[AlarmField.snoozeLimit.ordinal()])
        	{
        		greyedOut = true;
        		text1 = context.getString(R.string.time_picker_snooze_limit_none_line1);
        		text2 = context.getString(R.string.time_picker_snooze_limit_none_line2);
        	}
        	else
        	{
        		text1 = context.getString(R.string.time_picker_snooze_limit_line1);
        		text2 = String.format(context.getString(R.string.time_picker_snooze_limit_line2), this.state.snoozeLimitLabel);
        	}
        }
        else if (mode == PickerMode.pushBack)
        {
        	if (this.state.values[AlarmField.minute.ordinal()] == this.state.values[AlarmField.pushBack.ordinal()])
        	{
        		greyedOut = true;
        		text1 = context.getString(R.string.time_picker_push_pull_none_line1);
        		text2 = context.getString(R.string.time_picker_push_pull_none_line2);
        	}
        	else
        	{
        		text1 = context.getString(R.string.time_picker_push_back_line1);
        		text2 = String.format(context.getString(R.string.time_picker_push_back_line2), this.state.pushBackLabel);
        	}
        }
        else if (mode == PickerMode.pullForward)
        {
        	if (this.state.values[AlarmField.minute.ordinal()] == this.state.values[AlarmField.pullForward.ordinal()])
        	{
        		greyedOut = true;
        		text1 = context.getString(R.string.time_picker_push_pull_none_line1);
        		text2 = context.getString(R.string.time_picker_push_pull_none_line2);
        	}
        	else
        	{
        		text1 = context.getString(R.string.time_picker_pull_forward_line1);
        		text2 = String.format(context.getString(R.string.time_picker_pull_forward_line2), this.state.pullForwardLabel);
        	}
        }
        else if (mode == PickerMode.timerHour || mode == PickerMode.timerMinute || mode == PickerMode.timerSecond)
        {
	       	// A timer that is zero in all three fields counts as not set.
	       	if (this.state.values[AlarmField.timerHour.ordinal()] == 0 && this.state.values[AlarmField.timerMinute.ordinal()] == 0 && this.state.values[AlarmField.timerSecond.ordinal()] == 0)
	       	{
	       		greyedOut = true;
	       		text1 = context.getString(R.string.time_picker_ends_in_none_line1);
	       		text2 = context.getString(R.string.time_picker_ends_in_none_line2);
	       	}
	       	else
	       	{
	       		text1 = context.getString(R.string.time_picker_ends_in_line1);
	       		text2 = String.format(context.getString(R.string.time_picker_ends_in_line2), this.state.endsInLabel);           		
	       	}
        }
        
        italicTextPaint.setAlpha((int)(255 * textAlpha));
        // A first line longer than 15 characters drops from 0.11 to 0.07 of center.
        if (text1.length() > 15) italicTextPaint.setTextSize((float)0.07f * (float)center);
        else italicTextPaint.setTextSize((float)0.11f * (float)center);
        canvas.drawText(text1, w / 2 + this.getPaddingLeft(), h / 2 + this.getPaddingTop() - 0.02f * (float)center, italicTextPaint);
        
        // When greyed out, the second line follows the first line's sizing rule; otherwise it is
        // value text at 0.15 of center, or 0.11 beyond 11 characters.
        if (greyedOut)
        {
        	if (text1.length() > 15) italicTextPaint.setTextSize((float)0.07f * (float)center);
            else italicTextPaint.setTextSize((float)0.11f * (float)center);
        }
        else
        {
        	if (text2.length() > 11) italicTextPaint.setTextSize((float)0.11f * (float)center);
        	else italicTextPaint.setTextSize((float)0.15f * (float)center);
        }
    	canvas.drawText(text2, w / 2 + this.getPaddingLeft(), h / 2 + this.getPaddingTop() + 0.13f * (float)center, italicTextPaint);
	}
	
	/**
	 * Decides which transitions to animate by comparing the incoming state with the current one,
	 * then copies the new state in last; calling copyFrom earlier would make every comparison see
	 * equal values and would lose the previous mode, field and angles.
	 */
	@Override
	public void applyState(ClockState state, boolean animate, boolean animateValues)
	{
		if (animate)
		{
			if (this.state.kind != state.kind)
			{
				this.previousMode = this.state.kind;
				if (this.modeAnimator != null) this.modeAnimator.cancel();				
				// The animation values run from 1 minus the current progress to 1 over 400 ms, so
				// a fade cut off at 0.3 resumes from 0.7 rather than from 0.
				this.modeAnimator = ValueAnimator.ofObject(new ProgressEvaluator(this, this.modeProgress), 1 - modeProgress.value, 1);
				this.modeAnimator.setDuration(400);
				this.modeAnimator.setInterpolator(new LinearInterpolator());
				this.modeAnimator.start();
			}
			
			if (state.field != this.state.field) 
			{
				this.previousHand = this.state.field;
				if (this.selectionAnimator != null) this.selectionAnimator.cancel();
				// Selection changes run on the same scheme over 200 ms.
				this.selectionAnimator = ValueAnimator.ofObject(new ProgressEvaluator(this, this.selectionProgress), 1 - this.selectionProgress.value, 1);
				this.selectionAnimator.setDuration(200);
				this.selectionAnimator.setInterpolator(new LinearInterpolator());
				this.selectionAnimator.start();			
			}
			
			if (this.state.enabled != state.enabled)
			{
				// enabledFlag keeps the old enabled value for onDraw's fill blend.
				this.enabledFlag = this.state.enabled; 
				if (this.enabledAnimator != null) this.enabledAnimator.cancel();
				this.enabledAnimator = ValueAnimator.ofObject(new ProgressEvaluator(this, this.enabledProgress), 1 - this.enabledProgress.value, 1);
				this.enabledAnimator.setDuration(200);
				this.enabledAnimator.setInterpolator(new LinearInterpolator());
				this.enabledAnimator.start();							
			}
			
			// redraws here only when no animator started above redraws for it
			if (state.field == this.state.field && this.state.kind == state.kind && this.state.enabled == state.enabled) this.invalidate();
		}
		else this.invalidate();
		
		// Value animations always restart from 0. fromAngles takes the angles still held in state,
		// which are the previous targets, not the interpolated angles currently drawn.
		if (animateValues)
		{
			for (int i = 0; i < this.fromAngles.length; i++)
			{
				this.fromAngles[i] = this.state.values[i];
			}
			if (this.valuesAnimator != null) this.valuesAnimator.cancel();
			this.valuesAnimator = ValueAnimator.ofObject(new ProgressEvaluator(this, this.valuesProgress), 0, 1);
			this.valuesAnimator.setDuration(200);
			this.valuesAnimator.setInterpolator(new LinearInterpolator());
			this.valuesAnimator.start();										
		}
		
		this.state.copyFrom(state);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// The spec sizes are taken as given whatever the measure mode, and they feed all the
		// geometry.
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		
		this.width = w;
		this.height = h;
		this.setMeasuredDimension(w, h);
	}	
	
	// Angle between oldValue and newAngle at the given progress, wrapping through 0/360 when needed
	float interpolateAngle(float oldValue, float progress, float newAngle, float refAngle, boolean prefRef)
	{
		// crossover true moves the angle counter-clockwise (decreasing) and false moves it
		// clockwise (increasing), wrapping through 0 or 360 where needed; equal angles return
		// oldValue unchanged.
		boolean crossover = false;
		if (oldValue != newAngle)
		{
			if (refAngle < 0)
			{
				// Without a reference the shorter way round is taken, and a difference of exactly
				// 180 goes clockwise. Example: from 350 to 10, the new angle is not above 170, so
				// there is no crossover and the hand moves 20 degrees clockwise.
				if (oldValue >= 180)
				{
					if (oldValue > newAngle && newAngle > oldValue - 180) crossover = true;					
				}
				else if (oldValue > newAngle || 180 - oldValue > 360 - newAngle) crossover = true;
			}
			else
			{
				// With a reference, prefRef decides when either end equals refAngle: a pre-alarm
				// hand leaving the minute angle (prefRef false) moves counter-clockwise, while a
				// snooze-limit hand moves clockwise. Otherwise the direction depends on how far
				// each angle lies from the reference.
				if (oldValue == refAngle) crossover = !prefRef;
				else if (newAngle == refAngle) crossover = prefRef;
				else
				{
					float oldDelta = oldValue - refAngle;
					float newDelta = newAngle - refAngle;
					if (oldDelta < 0) oldDelta = 360 - oldDelta;
					if (newDelta < 0) newDelta = 360 - newDelta;
					
					if (oldValue < refAngle && newAngle < refAngle)
					{
						if (newDelta > oldDelta) crossover = true;
					}			
					else if (newDelta < oldDelta) crossover = true;
				}
			}
		
			if (crossover)
			{
				if (newAngle < oldValue)
				{
					float shift = oldValue - newAngle;
					oldValue = newAngle + shift * (1 - progress);
				}							
				else if (newAngle > oldValue)
				{
					// Counter-clockwise through 0: scale is the share of progress spent going down
					// to 0, after which the angle comes down from 360. Example: from 10 to 350,
					// gap 20 and scale 0.5 give 5 at progress 0.25 and 355 at 0.75.
					float gap = 360 - newAngle + oldValue; 
					float scale = oldValue / gap;
					if (progress < scale)
					{
						oldValue *= (1 - progress / scale);
					}
					else if (scale == 1) 
					{						
						// This is reached only once progress reaches a scale of 1, where the next
						// formula would divide by 1 - scale = 0.
						oldValue = newAngle;
					}
					else 
					{
						oldValue = newAngle + (1 - (progress - scale) / (1 - scale)) * (360 - newAngle);					
					}
				}					
			}
			else
			{
				if (newAngle > oldValue)
				{
					float shift = oldValue - newAngle;  
					oldValue = newAngle + shift * (1 - progress);
				}								
				else if (newAngle < oldValue)
				{
					// Clockwise through 360: scale is the share of progress spent climbing to 360,
					// after which the angle climbs from 0. Example: from 350 to 10, gap 20 and
					// scale 0.5 give 355 at progress 0.25 and 5 at 0.75.
					float gap = 360 - oldValue + newAngle; 
					float scale = (360 - oldValue) / gap;
					if (progress < scale)
					{
						oldValue = 360 + ((1 - (progress / scale)) * (oldValue - 360));
					}
					else if (scale == 1) 
					{						
						// As in the counter-clockwise case, this avoids dividing by 1 - scale when
						// scale is 1.
						oldValue = newAngle;
					}
					else
					{
						oldValue = newAngle - (1 - (progress - scale) / (1 - scale)) * newAngle; 
					}					
				}
			}
		}
		return oldValue;
	}
}
