/*
 * Builds the rows of a picker list of actions and carries out the action a row stands for. Row 0
 * is always a hint row. Every other list entry is an Integer index into the array from
 * ResIds.appConfig.getIcons, which supplies the title, summary, description, kind, feature and
 * activity of each row. A TouchFeedbackListener on each row's icon calls performAction on a tap.
 * performAction opens a screen, or starts a purchase whose PurchaseResultListener redraws the list
 * when it completes.
 */
package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class ActionAdapter extends ArrayAdapter<Object> {
	/**
	 * Backing list as handed to ArrayAdapter; element 0 stands for the hint row and later elements
	 * are Integer indexes into the getIcons array.
	 */
	List items;
	Fragment fragment;

	Typeface lightFont;
	Typeface italicFont;
	Typeface lightItalicFont;
	/**
	 * Shared by every TouchFeedbackListener: when set, the next non-down event on any icon fades
	 * that icon back; a down event or a fade clears it.
	 */
	public static boolean touchCancelled = false;

	public ActionAdapter(final Fragment fragment, final List objects) {
		// The three fonts are loaded from app assets once per adapter, not once per row.
		super(fragment.getActivity(), ResIds.pickerAdapterLayout, objects);
		this.items = objects;
		this.fragment = fragment;
		lightItalicFont = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/robotolightitalic.ttf");
		italicFont = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/robotoitalic.ttf");
		lightFont = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/robotolight.ttf");
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View rowView;

		final LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Position 0 gets the hint layout and no touch handling, so only positions 1 and up ever
		// reach performAction.
		if (position == 0) {

			rowView = inflater.inflate(ResIds.pickerHintLayout, parent, false);

		} else {

			// The list element, not the position, picks the getIcons entry; list [x, 3, 0] maps
			// position 1 to entry 3 and position 2 to entry 0.
			final int realPosition = (Integer) items.get(position);
			rowView = inflater
					.inflate(ResIds.pickerItemLayout, parent, false);
			rowView.setTag(realPosition);

			final TextView titleText = (TextView) rowView
					.findViewById(ResIds.pickerTitleField);
			final TextView summaryText = (TextView) rowView
					.findViewById(ResIds.pickerSummaryField);
			final TextView descriptionText = (TextView) rowView
					.findViewById(ResIds.pickerDescriptionField);
			final ImageView imageView = (ImageView) rowView.findViewById(ResIds.pickerIcon);

			titleText.setText(ResIds.appConfig
							.getIcons(fragment.getActivity())[realPosition].title);
			summaryText.setText(ResIds.appConfig
							.getIcons(fragment.getActivity())[realPosition].summary);

			// Tones entries hide their description once Product.everything is enabled, and keep
			// an italic title either way.
			if (ResIds.appConfig.getIcons(fragment.getActivity())[realPosition].kind
					.equals(PurchaseManager.tonesCacheName)) {
				if (AppContext.alarmNotifier
						.isEnabled(Product.everything, true)) {
					descriptionText.setVisibility(View.GONE);
				} else {

					descriptionText
							.setText(ResIds.appConfig
									.getIcons(fragment.getActivity())[realPosition].description);
				}
				titleText.setTypeface(italicFont);
			} else {
				// Other entries show the italic title without a description once their feature is
				// enabled. Otherwise the description is used as a format string filled with the
				// feature's price, for example "Unlock for %s" with the price "1.99".
				if (AppContext.alarmNotifier
						.isEnabled(
								ResIds.appConfig
										.getIcons(fragment.getActivity())[realPosition].feature, true)) {
					descriptionText.setVisibility(View.GONE);
					titleText.setTypeface(italicFont);
				} else {

					String desc = String
							.format(ResIds.appConfig
											.getIcons(fragment.getActivity())[realPosition].description,
									AppContext.alarmNotifier
											.getPrice(ResIds.appConfig
													.getIcons(fragment.getActivity())[realPosition].feature));
					descriptionText.setText(desc);
					titleText.setTypeface(lightItalicFont);
				}

			}
			descriptionText.setTypeface(lightFont);

			summaryText.setTypeface(lightFont);

			// Each row gets its own listener holding the entry index, so a tap acts on that entry
			// even though the row's views are inflated anew.
			imageView.setOnTouchListener(new TouchFeedbackListener(this,
					imageView, realPosition));
		}

		return rowView;

	}

	/**
	 * The argument is already a getIcons index, not a list position. Tones entries always open the
	 * audio picker. An enabled feature opens its activity, and nothing happens if the entry has no
	 * activity. A feature that is not enabled starts a purchase whose callback updates the list.
	 */
	void performAction(int pos) {
		int realPosition = pos;
		if (ResIds.appConfig
						.getIcons(fragment.getActivity())[realPosition].kind
				.equals(PurchaseManager.tonesCacheName)) {
			Intent intent = new Intent(fragment.getActivity(),
					ActivityPickerAudio.class);
			fragment.getActivity().startActivity(intent);
		} else if (AppContext.alarmNotifier
				.isEnabled(
						ResIds.appConfig.getIcons(fragment.getActivity())[realPosition].feature,
						true)) {
			Intent intent;

			if (ResIds.appConfig.getIcons(fragment.getActivity())[realPosition].activity != null) {
				intent = new Intent(fragment.getActivity(),
						ResIds.appConfig.getIcons(fragment.getActivity())[realPosition].activity);
				fragment.getActivity().startActivity(intent);
			}

		} else {
			AppContext.alarmNotifier
					.purchase(fragment.getActivity(), ResIds.appConfig
									.getIcons(fragment.getActivity())[realPosition].feature, new PurchaseResultListener(
							this, realPosition));
		}
	}

}
