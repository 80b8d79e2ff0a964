/*
 * Builds the ringing screen once in the constructor, then onResume rereads which alarm rings and
 * in what mode, and restarts the ticking tasks on a fresh Handler and, when allowed, the flip
 * sensor. Touch, flip and challenge listeners call back into snoozeAlarm and disableAlarm.
 * snoozeAlarm ends by running onResume again, while disableAlarm sets mode to none, keeps only the
 * clock tick and reveals the ad. The static snoozeLimitTime is shared with FlipSnoozeListener, and
 * mode decides whether Back may leave. snoozeAlarm and doChallenge rely on the alarm and alarmId
 * that onResume has set.
 */
package com.ixronix.alarmclocklib;

import java.util.ArrayList;
import java.util.Calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Runs the ringing screen of ActivityAlarmAlarm: shows the ringing alarm on the snooze dial,
 * snoozes it by a tap or a flip, dismisses it by a swipe (after a challenge when the alarm asks
 * for one), then opens the chosen app and shows an ad. The sound itself is driven by ActiveAlarm.
 */
class ActivityAlarmHelper {

	/** Snooze limit of the ringing alarm in ms; 0 when it may not be snoozed */
	static long snoozeLimitTime = 0;
	/** x where the current swipe started; -1 for none */
	static int swipeStartX = -1;

	final Activity activity;
	AlarmMode mode = AlarmMode.none;
	Alarm alarm = null;
	int alarmId = -1;
	int currentMinute;
	/**
	 * Snooze knob angle in degrees, six per minute; computeSnoozeTime turns it back into a minute,
	 * so 150 means minute 25.
	 */
	int snoozeHandAngle;
	/**
	 * Minute of snoozeLimitTime, given to the dial as the second value in onResume.
	 */
	int snoozeMinute;
	ViewSnoozeBase snoozeClock;
	ViewDisableBase disableClock;
	View clockFrame;
	// null while paused, which ends the PollingTask loop
	Handler handler = null;
	Runnable refreshRunnable;
	AdView adView;
	/**
	 * Starts at doNotShow; loadAd(false) moves it to admobLoaded unless the user is ad-free, and
	 * showAd then moves it to admobShown.
	 */
	AdState adState = AdState.doNotShow;
	ShakeFlipSensor sensor = null;

	ActivityAlarmHelper(Activity activity) {
		this.activity = activity;
		// show when locked, dismiss keyguard and turn the screen on
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		activity.setContentView(R.layout.alarm);
		snoozeClock = (ViewSnoozeBase) activity.findViewById(R.id.alarm_snooze);
		disableClock = (ViewDisableBase) activity.findViewById(R.id.alarm_disable);
		// the clock area collapses to make room for the ad once the alarm is dismissed
		clockFrame = activity.findViewById(R.id.layoutAlarmFrame);
		adView = (AdView) activity.findViewById(R.id.alarm_ad_banner);
		activity.findViewById(R.id.alarm_ad).setVisibility(View.GONE);

		snoozeClock.setOnTouchListener(new SnoozeDialTouchListener(this));
		disableClock.setOnTouchListener(new SwipeTouchListener(this));
		disableClock.setText(activity.getString(StringResources2.alarm_disable));
		adView.setAdListener(new AdLoadListener(this));
		refreshRunnable = new ClockUpdateTask(this);
		// The banner is requested as soon as the screen is built, so it loads while the alarm
		// rings; it stays hidden until showAd.
		loadAd(false);
	}

	/** Reads the ringing alarm and starts the clock, the dismiss hint and the flip sensor; safe to call again */
	void onResume() {
		// One timestamp serves the alarm lookup, its state and the ringing start, so all three
		// agree.
		long now = System.currentTimeMillis();
		AlarmMode previousMode = mode;

		// Clearing the old handler first keeps a repeated call, as from snoozeAlarm, from leaving
		// two tick loops queued.
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = new Handler();
		if (sensor != null)
			sensor.stopListening();
		sensor = null;

		// ActiveAlarm's index wins; only when it is -1 does the scheduler search for an alarm
		// ringing now, and -1 from both means no alarm.
		alarmId = ActiveAlarm.ringingIndex;
		if (alarmId == -1)
			alarmId = AppContext.scheduler.findRingingAlarm(now);

		if (alarmId == -1) {
			alarm = null;
			mode = AlarmMode.none;
		} else {
			alarm = AppContext.scheduler.alarms[alarmId];
			AlarmState state = alarm.getAlarmState(now);
			mode = state.status;
			// Static so FlipSnoozeListener can compare it with the current time.
			snoozeLimitTime = alarm.getSnoozeTimeIfEnabled(state.nextAlarmTime);

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(snoozeLimitTime);
			snoozeMinute = cal.get(Calendar.MINUTE);

			// the give-up time of the ringing counts from here
			if (mode == AlarmMode.alarm && alarm.getRingingStartedTime() == 0)
				alarm.setRingingStartedTime(now);

			((TextView) activity.findViewById(R.id.alarm_name)).setText(AppContext.store.alarmSettings[alarmId].getValue(AlarmSettingKey.name.ordinal()));

			// time of the main alarm for the "rings at" label
			cal.setTimeInMillis(state.nextAlarmTime);
			// In 12-hour format Calendar.HOUR gives 0 to 11, so 13:30 is passed as 1 and 30.
			snoozeClock.setHandAngle(cal.get(AppContext.is24HourFormat(activity) ? Calendar.HOUR_OF_DAY : Calendar.HOUR), cal.get(Calendar.MINUTE), true);

			if (mode == AlarmMode.snooze) {
				cal.setTimeInMillis(alarm.getSnoozeExpireTime());
				// Six degrees per minute: a snooze ending at minute 25 puts the knob at 150.
				snoozeHandAngle = cal.get(Calendar.MINUTE) * 6;
				snoozeClock.setValue(cal.get(Calendar.MINUTE), snoozeMinute, true);
			}

			// The sensor exists only while the alarm or pre-alarm rings and the alarm enables flip
			// snooze, so a snoozed alarm cannot be flipped again.
			if ((mode == AlarmMode.alarm || mode == AlarmMode.preAlarm) && alarm.isSnoozeFlip())
				sensor = new ShakeFlipSensor(activity, new FlipSnoozeListener(this), false);
		}

		snoozeClock.setAlarmData(previousMode, mode, alarm != null && alarm.isSnoozeFlip(),
				alarm != null && alarm.isSnoozeAllowChangeDuring(), AppContext.is24HourFormat(activity), 500);

		// The clock tick runs even with no alarm; the refresh and polling tasks run only while one
		// is active.
		handler.post(refreshRunnable);
		if (mode != AlarmMode.none) {
			// a screen kept from an earlier dismissal rings again without its ad
			activity.findViewById(R.id.alarm_ad).setVisibility(View.GONE);
			handler.post(new DelayedRefreshRunnable(this));
			handler.post(new PollingTask(this));
		} else if (disableClock.getIsIn()) {
			// With no alarm, a dismiss hint still showing is taken away at once.
			disableClock.animateOut(0);
		}

		// A banner that is only loaded stays paused here; it resumes only after showAd has shown
		// it.
		if (adState == AdState.admobShown)
			adView.resume();
	}

	void onPause() {
		// callbacks go before the handler, so no tick is left to run without it
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = null;
		if (sensor != null)
			sensor.stopListening();
		sensor = null;
		adView.pause();
	}

	void onDestroy() {
		adView.destroy();
	}

	/** @return true when Back may leave the screen, that is when the alarm no longer rings */
	boolean canLeave() {
		// A snoozed alarm and no alarm both let Back leave.
		return mode != AlarmMode.alarm && mode != AlarmMode.preAlarm;
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to billing, whatever its requestCode.
		AppContext.alarmNotifier.billing.handleActivityResult(requestCode, resultCode, data);
	}

	/** Snoozes a ringing alarm, or silences a pre-alarm until the alarm time */
	void snoozeAlarm() {
		long now = System.currentTimeMillis();

		// A pre-alarm is silenced without a snooze time; a ringing alarm is snoozed until the time
		// that calcSnoozeTime gives for now and the next alarm time.
		if (mode == AlarmMode.preAlarm)
			alarm.snoozePreAlarm();
		else
			alarm.snoozeAlarm(alarm.calcSnoozeTime(now, alarm.getAlarmState(now).nextAlarmTime));

		// ActiveAlarm switches the sound to the snooze state, then the screen follows
		AppContext.scheduler.startRingingAlarm(false);
		// Rereads the alarm, now in snooze mode, and restarts the tasks and the dial.
		onResume();
	}

	/** Dismisses the alarm, stops its sound, then opens the chosen app and shows an ad */
	void disableAlarm() {
		AlarmMode previousMode = mode;

		// mode becomes none even when nothing rang, so a second call skips the disable, the
		// counter, the app launch and the ad.
		if (alarm != null && mode != AlarmMode.none) {
			alarm.disable(alarm.getAlarmState(System.currentTimeMillis()));
			AppContext.stats.incrementCounter(CounterKey.alarmDisabledCount);
		}
		mode = AlarmMode.none;
		AppContext.scheduler.startRingingAlarm(false);
		AppContext.releaseWakeLock();
		AppContext.releaseScreenWakeLock();

		if (sensor != null)
			sensor.stopListening();
		sensor = null;
		// only the clock keeps ticking
		if (handler != null) {
			// While paused the handler is null and nothing is reposted; onResume posts the tick
			// again later.
			handler.removeCallbacksAndMessages(null);
			handler.post(refreshRunnable);
		}

		disableClock.animateOut(500);
		snoozeClock.setAlarmData(previousMode, mode, false, false, AppContext.is24HourFormat(activity), 500);

		if (previousMode != AlarmMode.none) {
			String myApp = AppContext.store.generalSettings.getValue(GeneralSettingKey.myAppPackageName.ordinal());
			// NOT_SET_VALUE means no app is chosen; a package with no launch intent, such as one
			// not installed, gives a toast instead.
			if (!myApp.equals(AlarmPreferences.NOT_SET_VALUE)) {
				Intent intent = activity.getPackageManager().getLaunchIntentForPackage(myApp);
				if (intent != null)
					activity.startActivity(intent);
				else
					AppContext.showToast(activity, activity.getString(StringResources2.my_app_invalid), true, false);
			}
			showAd();
		}
	}

	/** Shows the alarm's challenge with the sound ducked; solving it dismisses the alarm */
	void doChallenge() {
		// The sound is ducked before the dialog opens; the tag string names the caller to the
		// service.
		ServiceAudio service = AppContext.scheduler.getServiceFor("ActivityAlarmHelper.doChallenge");
		if (service != null)
			service.setDucked(true, "ActivityAlarmHelper.doChallenge");

		// Each stored index is used directly as an enum ordinal, so an index beyond the enum
		// throws ArrayIndexOutOfBoundsException.
		ChallengeType type = ChallengeType.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeType.ordinal())];
		ChallengeLength length = ChallengeLength.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeLength.ordinal())];
		ChallengeDifficulty difficulty = ChallengeDifficulty.values()[AppContext.store.alarmSettings[alarmId].getIndex(AlarmSettingKey.challengeDiff.ordinal())];
		// equation opens MultiplicationChallenge and memory opens SequenceChallengeDialog; a type
		// without a case opens no dialog.
		switch (type) {
			case addition:
				new AdditionChallenge(activity, new ChallengeResultHandler(this), length, difficulty).show();
				break;
			case equation:
				new MultiplicationChallenge(activity, new ChallengeResultHandler(this), length, difficulty).show();
				break;
			case memory:
				new SequenceChallengeDialog(activity, new ChallengeResultHandler(this), length, difficulty).show();
				break;
		}
	}

	/**
	 * @return the next time at the minute the snooze knob points to, no later than the snooze
	 *         limit
	 */
	long computeSnoozeTime() {
		Calendar cal = Calendar.getInstance();
		// Converts degrees to minutes with rounding and wraps by % 60: 90 gives 15, and 357 gives
		// 59.5, which rounds to 60 and wraps to 0.
		int minute = Math.round(60 * snoozeHandAngle / 360f) % 60;

		// A minute not after the current one moves to the next hour: at 7:20, knob minute 15 gives
		// 8:15, 20 gives 8:20 and 40 gives 7:40.
		if (minute <= cal.get(Calendar.MINUTE))
			cal.add(Calendar.HOUR_OF_DAY, 1);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		// Capped at the snooze limit, so with a limit of 8:00 the 8:15 above becomes 8:00.
		return Math.min(cal.getTimeInMillis(), snoozeLimitTime);
	}

	/**
	 * Requests an AdMob banner, held paused until it is shown, or with houseAd set, fills in a
	 * house ad in its place.
	 */
	void loadAd(boolean houseAd) {
		if (houseAd) {
			// House ads are the tool entries that have adText; one is picked with equal odds,
			// since Math.random() * size floors to 0 through size-1.
			ArrayList<AdEntry> ads = new ArrayList<AdEntry>();
			for (AdEntry entry : AppContext.toolEntries)
				if (entry.adText != null)
					ads.add(entry);
			if (ads.size() > 0) {
				AdEntry entry = ads.get((int) (Math.random() * ads.size()));
				((TextView) activity.findViewById(R.id.alarm_house_ad_title)).setText(entry.title);
				((TextView) activity.findViewById(R.id.alarm_house_ad_description)).setText(entry.adText);
				// adBackColor is a colour resource id, resolved here to a colour.
				activity.findViewById(R.id.alarm_house_ad_back).setBackgroundColor(activity.getResources().getColor(entry.adBackColor));
				activity.findViewById(R.id.alarm_house_ad).setOnClickListener(new ItemClickListener(this, entry));
			}
		} else if (!AppContext.alarmNotifier.isEnabled(Product.adFree, true)) {
			// Ad-free users get no request, and adState stays as it was.
			adState = AdState.admobLoaded;
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	/** Shows the AdMob banner if one is loaded, else the house ad, unless the user is ad-free */
	void showAd() {
		if (AppContext.alarmNotifier.isEnabled(Product.adFree, true))
			return;

		// Any state other than doNotShow shows the AdMob banner; otherwise the house ad shows in
		// its place.
		boolean admob = adState != AdState.doNotShow;
		if (admob) {
			adState = AdState.admobShown;
			adView.resume();
		}
		adView.setVisibility(admob ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.alarm_house_ad).setVisibility(admob ? View.GONE : View.VISIBLE);
		// Only the first reveal counts in the stats and registers PreDrawStarter on clockFrame's
		// tree observer; later calls just swap the banner and the house ad.
		if (activity.findViewById(R.id.alarm_ad).getVisibility() != View.VISIBLE) {
			activity.findViewById(R.id.alarm_ad).setVisibility(View.VISIBLE);
			clockFrame.getViewTreeObserver().addOnPreDrawListener(new PreDrawStarter(this));
			AppContext.stats.incrementCounter(CounterKey.alarmDisabledAdShownCount);
			AppContext.stats.markTime(CounterKey.alarmDisabledAdShownTime);
		}
	}

	/** After a purchase from the house ad, the ads go once the user is ad-free */
	void onPurchaseCompleted() {
		// Buying another product leaves the ads in place.
		if (AppContext.alarmNotifier.isEnabled(Product.adFree, true))
			activity.findViewById(R.id.alarm_ad).setVisibility(View.GONE);
	}
}
