/*
 * Shows a full-screen popup built from a HelpFragment: a title, an icon and up to three buttons,
 * each hidden when its text or icon id is unset. The entrance animation is left to
 * DialogPreDrawListener, which needs the background's measured size. The exit, from Back or any
 * button, fades the background and grows and fades the panel, with PopupDismissAnimatorListener on
 * the panel animation.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// Animated custom dialog popup
public class DialogPopup extends Dialog
{
    Activity activity;
    HelpFragment data;
    Typeface typeface;

    View background;
    TextView titleView;
    ImageView iconView;
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    FrameLayout panel;

    public DialogPopup(Activity activity, HelpFragment data)
    {
	super(activity, LayoutIds.popupDialogStyle);

	this.activity = activity;
	this.data = data;

	// Loaded once per dialog and used for the title and every shown button.
	typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/mvboli.ttf");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	// Requested before setContentView, as Android only accepts window features before content is
	// added.
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	// Touches outside do not cancel the dialog, so it closes only through Back or the handlers
	// that call animateOut.
	this.setCanceledOnTouchOutside(false);
	// A transparent window background lets the layout's own background view and its fade show
	// through.
	getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	setContentView(LayoutIds.popupDialogLayout);

	background = this.findViewById(LayoutIds.popupBackground);
	titleView = (TextView)this.findViewById(LayoutIds.popupTitle);
	iconView = (ImageView)this.findViewById(LayoutIds.popupIcon);
	firstButton = (Button)this.findViewById(LayoutIds.popupFirstButton);
	secondButton = (Button)this.findViewById(LayoutIds.popupSecondButton);
	thirdButton = (Button)this.findViewById(LayoutIds.popupThirdButton);
	panel = (FrameLayout)this.findViewById(LayoutIds.popupPanel);

	titleView.setTypeface(typeface);
	if (data.title == null)
	    titleView.setVisibility(View.GONE);
	else
	    titleView.setText(data.title);

	if (data.firstButtonText == null)
	    firstButton.setVisibility(View.GONE);
	else
	{
	    firstButton.setTypeface(typeface);
	    firstButton.setText(data.firstButtonText);
	    firstButton.setOnClickListener(new FirstButtonClickListener(this));
	}
	if (data.secondButtonText == null)
	    secondButton.setVisibility(View.GONE);
	else
	{
	    secondButton.setTypeface(typeface);
	    secondButton.setText(data.secondButtonText);
	    secondButton.setOnClickListener(new SecondButtonClickListener(this));
	}
	if (data.thirdButtonText == null)
	    thirdButton.setVisibility(View.GONE);
	else
	{
	    thirdButton.setTypeface(typeface);
	    thirdButton.setText(data.thirdButtonText);
	    thirdButton.setOnClickListener(new ThirdButtonClickListener(this));
	}
	// 0 is never a valid resource id, so it stands for no icon.
	if (data.iconResId == 0)
	    iconView.setVisibility(View.GONE);
	else
	    iconView.setImageResource(data.iconResId);

	// Width and height are zero until layout, so the entrance waits for the first pre-draw pass.
	background.getViewTreeObserver().addOnPreDrawListener(new DialogPreDrawListener(this));
    }

    @Override
    public void onBackPressed()
    {
	// Back runs the exit animation instead of the base class's immediate cancel.
	animateOut();
    }

    final void animateOut()
    {
	background.animate().alpha(0f).setDuration(300).start();
	// Both animations last 300 ms; the panel grows to 3x while fading, mirroring an entrance that
	// starts from 3x.
	panel.animate().scaleX(3f).scaleY(3f).alpha(0f).setDuration(300).setInterpolator(new AccelerateInterpolator()).setListener(new PopupDismissAnimatorListener(this)).start();
    }
}
