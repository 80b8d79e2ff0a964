/*
 * Runs the countdown-timer screen, where the user sets an hours, minutes and seconds duration on a
 * circular dial, starts or resets the timer, and steps through three saved presets. The duration
 * lives in the duration array: onCreate restores it and onPause saves it, and presets take
 * preference keys 0 to 8 as three triples. Starting the timer stores an end time in the timer
 * alarm's settings and switches it on. isTimerOn reads those settings back, so every display
 * choice depends on the shared scheduler and store. refreshButtons moves the buttons and dial
 * between the running and stopped states, and updateDisplay draws either the time left or the set
 * duration as dial angles, a label and an ends-at time.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ActivityTimer extends Activity
{
  /**
   * Three presets of three values each fill preference keys 0 to 8: preset i sits at i *
   * VALUES_PER_PRESET plus INDEX_HOUR, INDEX_MINUTE or INDEX_SECOND, so the seconds of preset 2
   * are key 8.
   */
  static final int PRESET_COUNT = 3;
  static final int VALUES_PER_PRESET = 3;
  static final String UNIT_HOUR = "HOUR";
  static final String UNIT_MINUTE = "MINUTE";
  static final String UNIT_SECOND = "SECOND";
  static final int INDEX_HOUR = 0;
  static final int INDEX_MINUTE = 1;
  static final int INDEX_SECOND = 2;
  ViewCircleBase circleView;
  TextView endsAtText;
  ImageView nextButton;
  ImageView startStopButton;
  ImageView previousButton;
  ClockState dialState;
  DisplayPart lastTouchPoint;
  Handler tickHandler;
  Handler refreshHandler;
  SharedPreferences prefs;
  SharedPreferences.Editor prefsEditor;
  ToolTimerSettings prefsStore;
  /**
   * Both integer divisions are exact: 15 degrees per hour, so 24 hours make a full turn, and 6
   * degrees per minute or second, so 60 make a full turn.
   */
  final float degreesPerHour = 360 / 24;
  final float degreesPerMinute = 360 / 60;
  /**
   * The duration the user has set, indexed by INDEX_HOUR, INDEX_MINUTE and INDEX_SECOND; the
   * stopped display shows it and startTimer counts down from it.
   */
  int[] duration = new int[3];

  final int timerIndex = AlarmType.timer.ordinal();
  boolean dragging = false;

  // --------------------------------
  // Test if the timer is running
  // --------------------------------
  boolean isTimerOn()
  {
    Alarm timerAlarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
    SettingsStore ct = AppContext.store.alarmSettings[timerAlarm.getAlarmNumber()];

    // Both conditions must hold: the stored on/off setting is on, and getNextAlarmTime, given the
    // time atLeastDisabledTime returns for now, yields something other than -1.
    return ct.getIndex(AlarmSettingKey.onOff.ordinal()) == OnOffState.on.ordinal() && (timerAlarm.getNextAlarmTime(timerAlarm.atLeastDisabledTime(System.currentTimeMillis()), true, false) > -1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The editor is shared with ToolTimerSettings, and every key read or written below goes
    // through prefsStore.
    prefs = getSharedPreferences("ToolTimerFile", 0);
    prefsEditor = prefs.edit();
    prefsStore = new ToolTimerSettings(this, prefs, prefsEditor);

    // Keys 9-11 hold the last used duration
    duration[INDEX_HOUR] = prefsStore.getInt(9);
    duration[INDEX_MINUTE] = prefsStore.getInt(10);
    duration[INDEX_SECOND] = prefsStore.getInt(11);

    setContentView(LayoutIds.timerLayout);
    circleView = (ViewCircleBase) findViewById(LayoutIds.circleView);

    // Set up the dial
    dialState = new ClockState();
    // The dial starts enabled; refreshButtons at the end of onCreate disables it again if the
    // timer is already running.
    dialState.enabled = true;
    dialState.visible = true;

    // Restore the last focused ring
    HmsPart lastDisplayedPart = HmsPart.values()[prefsStore.getIndex(ToolTimerSettings.CURR_HMS_INDEX)];
    // The stored index picks which ring the dial edits first; onPause writes it back from
    // dialState.kind.
    switch (lastDisplayedPart) {
      case hour:
        dialState.kind = PickerMode.timerHour;
        break;
      case minute:
        dialState.kind = PickerMode.timerMinute;
        break;
      case second:
        dialState.kind = PickerMode.timerSecond;
        break;
    }

    endsAtText = (TextView) findViewById(LayoutIds.endsAtText);
    nextButton = (ImageView) findViewById(LayoutIds.nextButton);
    startStopButton = (ImageView) findViewById(LayoutIds.startStopButton);
    previousButton = (ImageView) findViewById(LayoutIds.previousButton);

    // The listener is attached only after all views are found, and refreshButtons runs last
    // because it uses the buttons, the dial and the ends-at text.
    circleView.setOnTouchListener(new TimerDialTouchListener(this));

    // Set up the buttons and the display
    refreshButtons(true);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    refreshButtons(true);
    // The handler is created once and reused across resumes; clearing its queue first keeps
    // repeated resumes from queuing tickRunnable twice, and post runs it as soon as the looper is
    // free.
    if (refreshHandler == null)
      refreshHandler = new Handler();

    refreshHandler.removeCallbacksAndMessages(null);
    refreshHandler.post(tickRunnable);
  }

  // --------------------------------
  // Set up button colors
  // --------------------------------
  void refreshButtons(boolean forceRefresh)
  {
    // Running state: reset replaces start, the two side buttons lose their listeners and dim to
    // 30% opacity, and the dial stops taking edits. A tick is scheduled, which itself redraws once
    // with updateDisplay(true, true).
    if (isTimerOn())
    {
      startStopButton.setImageResource(LayoutIds.resetIcon);
      startStopButton.setOnClickListener(new TimerResetClickListener(this));
      previousButton.setOnClickListener(null);
      previousButton.setAlpha(0.3f);
      nextButton.setOnClickListener(null);
      nextButton.setAlpha(0.3f);
      scheduleTick();
      dialState.enabled = false;
      if (forceRefresh)
        updateDisplay(false, false);
    }
    else
    {
      // Stopped state: any pending tick is cancelled so the display stops counting down, and the
      // dial and both side buttons become usable again at full opacity.
      startStopButton.setImageResource(LayoutIds.startIcon);
      startStopButton.setOnClickListener(new TimerStartClickListener(this));
      cancelTick();
      dialState.enabled = true;
      if (forceRefresh)
        updateDisplay(false, false);
      previousButton.setOnClickListener(new TimerPlayClickListener(this));
      previousButton.setAlpha(1.0f);
      nextButton.setOnClickListener(new TimerSettingsClickListener(this));
      nextButton.setAlpha(1.0f);
    }
  }

  // --------------------------------
  // Save the preset to the preset list
  // --------------------------------
  void savePreset()
  {
    // Presets act as a queue whose newest entry is slot 2. The slot matching the duration is
    // removed, or slot 0 when none matches; later slots shift down one, and the duration goes on
    // the end.
    if (prefsStore.getIndex(ToolTimerSettings.PUSH_TO_STACK_SLOT) != OnOffState.off.ordinal()) // if preset order is on
    {
      // Find the slot that already holds this time
      int remove = 0;
      // When several slots match, the highest index wins, because the loop keeps overwriting
      // remove.
      for (int i = 0; i < PRESET_COUNT; ++i)
      {
        if (duration[INDEX_HOUR] == prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_HOUR) && duration[INDEX_MINUTE] == prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_MINUTE) && duration[INDEX_SECOND] == prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_SECOND))
          remove = i;
      }
      // Copy the save slots back one
      for (int i = remove + 1; i < PRESET_COUNT; ++i)
      {
        // Example: with slots A, B, C and the duration equal to B, remove = 1, so slot 1 takes C
        // and the last slot takes B, leaving A, C, B. With no match the result is B, C and then
        // the new duration.
        int temp_h = prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_HOUR);
        int temp_m = prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_MINUTE);
        int temp_s = prefsStore.getInt((i + 0) * VALUES_PER_PRESET + INDEX_SECOND);
        prefsStore.setString(((i - 1) + 0) * VALUES_PER_PRESET + INDEX_HOUR, String.valueOf(temp_h));
        prefsStore.setString(((i - 1) + 0) * VALUES_PER_PRESET + INDEX_MINUTE, String.valueOf(temp_m));
        prefsStore.setString(((i - 1) + 0) * VALUES_PER_PRESET + INDEX_SECOND, String.valueOf(temp_s));
      }
      // Put the new one on the end
      prefsStore.setString((PRESET_COUNT - 1) * VALUES_PER_PRESET + INDEX_HOUR, String.valueOf(duration[INDEX_HOUR]));
      prefsStore.setString((PRESET_COUNT - 1) * VALUES_PER_PRESET + INDEX_MINUTE, String.valueOf(duration[INDEX_MINUTE]));
      prefsStore.setString((PRESET_COUNT - 1) * VALUES_PER_PRESET + INDEX_SECOND, String.valueOf(duration[INDEX_SECOND]));
      // Reset the pointer to the first position
      prefsStore.saveString(ToolTimerSettings.LAST_STACK_NUM_SLOT, String.valueOf(0));
      prefsStore.commit();
    }
  }

  // --------------------------------
  // Pick the previous preset
  // --------------------------------
  void previousPreset()
  {
    // Decrement pointer
    int pointer = prefsStore.getInt(ToolTimerSettings.LAST_STACK_NUM_SLOT);
    // The pointer wraps from 0 to PRESET_COUNT - 1. After savePreset resets it to 0, the first
    // step lands on slot 2, the newest preset, and the next step on slot 1.
    pointer = pointer == 0 ? PRESET_COUNT - 1 : pointer - 1;
    prefsStore.saveString(ToolTimerSettings.LAST_STACK_NUM_SLOT, String.valueOf(pointer));

    // Set time to stored preset
    duration[INDEX_HOUR] = prefsStore.getInt((pointer + 0) * VALUES_PER_PRESET + INDEX_HOUR);
    duration[INDEX_MINUTE] = prefsStore.getInt((pointer + 0) * VALUES_PER_PRESET + INDEX_MINUTE);
    duration[INDEX_SECOND] = prefsStore.getInt((pointer + 0) * VALUES_PER_PRESET + INDEX_SECOND);
  }

  // --------------------------------
  // Start the timer
  // --------------------------------
  void startTimer()
  {
    // Start timer
    Alarm timerAlarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
    SettingsStore ct = AppContext.store.alarmSettings[timerAlarm.getAlarmNumber()];

    // Set count down timer
    Calendar c = Calendar.getInstance();
    // The end time is now plus the duration; for example, 0:01:30 started at 10:00:00 stores the
    // millisecond value of 10:01:30 as a string.
    c.setTimeInMillis(System.currentTimeMillis());
    c.add(Calendar.HOUR, duration[INDEX_HOUR]);
    c.add(Calendar.MINUTE, duration[INDEX_MINUTE]);
    c.add(Calendar.SECOND, duration[INDEX_SECOND]);
    ct.saveString(AlarmSettingKey.countDownToTimeMillis.ordinal(), String.valueOf(c.getTimeInMillis()));

    // Set timer on
    ct.saveIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.on.ordinal());

    // Turn on timer
    timerAlarm.disableAt(System.currentTimeMillis());
    // Both settings are saved before this call, so the reschedule with -1 runs after the timer is
    // already marked on with its end time.
    AppContext.scheduler.schedule(-1);
  }

  // --------------------------------
  // Stop the timer
  // --------------------------------
  void stopTimer()
  {
    // Turn off timer
    Alarm timerAlarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
    SettingsStore ct = AppContext.store.alarmSettings[timerAlarm.getAlarmNumber()];
    // Only the on/off setting is cleared and the stored end time stays; isTimerOn returns false
    // from here on because its first condition fails.
    ct.saveIndex(AlarmSettingKey.onOff.ordinal(), OnOffState.off.ordinal());
    AppContext.scheduler.schedule(-1);
  }

  // --------------------------------
  // This runnable checks to see if the timer has gone off
  // --------------------------------
  Runnable tickRunnable = new TimerCheckTask(this);

  // --------------------------------
  // Cancel timer task
  // --------------------------------
  private void cancelTick()
  {
    // Setting the handler to null makes scheduleTick build a new one next time. Calling this
    // twice, as onPause and then onDestroy may do, has no further effect.
    if (tickHandler != null)
      tickHandler.removeCallbacksAndMessages(null);
    tickHandler = null;
  }

  // --------------------------------
  // Schedule timer task
  // --------------------------------
  private void scheduleTick()
  {
    // Pending callbacks are cleared first, so each call leaves a single TimerTickTask queued one
    // second out, followed by an immediate redraw.
    if (tickHandler == null)
      tickHandler = new Handler();
    tickHandler.removeCallbacksAndMessages(null);
    tickHandler.postDelayed(new TimerTickTask(this), 1000L);
    updateDisplay(true, true);
  }

  // --------------------------------
  // Save values when stopping
  // --------------------------------
  @Override
  public void onPause()
  {
    super.onPause();
    // onResume always runs before onPause and creates refreshHandler, so it is set by the time
    // this runs.
    refreshHandler.removeCallbacksAndMessages(null);
    cancelTick();

    // Set last display part focused on
    HmsPart lastDisplayedPart = HmsPart.values()[prefsStore.getIndex(ToolTimerSettings.CURR_HMS_INDEX)];
    // Kinds other than the three timer rings leave CURR_HMS_INDEX unchanged.
    switch (dialState.kind) {
      case timerHour:
        prefsStore.saveIndex(ToolTimerSettings.CURR_HMS_INDEX, HmsPart.hour.ordinal());
        break;
      case timerMinute:
        prefsStore.saveIndex(ToolTimerSettings.CURR_HMS_INDEX, HmsPart.minute.ordinal());
        break;
      case timerSecond:
        prefsStore.saveIndex(ToolTimerSettings.CURR_HMS_INDEX, HmsPart.second.ordinal());
        break;
    }

    // Set Timer settings
    prefsStore.saveString(9, String.valueOf(duration[INDEX_HOUR]));
    prefsStore.saveString(10, String.valueOf(duration[INDEX_MINUTE]));
    prefsStore.saveString(11, String.valueOf(duration[INDEX_SECOND]));
  }

  // --------------------------------
  // Cancel timer actions
  // --------------------------------
  @Override
  public void onDestroy()
  {
    super.onDestroy();

    cancelTick();
  }

  // --------------------------------
  // Get the time remaining on the timer in h:m:s
  // --------------------------------
  int[] getRemainingTime()
  {
    Alarm timerAlarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
    SettingsStore ct = AppContext.store.alarmSettings[timerAlarm.getAlarmNumber()];
    Calendar now = Calendar.getInstance();
    now.setTimeInMillis(System.currentTimeMillis());

    // Time the countdown ends
    Calendar millisCal = Calendar.getInstance();
    // Expects the decimal end-time string that startTimer stores; Long.valueOf throws if the value
    // is not a number.
    millisCal.setTimeInMillis(Long.valueOf(ct.getValue(AlarmSettingKey.countDownToTimeMillis.ordinal())));
    // Whole seconds left until the end time, truncated toward zero; once the end time has passed
    // the value turns negative.
    int durationSeconds = (int) ((millisCal.getTimeInMillis() - now.getTimeInMillis()) / 1000);

    // Convert seconds to hours, minutes, and seconds
    int hours = (int) (durationSeconds / 3600);
    // Example: 3725 seconds gives 1 hour, leaving 125, so 2 minutes and 5 seconds. A negative
    // total such as -5 gives 0, 0 and -5.
    int minutes = durationSeconds - (hours * 3600);
    minutes = (int) (minutes / 60);
    durationSeconds = durationSeconds - (hours * 3600 + minutes * 60);
    return new int[] { hours, minutes, durationSeconds };
  }

  // --------------------------------
  // Get the timer angles for display
  // --------------------------------
  float[] toAngles(int[] time)
  {
    float[] angle = new float[3];
    // Need 0-360, but these can be negative
    for (int i = 0; i < 3; ++i)
    {
      // Hours turn 15 degrees each and minutes and seconds 6 each. One correction in each
      // direction brings values up to a turn outside 0 to 360 back into range: -5 seconds gives
      // -30 and then 330, and 25 hours gives 375 and then 15.
      angle[i] = i == INDEX_HOUR ? time[i] * degreesPerHour : time[i] * degreesPerMinute;
      angle[i] = angle[i] < 0.0f ? angle[i] + 360.0f : angle[i];
      angle[i] = angle[i] >= 360.0f ? angle[i] - 360.0f : angle[i];
    }
    return angle;
  }

  // --------------------------------
  // Update the ends at text from the current duration
  // --------------------------------
  final void updateEndsAtText()
  {
    // Gives the same ends-at text as the stopped branch of updateDisplay, but always uses the set
    // duration, never a running countdown.
    Calendar endNow = Calendar.getInstance();
    endNow.setTimeInMillis(System.currentTimeMillis());
    endNow.add(Calendar.HOUR, duration[INDEX_HOUR]);
    endNow.add(Calendar.MINUTE, duration[INDEX_MINUTE]);
    endNow.add(Calendar.SECOND, duration[INDEX_SECOND]);
    if (duration[INDEX_HOUR] == 0 && duration[INDEX_MINUTE] == 0 && duration[INDEX_SECOND] == 0)
    {
      endsAtText.setText("");
    }
    else
    {
      // The clock format follows the device's 24-hour setting as AppContext reports it, and the
      // formatted time fills the timer_ends_at string resource.
      SimpleDateFormat sdf = AppContext.is24HourFormat(this) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("h:mma");
      endsAtText.setText(String.format(getString(StringResources2.timer_ends_at), sdf.format(endNow.getTime())));
    }
  }

  // --------------------------------
  // Update the display based on time remaining or timer values
  // --------------------------------
  public void updateDisplay(boolean hasChangedSeconds, boolean refreshButtons)
  {
    Calendar durationCal = Calendar.getInstance();
    int[] time;
    // If running, calculate the remaining time, otherwise use the set
    // duration
    if (isTimerOn())
    {
      // Running: the dial shows the time left, and the ends-at text shows the stored end time, so
      // that text stays fixed as the countdown goes on.
      time = getRemainingTime();
      Alarm timerAlarm = AppContext.scheduler.alarms[AlarmType.timer.ordinal()];
      SettingsStore ct = AppContext.store.alarmSettings[timerAlarm.getAlarmNumber()];
      durationCal.setTimeInMillis(Long.valueOf(ct.getValue(AlarmSettingKey.countDownToTimeMillis.ordinal())));
    }
    else
    {
      // Stopped: the dial shows the set duration, and the ends-at time is recomputed as now plus
      // that duration on each call.
      time = new int[] { duration[INDEX_HOUR], duration[INDEX_MINUTE], duration[INDEX_SECOND] };
      durationCal.setTimeInMillis(System.currentTimeMillis());
      durationCal.add(Calendar.HOUR, time[INDEX_HOUR]);
      durationCal.add(Calendar.MINUTE, time[INDEX_MINUTE]);
      durationCal.add(Calendar.SECOND, time[INDEX_SECOND]);
    }

    String text;
    // Right-to-left layouts get the fields in reverse order, seconds first. Each field is
    // zero-padded to two digits, so 1, 2 and 5 show as 01:02:05.
    if (AppContext.isRightToLeft())
      text = String.format("%02d", time[INDEX_SECOND]) + ":" + String.format("%02d", time[INDEX_MINUTE]) + ":" + String.format("%02d", time[INDEX_HOUR]);
    else
      text = String.format("%02d", time[INDEX_HOUR]) + ":" + String.format("%02d", time[INDEX_MINUTE]) + ":" + String.format("%02d", time[INDEX_SECOND]);
    dialState.endsInLabel = text;
    // Draw the values on the clock face
    float[] angles = toAngles(time);
    // Each ring's angle goes into dialState.values at its AlarmField slot, and applyState receives
    // the two flags the caller passed in.
    dialState.values[AlarmField.timerHour.ordinal()] = angles[INDEX_HOUR];
    dialState.values[AlarmField.timerMinute.ordinal()] = angles[INDEX_MINUTE];
    dialState.values[AlarmField.timerSecond.ordinal()] = angles[INDEX_SECOND];
    circleView.applyState(dialState, hasChangedSeconds, refreshButtons);

    // Update the ends at text
    if (time[INDEX_HOUR] == 0 && time[INDEX_MINUTE] == 0 && time[INDEX_SECOND] == 0)
    {
      endsAtText.setText("");
    }
    else
    {
      SimpleDateFormat sdf = AppContext.is24HourFormat(this) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("h:mma");
      endsAtText.setText(String.format(getString(StringResources2.timer_ends_at), sdf.format(durationCal.getTime())));
    }
  }
}
