/*
 * Draws a dialog background as a rounded rectangle with 10dp corners, filled with a vertical
 * gradient from white to greylighthilight. onMeasure takes the full spec sizes and rebuilds the
 * gradient shader for the new height. onDraw then fills those bounds, so drawing depends on a
 * measure pass having run first.
 */
package com.solletor.alarmclock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ixronix.alarmclocklib.AppContext;

public class ViewDialogBack extends View {

    Paint fillPaint = new Paint();

    RectF bounds = new RectF();

    int width;
    int height;

    Context context;

    public ViewDialogBack(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.set(0, 0, width, height);
        canvas.drawRoundRect(bounds, AppContext.dpToPx(context, 10), AppContext.dpToPx(context, 10), fillPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // MeasureSpec.getSize ignores the mode, so under an AT_MOST spec the view takes the whole
        // size the parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // A new shader is built on each measure pass because the gradient ends at the measured
        // height; a shader kept from an earlier height would leave the colour stops in the wrong
        // place.
        fillPaint.setShader(new LinearGradient(0, 0, 0, height, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.greylighthilight), Shader.TileMode.CLAMP));

        setMeasuredDimension(width, height);
    }


}
