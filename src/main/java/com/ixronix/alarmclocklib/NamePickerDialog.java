/*
 * A dialog for typing a name for an alarm or a group, offering suggestions from
 * AppContext.getRecentStrings for that kind. onCreate sets the title, adds a 10-character limit
 * for groups, then fills and focuses the input. There is no confirm button. The name is reported
 * from onStop, so closing by the keyboard action, back or an outside tap hands the trimmed text to
 * the listener.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

// dialog used to name alarms and groups
public class NamePickerDialog extends Dialog {
	Activity activity;
	String initialName;
	NamePickerKind kind;
	NameSelectionListener listener;
	AutoCompleteTextView nameInput;
	FrameLayout container;
	TextView titleView;
	TextView hintView;
	LinearLayout contentLayout;
	InputMethodManager inputMethodManager;

	public NamePickerDialog(Activity activity, String initialName, NamePickerKind kind, NameSelectionListener listener) {
		super(activity);
		this.activity = activity;
		this.initialName = initialName;
		this.kind = kind;
		this.listener = listener;
		// Requested in the constructor, ahead of the content set in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside taps close the dialog too, and still report the name through onStop.
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResIds.namePickerLayout);
		// get view objects
		nameInput = (AutoCompleteTextView) findViewById(ResIds.namePickerInput);
		container = (FrameLayout) findViewById(ResIds.namePickerContainer);
		titleView = (TextView) findViewById(ResIds.namePickerTitle);
		hintView = (TextView) findViewById(ResIds.namePickerHint);
		contentLayout = (LinearLayout) findViewById(ResIds.namePickerContent);
		// set the title
		if (kind == NamePickerKind.groups) {
			titleView.setText(activity.getString(StringResources2.name_picker_group));
			hintView.setVisibility(View.GONE);
			// The filter is set before setText, so an initial group name longer than 10 characters
			// is cut as well.
			nameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		} else {
			titleView.setText(activity.getString(StringResources2.name_picker_alarm));
			hintView.setVisibility(View.GONE);
		}
		// initial name
		nameInput.setText(initialName);
		// Suggestions appear after the first typed character.
		nameInput.setThreshold(1);
		nameInput.requestFocus();
		nameInput.setOnEditorActionListener(new NameEditorActionListener(this));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, AppContext.getRecentStrings(kind));
		nameInput.setAdapter(adapter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// nameInput is null if the dialog stops before onCreate ran; trimming makes
		// whitespace-only input report an empty string.
		if (listener != null && nameInput != null) {
			listener.onNameSelected(nameInput.getText().toString().trim());
		}
	}
}
