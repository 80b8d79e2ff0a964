/*
 * Draws a panel half as tall as it is wide, with a large circle rising from its bottom edge, a
 * text label and nine chevrons around the circle's top. Each animate method sets state flags or
 * progress and starts an animator whose HolderFloatEvaluator writes its fraction into one of three
 * AnimatedValue holders and invalidates the view. onDraw combines the flags with those fractions
 * to choose the circle's radius and position, the text alpha, and each chevron's colour and size,
 * using the width and height stored by onMeasure.
 */
package com.solletor.alarmclock;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ixronix.alarmclocklib.ViewDisableBase;

public class ViewDisable extends ViewDisableBase {

    Context context;

    int width;
    int height;

    /**
     * Outline of one chevron as six points, in units of the chevron size and pointing toward
     * positive x before rotation; entries pair with yPoints by index.
     */
    float[] xPoints = {-0.65f, 0, 0.65f, 0, -0.65f, 0};
    float[] yPoints = {-0.95f, -0.95f, 0, 0.95f, 0.95f, 0};

    /**
     * Each holder starts at 1 and then holds the latest animator fraction, from 0 to 1: spinState
     * drives the colour sweep, pressState the press growth and fadeState the slide.
     */
    public AnimatedValue spinState = new AnimatedValue(this);
    public AnimatedValue pressState = new AnimatedValue(this);
    public AnimatedValue fadeState = new AnimatedValue(this);

    // The one animator that writes pressState; a new press or release cancels it first.
    ValueAnimator pressAnimator;

    /**
     * Compared with innerWidth in onDraw: 0 marks the leftmost chevron and innerWidth the
     * rightmost.
     */
    float progress = 0;

    /**
     * animatePress and animateRelease each set exactly one of these flags and resetProgress clears
     * both; with both cleared, onDraw uses the resting radius and chevron size.
     */
    boolean pressing = false;
    boolean releasing = false;

    /**
     * In onDraw these choose among four states: shown, hidden, sliding in (inside but not visible)
     * and sliding out (visible but not inside).
     */
    public boolean inside = true;
    public boolean visible = true;

    String text = "";
    Paint circlePaint = new Paint();
    Paint pathPaint = new Paint();
    Paint textPaint = new Paint();

    Typeface typeface;

    ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    int midColor;
    int darkColor;

    Path path = new Path();

    public ViewDisable(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (!isInEditMode())
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/robotolightitalic.ttf");

        initPaints();
    }

    @Override
    public boolean getIsIn() {
        return inside;
    }

    private void initPaints() {
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(context.getResources().getColor(R.color.greydark));
        if (!isInEditMode())
            textPaint.setTypeface(typeface);

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(context.getResources().getColor(R.color.greyverydark));

        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setAntiAlias(true);

        darkColor = context.getResources().getColor(R.color.greyverydarklight);
        midColor = context.getResources().getColor(R.color.greymed);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float innerWidth = width - getPaddingLeft() - getPaddingRight();
        float innerHeight = height - getPaddingTop() - getPaddingBottom();

        // The resting radius is 1.35 times the inner width and the pressed radius 1.45 times, so
        // only the circle's top arc falls inside the view.
        float localRadius = innerWidth * 1.35f;

        float maxHeightRadius = innerWidth * 1.45f;

        // pressState runs from 0 to 1 in both directions, so pressing blends from the resting
        // radius toward the pressed one and releasing blends back; with innerWidth 100 and
        // pressState 0.5, both give a radius of 140.
        if (pressing || releasing) {
            if (pressing && releasing) {
                localRadius = maxHeightRadius;
            } else if (pressing && !releasing) {
                localRadius+=(maxHeightRadius-localRadius) * pressState.value;
            } else {
                localRadius = maxHeightRadius + (localRadius - maxHeightRadius) * pressState.value;
            }
        }

        float localCenterX = innerWidth/2+getPaddingLeft();
        // When shown, the circle's top sits 0.18 of a radius above the inner bottom; when hidden,
        // it sits exactly on the inner bottom.
        float localCenterY = getPaddingTop() + innerHeight + localRadius - localRadius * 0.18f;
        float localCenterYVisible = getPaddingTop() + innerHeight + localRadius - localRadius * 0.18f;
        float localCenterYInvisible = getPaddingTop() + innerHeight + localRadius;
        int localAlpha;

        // Only the text fades; the circle and chevrons move with the centre but stay opaque. When
        // a slide-out finishes, it leaves the hidden position and zero alpha.
        if (inside && visible) {
            localCenterY = localCenterYVisible;
            localAlpha = 255;
        } else if (!inside && !visible) {
            localCenterY = localCenterYInvisible;
            localAlpha = 0;
        } else if (inside && !visible) {
            localCenterY = localCenterYInvisible + (localCenterYVisible - localCenterYInvisible) * fadeState.value;
            localAlpha = (int) (255 * fadeState.value);
        } else {
            localCenterY = localCenterYVisible + (localCenterYInvisible - localCenterYVisible) * fadeState.value;
            localAlpha = (int) (255 * (1-fadeState.value));
        }

        canvas.drawCircle(localCenterX, localCenterY, localRadius, circlePaint);

        // Labels longer than eight characters are drawn at two thirds of the normal size.
        if(text.length()>8) {
            textPaint.setTextSize(innerHeight * 0.2f);
        } else {
            textPaint.setTextSize(innerHeight * 0.3f);
        }
        textPaint.setAlpha(localAlpha);

        canvas.drawText(text, localCenterX, innerHeight * 0.425f, textPaint);

        float localWidth = localRadius * 0.06f;
        float localWidthMax = localRadius * 0.11f;

        // the enlarged chevron size grows while pressing and shrinks while releasing
        if (!pressing && !releasing) {
            localWidthMax = localWidth;
        } else if (pressing && !releasing) {
            localWidthMax = (localWidthMax - localWidth) * pressState.value + localWidth;
        } else if (!pressing && releasing) {
            localWidthMax += (localWidth - localWidthMax) * pressState.value;
        }

        // Progress as a fraction of the chevron span, compared below with each chevron's position
        // (angle + 24) / 48, which runs from 0 at the leftmost chevron to 1 at the rightmost.
        float filledHeightRatio = progress / innerWidth;

        float radius = localRadius * 0.92f;

        // Nine chevrons from -24 to 24 degrees in 6-degree steps; positive angles lie to the right
        // of straight up because screen y points down.
        for (float angle = (-1 * (float)48/(float)2);angle <= ((float)48/(float)2);angle+=(float)48/(float)8) {

            // At spinState 0 the colour base lies left of every chevron, so all are darkColor.
            // During a spin it sweeps from -24 to 36 degrees, and chevrons up to 20 degrees behind
            // it fade from midColor to dark: at 0.5 the base is 6, so the 6-degree chevron is full
            // midColor, 0 degrees gets 0.7 and -18 degrees gets none.
            float colorBase = -48 * 2;
            if (spinState.value > 0) {
                colorBase = -(float)48/(float)2 + spinState.value * (float) 48 * 1.25f;
            }
            float colorRatio;
            if (angle > colorBase) {
                colorRatio = 0;
            } else {
                colorRatio = 1f - (colorBase - angle) / 20;
            }
            if (colorRatio<0) {
                colorRatio = 0;
            }

            int color = (int) colorEvaluator.evaluate(colorRatio, darkColor, midColor);

            pathPaint.setColor(color);

            // chevrons near the current progress position are drawn larger
            float triangleSizeRatio = Math.max(0, 1 - Math.abs(filledHeightRatio - (angle + (float)48/(float)2) / (float)48) * 3);

            // The enlargement reaches 0 a third of the span away from progress: a fraction of 0.5
            // gives the 0-degree chevron full size and the 12-degree chevron a quarter of the
            // extra size.
            float lineWidth = localWidth + triangleSizeRatio * (localWidthMax - localWidth);

            path.reset();

            double triangleAngleRadians = Math.toRadians(angle);

            // rotate each chevron point around the circle centre by the chevron's angle
            for (int i=0;i<xPoints.length;i++) {
                float fixedXPoint = xPoints[i] * lineWidth;
                // Points are first placed around (0, -radius), the circle's top relative to its
                // centre, then turned in polar form and offset by the centre.
                float fixedYPoint = -radius + yPoints[i] * lineWidth;

                double rotatedPointDistance = Math.sqrt(fixedXPoint * fixedXPoint + fixedYPoint * fixedYPoint);
                double rotatedPointAngle = Math.atan2(fixedYPoint, fixedXPoint);
                float rotatedX = (float)(Math.cos(rotatedPointAngle + triangleAngleRadians) * rotatedPointDistance);
                float rotatedY = (float)(Math.sin(rotatedPointAngle + triangleAngleRadians) * rotatedPointDistance);
                if(i==0) {
                    path.moveTo(localCenterX + rotatedX,rotatedY+ localCenterY);
                } else {
                    path.lineTo(localCenterX+rotatedX, rotatedY+localCenterY);
                }
            }

            canvas.drawPath(path, pathPaint);

        }

    }

    @Override
    public void setText(String text) {
        // Does not invalidate, so the new label appears on the next redraw.
        this.text = text;
    }

    @Override
    public void animateSpin(long duration) {
        // Creates a new animator on each call; only its end, not a cancel, resets spinState to 0
        // through the listener.
        ValueAnimator animator = ValueAnimator.ofObject(new HolderFloatEvaluator(this, spinState),0,1);
        animator.setDuration(duration);
        animator.addListener(new ViewDisableAnimatorListener(this));
        animator.start();
    }

    @Override
    public void animatePress(int progress, long duration) {
        this.releasing = false;
        this.pressing = true;
        this.progress = progress;
        if (pressAnimator != null) pressAnimator.cancel();
        pressAnimator = ValueAnimator.ofObject(new HolderFloatEvaluator(this, pressState),0,1);
        pressAnimator.setDuration(duration);
        pressAnimator.start();
    }

    @Override
    public void animateRelease(int progress, long duration) {
        this.releasing = true;
        this.pressing = false;
        this.progress = progress;
        if (pressAnimator != null) pressAnimator.cancel();
        pressAnimator = ValueAnimator.ofObject(new HolderFloatEvaluator(this, pressState),0,1);
        pressAnimator.setDuration(duration);
        pressAnimator.start();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    @Override
    public void resetProgress() {
        // Clearing both flags returns onDraw at once to the resting radius and chevron size,
        // whatever pressState holds.
        this.progress = 0;
        this.pressing = false;
        this.releasing = false;
        this.invalidate();
    }

    @Override
    public void animateIn(long duration) {
        // A zero duration shows the view at once; otherwise the sliding-in state lets fadeState
        // carry the view from hidden to shown.
        if (duration == 0) {
            visible = true;
            inside = true;
            invalidate();
        } else {
            visible = false;
            inside = true;
            ValueAnimator animator = ValueAnimator.ofObject(new HolderFloatEvaluator(this, fadeState),0,1);
            animator.setDuration(duration);
            animator.start();
        }
    }

    @Override
    public void animateOut(long duration) {

        // Always animated, even with a zero duration; afterwards the sliding-out state remains and
        // is drawn as hidden at fadeState 1.
        visible = true;
        inside = false;
        ValueAnimator animator = ValueAnimator.ofObject(new HolderFloatEvaluator(this, fadeState),0,1);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = width/2;

        setMeasuredDimension(width, height);
    }
}
