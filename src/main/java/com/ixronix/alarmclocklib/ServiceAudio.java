package com.ixronix.alarmclocklib;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Service that plays alarm and pre-alarm audio with fades, ducking and vibration, and keeps the
 * status bar notification. Every new playback first goes through stopInternal.
 */
@SuppressLint("SimpleDateFormat")
public class ServiceAudio extends Service
{
    /**
     * Only playAlarm, playPreAlarm and continuePreAlarm move this out of stopped, and each ignores
     * a call for the state it is already in.
     */
    private PlayState playState = PlayState.stopped;
    /**
     * True once a pre-alarm has played. It makes playAlarm keep the pre-alarm's stored seek
     * position, and stopAlarm clears it unless keepPreAlarm is set.
     */
    boolean preAlarmFlag = false;
    float fadeVolume = 1.0f;
    float baseVolume = 1.0f;
    float targetVolume = 1.0f;
    /**
     * 1.0 normally and 0.1 while ducked; every volume sent to the player is multiplied by it.
     */
    float duckFactor = 1.0f;
    int fadeStep = 0;
    final long fadeIntervalMs = 50;

    Alarm currentAlarm = null;

    MediaSource     player = null;
    ToneSettings     alarmRecord = null;

    AudioManager    audioManager = null;
    AudioManager.OnAudioFocusChangeListener focusListener = null;

    Vibrator vibrator = null;
    
    NotificationData alarmNotification = null;
    ForegroundNotificationManager statusNotifier;
    AlarmManager alarmManager;
    PendingIntent updatePendingIntent;

    /**
     * One background thread runs the fade and vibrate-stop tasks. It is cancelled and nulled in
     * onDestroy, so nothing may be scheduled after that.
     */
    Timer timer                 = new Timer();
    TimerTask fadeTask          = null;
    TimerTask vibrateStopTask   = null;
    
    /**
     * Created along with the service, so its callbacks run on the main thread's looper.
     */
    Handler handler = new Handler();
    Runnable pendingTask = null;

    Runnable vibratorOffTask = null;
    Runnable alarmTimeoutTask = null;

    @Override
    public IBinder onBind( Intent intent ) {
        return binder; }
    
    private final IBinder binder = new ServiceAudioBinder(this);
    
    /***********************************************************************************************
     * Service Overrides
     */
    
    @Override
    public void onDestroy() {
        
        // send stop to internal only
        stopInternal("ServiceAudio.onDestroy");
        
        // and destroy  timer 
        if ( timer  != null ) {
            
            timer.cancel();
            timer.purge();
            timer = null;
        }
        
        if ( statusNotifier != null ) 
            statusNotifier.stopForegroundService();
        
        // Must follow stopInternal: its clearPendingTasks posts a fresh VibratorStopTask, which
        // this removes before the service goes.
        handler.removeCallbacksAndMessages( null );
    }

    @Override 
    public int onStartCommand ( Intent intent, int flags, int id ) {

        if ( audioManager == null )
            audioManager =  (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        
        AppLog.logWithTime( "    (ServiceAudio started)", -1 );
        
        // always keep a notifier around, it will get used to change status icon state or maybe notification state
        if ( statusNotifier == null ) {
            
            // Created only on the first start, so START_STICKY restarts reuse it and never build a
            // second notifier.
            statusNotifier = new ForegroundNotificationManager( getApplicationContext(), this );
            
            // set icon without sound if necessary
            if ( AppContext.store.generalSettings.getIndex(GeneralSettingKey.showIconInStatusBar.ordinal()) == YesNo.yes.ordinal() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
                updateStatusIcon ( true );
        }
        
        // Tell the system to recreate the service if it gets killed.
        return START_STICKY;
    }

    public ForegroundNotificationManager getNotifier() { return statusNotifier; }

    /***********************************************************************************************
     * "public" API functions
     */
    
    public void updateStatusIcon ( boolean visible ) {
        
        // Needs statusNotifier from onStartCommand. Id 0 is the persistent notification built in
        // updateNotificationText.
        if ( visible ) {

            updateNotificationText();
            statusNotifier.addNotification( alarmNotification );
        
        } else 
            statusNotifier.removeNotification( 0 );
        
        // set the daily update time
        scheduleDailyUpdate();
    }
    
    public void refreshStatusIcon () {
        
        // Same gate as at startup: the setting must be on and the platform older than Lollipop.
        // Otherwise the notification is left as it is.
        if ( AppContext.store.generalSettings.getIndex(GeneralSettingKey.showIconInStatusBar.ordinal()) == YesNo.yes.ordinal()  && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP  )
        {
            updateNotificationText();
            statusNotifier.refresh();
        }
    }
    
    /**
     * Sets alarm manager to update the notification every day at midnight.
     */
    
    public void scheduleDailyUpdate() {
        
        // set the update time and alarm receiver to tell the UI to update 
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis( System.currentTimeMillis() );
        // Next local midnight plus 15 s: at 22:10 on the 5th this gives 00:00:15 on the 6th.
        // Milliseconds keep their current value. Adding the day after setting the fields also
        // rolls over month and year ends.
        calendar.set( Calendar.HOUR_OF_DAY, 0 );   
        calendar.set( Calendar.MINUTE, 0 );  
        calendar.set( Calendar.SECOND, 15 );          // give a 15 second bias
        calendar.add( Calendar.DAY_OF_MONTH, 1 );

        Intent intent = new Intent( getApplicationContext(), ReceiverNotificationUpdate.class ); 
        // Request code 2 with FLAG_CANCEL_CURRENT replaces any earlier update intent, so repeated
        // calls leave one pending daily update.
        updatePendingIntent = PendingIntent.getBroadcast( getApplicationContext(), 2, intent, PendingIntent.FLAG_CANCEL_CURRENT );

        alarmManager = (AlarmManager)getApplicationContext().getSystemService( Context.ALARM_SERVICE );
        // RTC does not wake the device; the update fires at the first wake after the set time.
        alarmManager.set( AlarmManager.RTC, calendar.getTimeInMillis(), updatePendingIntent );
        AppLog.logWithTime( "    (persistent notification set to update on ", -1 );
    }
    
    private void updateNotificationText () {

        OnOffState         muteState = OnOffState.values()[AppContext.store.generalSettings.getIndex(GeneralSettingKey.muteOn.ordinal())];
        String              timeFormat;

        // get the time format either 12 or 24 hour
        if ( AppContext.is24HourFormat( getApplicationContext() ))
            timeFormat = "HH:mm";
        else 
            timeFormat = "h:mm a";
        
        // Long.MAX_VALUE in ActiveAlarm.nextAlarmTime means no alarm is set. A muted state wins over any
        // set alarm.
        String alarmString;
        
        // the case in which no alarm is set
        if ( ActiveAlarm.nextAlarmTime == Long.MAX_VALUE )
            
            alarmString = getApplicationContext().getString( StringResources2.notif_no_alarms_set );
        
        else if ( muteState == OnOffState.on )
            
            alarmString = getApplicationContext().getString( StringResources2.clock_time_alarm_muted );
        
        else  {
                    
            Calendar activeAlarmCalendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();
            activeAlarmCalendar.setTimeInMillis( ActiveAlarm.nextAlarmTime );    
            
            // Today and tomorrow show only the time. The tomorrow test adds one to the day of year
            // within the same year, so an alarm on 1 January seen on 31 December falls to the date
            // branch.
            if ( activeAlarmCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR) && 
                    activeAlarmCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) ) {
                
                alarmString = String.format( getApplicationContext().getString( StringResources2.notif_alarm_at_x ), 
                        new SimpleDateFormat( timeFormat ).format(activeAlarmCalendar.getTime( ))  );
                
            } else if ( activeAlarmCalendar.get(Calendar.DAY_OF_YEAR) == (nowCalendar.get(Calendar.DAY_OF_YEAR)+1) &&
                    activeAlarmCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) ) {
                
                alarmString = String.format( getApplicationContext().getString( StringResources2.notif_alarm_at_x_tomorrow ), 
                        new SimpleDateFormat( timeFormat ).format( activeAlarmCalendar.getTime( ))  );
                
            } else {
                
                // here add the date 
                java.util.Date dateString = new Date(); 
                // Beyond tomorrow the same at-x text carries a locale date and no time.
                dateString.setTime( ActiveAlarm.nextAlarmTime );
                
                alarmString = String.format( getApplicationContext().getString(StringResources2.notif_alarm_at_x), 
                        DateFormat.getDateFormat(getApplicationContext()).format( dateString ));
            }
        }
        
        // Built once with id 0. Later calls only swap its text, so the same notification is
        // updated.
        if ( alarmNotification == null ) {
            
            alarmNotification = new NotificationData( 0, 
                    ResIds.notificationTitle, 
                    ResIds.notificationTitle,
                    alarmString ,
                    ResIds.notificationIcon,  
                    0, 
                    ActivityHome.class );
            
        } else {
            
            alarmNotification.text = alarmString;
            alarmNotification.update();
        }
    }
    
    float logVolume ( float volume ) 
    {
        // Maps a linear 0..1 level onto a curve that stays low for most of the range: 0 gives 0, 1
        // gives 1, and 0.5 gives 1 - ln 16 / ln 31, about 0.19. Inputs above 31/30 would take the
        // log of zero or less.
        return (float)( 1.0 - Math.log(31.0f - 30.0f * volume) / Math.log( 31 ) );   
    }
    
    private void startFade ( float startVolume, float endVolume, long duration )
    {
        fadeStep = 0;
        fadeVolume = baseVolume = startVolume;
        targetVolume = endVolume;
        long intervals = duration/fadeIntervalMs;
        
        // if there is a previous task running, cancel it
        if ( fadeTask != null ) { 
            
            // A cancelled TimerTask cannot be scheduled again, so a new task is made each time.
            fadeTask.cancel(); 
        }

        // start new task
        fadeTask = new FadeInTimerTask( this );
        // The period given to the timer is duration/50: 3000 ms gives 60 ms and five minutes gives
        // 6000 ms. Timer rejects a zero period, so durations under 50 ms must not reach here;
        // callers pass 3000 and up.
        timer.scheduleAtFixedRate( fadeTask, 0, intervals );
    }
    
    /**
     * Sets volume to maximum and grabs audio focus
     */
    
    private void maximizeAlarmVolume () {
        
        focusListener = new AudioFocusListener( this );
        // Focus is requested on the alarm stream with a new listener on each call; stopInternal
        // gives it up.
        audioManager.requestAudioFocus( focusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN );
        
        // max the volume. 
        int maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_ALARM );
        // Flag 0 sets the alarm stream to its maximum without showing the volume UI. Per-alarm
        // loudness comes from the player volume set later.
        audioManager.setStreamVolume( AudioManager.STREAM_ALARM, maxVolume, 0 );
    }
    
    private void startPlayback ( Alarm alarm, PlayState playStateParam ) {
        
        // Must run before alarmRecord is replaced: stopInternal saves the old player's seek
        // position into the previous record. It also clears all handler callbacks and pending
        // tasks.
        stopInternal("ServiceAudio.playAlarmInternal");
        maximizeAlarmVolume();
        
        float   volume = 1.0f;          // volume scale applied to the VolumeLevel below
        long    duration = 0;           // fade duration in ms (can be 0 for instant), 3 seconds for snooze cycle
        
        // Any ducking left from earlier playback is dropped.
        duckFactor = 1.0f; 
        
        currentAlarm = alarm;
        playState = playStateParam;
        
        // load up alarm record, depends on alarm or preAlarm
        if ( playState == PlayState.alarm ) 
            alarmRecord = AppContext.store.extraSettings[ AppContext.store.evenKey(alarm.getAlarmNumber()) ];
        else
            alarmRecord = AppContext.store.extraSettings[ AppContext.store.oddKey(alarm.getAlarmNumber()) ];
        
        // the fundamental volume for this alarm in case of alarm and snooze-cycle 
        if ( playState == PlayState.preAlarm )
            volume = 0.4f;
        else if ( playState == PlayState.continuePreAlarm )
            volume = 0.15f;
        
        // gather sound sources, volume and other parameters 
        ResourceKind     audioType = ResourceKind.values()[alarmRecord.getIndex( ToneKey.audioType.ordinal() )];
        String        filePath  = alarmRecord.getValue( ToneKey.file.ordinal() ) ;
        String        audioCategory = alarmRecord.getValue( ToneKey.audioCatagory.ordinal() );
        VolumeLevel   volumeLevel = VolumeLevel.values()[alarmRecord.getIndex( ToneKey.volume.ordinal() )];
        int           nextIndex = 0;
        
        // Eighteenths are scaled by the state volume, then passed through logVolume. v4 for an
        // alarm is 5/18 = 0.278, giving about 0.09. Full for a pre-alarm is 0.4, giving about
        // 0.14.
        switch ( volumeLevel ) {
            case veryLow: targetVolume = logVolume( 1.0f/18 * volume); break;
            case v2:      targetVolume = logVolume( 2.0f/18 * volume); break;
            case v3:      targetVolume = logVolume( 3.0f/18 * volume); break;
            case v4:      targetVolume = logVolume( 5.0f/18 * volume); break;
            case v5:      targetVolume = logVolume( 7.0f/18 * volume); break;
            case v6:      targetVolume = logVolume( 9.0f/18 * volume); break;
            case v7:      targetVolume = logVolume( 12.0f/18 * volume); break;
            case v8:      targetVolume = logVolume( 15.0f/18 * volume); break;
            case full:    targetVolume = logVolume( 18.0f/18 * volume); break;       // full volume
        }

        // now set the fade
        SnoozeInterval fade = SnoozeInterval.values()[alarmRecord.getIndex(ToneKey.fade.ordinal())]; 

        // The snooze-cycle pre-alarm always fades over 3 s and ignores the record's fade setting.
        if ( playState == PlayState.continuePreAlarm ) 
            duration = 3000;
        else {
            
            switch ( fade ) {
                case instant:   duration = 0; break;
                case sec3:        duration = 3000; break;
                case sec10:       duration = 10000; break;
                case sec30:       duration = 30000; break;
                case min1:      duration = 60000; break;
                case min3:      duration = 3 * 60000; break;
                case min5:      duration = 5 * 60000; break;  
            }
        }

        // start the audio, if the alarm is currently inactive(disabled), break out
        if ( playState != PlayState.alarm || alarm.store.getIndex( AlarmSettingKey.alarmEnabled.ordinal() ) != OnOffState.off.ordinal() ) {

            // create the sound playing object
            player = MediaSource.create( getApplicationContext(), audioType );  
            
            // Reached for every pre-alarm state, but for the alarm state only when the alarm is
            // not switched off. If skipped, no player exists, though playState and currentAlarm
            // are already set.
            AlarmPlaybackCallback cb =  new AlarmPlaybackCallback( this, playState );
            boolean skip = true;
            
            // An empty file path selects category playback instead of a single file.
            if ( ! filePath.equals("") ) {
                
                player.setFilename( filePath );
                // With a fade the player starts silent and startFade raises it. Without one it
                // starts at the ducked target.
                player.play( cb, PlayMode.loop, true, (duration == 0) ? (targetVolume * duckFactor) : 0 );
                
            } else {

                skip = true ;
                nextIndex = 0;
                
                // A snooze-cycle pre-alarm resumes from the stored category index and passes skip
                // false.
                if ( playState == PlayState.continuePreAlarm )  {
                    
                    skip = false;
                    nextIndex = alarmRecord.getInt( ToneKey.nextIndex.ordinal() );
                }
                
                player.startPlaying( audioCategory,
                          cb, 
                          true, 
                          (duration == 0) ? (targetVolume * duckFactor) : 0 , targetVolume * duckFactor, 
                          true,
                          nextIndex,
                          skip );
            }
            
            // if we fade, call start fade which sets base and target too. Otherwise we must set it manually
            if ( duration != 0 )
                startFade( 0, targetVolume, duration );       
            else 
                baseVolume = targetVolume;
        }
    }
    
    /**
     * Id 2 is removed first, so at most one ringing notification exists. A true flag needs
     * currentAlarm set.
     */
    private void showAlarmNotification ( boolean flag ) {
        
        // first. kill any notification that shows (could be blank or alarm ringing). Will get new one if flag is true
        statusNotifier.removeNotification( 2 );             // 2 is the notification ID for alarm ringing notification

        // if flag set, 
        if ( flag ) {

            // get the name of the alarm as notification title
            String alarmName = AppContext.store.alarmSettings[currentAlarm.getAlarmNumber()].getValue( AlarmSettingKey.name.ordinal() );
            statusNotifier.addNotification( new NotificationData( 2, // 2 is the notification ID for alarm ringing notification
                    alarmName, 
                    alarmName, 
                    getApplicationContext().getString( StringResources2.notif_alarm_ringing ), 
                    ResIds.notificationIcon,
                    100,
                    ActivityHome.class ));     
        }
    }
    
    /***********************************************************************************************
     * Public Play Control Methods
     */
    
    public void playAlarm ( Alarm alarm, String caller ) {
        
        // A repeat call while ringing is ignored, so the timeout and vibration are not restarted.
        if ( playState == PlayState.alarm ) {
            
            AppLog.log("    (already in alarm, ignoring command)" );
            
        } else {

            // zero the nextSeek time, effectively clearing the memory of pre-empted play
            if ( ! preAlarmFlag )
                AppContext.store.extraSettings[ AppContext.store.oddKey(alarm.getAlarmNumber() ) ]
                        .setNumber( ToneKey.nextSeek.ordinal(), 0);
            
            // Cleared after the check above, so only the first playAlarm after a pre-alarm keeps
            // its seek position.
            preAlarmFlag = false;
            AppLog.logWithTime( "    (playAlarm called by " + caller, -1 );
            // startPlayback clears all handler callbacks, so the timeout below has to be posted
            // after it.
            startPlayback( alarm, PlayState.alarm );
            showAlarmNotification( true );
            
            // remove old timeout, create one that ends the alarm when it rings too long
            if ( alarmTimeoutTask != null ) handler.removeCallbacks( alarmTimeoutTask );
            alarmTimeoutTask = new GiveUpRunnable( this );
            handler.postDelayed(alarmTimeoutTask, alarm.getAlarmEndTime( 0 ));
            
            AlarmSettings alarmSettings =  AppContext.store.alarmSettings[alarm.getAlarmNumber()];
            
            // set up our vibrator
            if ( alarmSettings.getIndex( AlarmSettingKey.alarmVibeEnabled.ordinal() ) == OnOffState.on.ordinal() ) {
                
                // Android patterns alternate off and on times, starting with off. {150,300} waits
                // 150 ms, buzzes 300 ms and repeats from index 0.
                long pat[] = new long[0];
                VibratePattern vibePat = VibratePattern.values()[ alarmSettings.getIndex( AlarmSettingKey.alarmVibePulse.ordinal() )];
                
                switch ( vibePat ) {    
                    case shortPulse:    pat = new long [] {150,300}; break;
                    case full:          pat = new long [] {200,800}; break;
                    case varied:        pat = new long [] {500,1000,500,300}; break;
                    case longPulse:     pat = new long [] {1000,1000}; break;
                }
                
                // setup vibrator
                if ( vibrator == null )
                    vibrator = (Vibrator)getSystemService( Context.VIBRATOR_SERVICE );

                // if there was a pending vibrator stop, cancel and clean it 
                if ( vibrateStopTask != null )
                    vibrateStopTask.cancel();                   // cancel old stop vib task

                // if a vibrator off task is pending, cancel it
                if ( vibratorOffTask != null ) 
                    handler.removeCallbacks( vibratorOffTask );        // cancel old vibrator off task
                
                AppLog.log("    (Vibrator ON" );
                vibrator.vibrate( pat, 0 );                             // repeat always (pattern starts on permanent repeat at index zero)
                
                // schedule a timed task that stops this vibe
                vibrateStopTask = new AudioTimerTask( this );
                // This runs on the timer thread, not the handler, so the handler clears in
                // stopInternal leave it alone; clearPendingTasks cancels it.
                timer.schedule( vibrateStopTask, 3 * 60000 );        // stop in 3 minutes           
            }
        }
    }
    
    /**
     * Starts pre-alarm playback and clears the stored seek position of the pre-alarm audio.
     */
    
    public void playPreAlarm ( Alarm alarm, String caller ) {
        
        if ( playState == PlayState.preAlarm ) {
            
            AppLog.log("    (already in preAlarm, ignoring command" );
            
        } else {
            
            // Marks the pre-alarm, so a following playAlarm keeps its seek position.
            preAlarmFlag = true;
            
            // zero the nextSeek time, effectively clearing the memory of pre-empted play
            AppContext.store.extraSettings[ AppContext.store.oddKey(alarm.getAlarmNumber() ) ]
                    .setNumber( ToneKey.nextSeek.ordinal(), 0 );
            
            AppLog.log( "    (playPreAlarm " + caller );
            startPlayback( alarm, PlayState.preAlarm );
            showAlarmNotification( true );
        }
    }
    
    public void continuePreAlarm ( Alarm alarm, String caller ) {
 
        if ( playState == PlayState.continuePreAlarm ) {
            
            AppLog.log("    (already in continuePreAlarm, ignoring command" );
            
        } else {
            
            // Set even when the settings below leave playback stopped.
            preAlarmFlag = true;
            
            // stop any ongoing playback
            stopInternal( "continuePreAlarm called by " + caller );
            
            // if allowed to continue PreAlarm, play pre-alarm. if not, switch to stopped state
            if (  alarm.store.getIndex( AlarmSettingKey.snoozePreAlarm.ordinal() ) == OnOffState.on.ordinal() &&
                  alarm.store.getIndex( AlarmSettingKey.preAlarmEnabled.ordinal() ) == OnOffState.on.ordinal() ) {
            
                // Runs only when both snooze pre-alarm and pre-alarm are on. startPlayback calls
                // stopInternal again, this time with no player left.
                startPlayback( alarm, PlayState.continuePreAlarm );
            
            } else 
                playState = PlayState.stopped;
        }
    }
    
    public void setDucked ( boolean flag, String caller ) {
        
        // Ducking also cancels the vibration stop task and reposts VibratorStopTask through
        // clearPendingTasks. Un-ducking touches neither.
        if ( flag ) {
            
            clearPendingTasks();
            // The ducked level is a tenth of the playing level: a base of 0.8 plays at 0.08.
            duckFactor = 0.1f;
            AppLog.log("    (alarm volume ducked by " + caller );
            
        } else {
            
            duckFactor = 1.0f;
            AppLog.log("    (alarm volume un-ducked by " + caller );
        }
        
        if ( player != null ) {

            player.setVolume( baseVolume * duckFactor );
            player.setVolumeScale( duckFactor );
        }
    }
    
    public void stopAlarm( String caller, boolean keepPreAlarm ) {
        
        // State goes to stopped before stopInternal, which never changes it itself.
        playState = PlayState.stopped;
        if ( ! keepPreAlarm )  preAlarmFlag = false;
        showAlarmNotification( false );
        stopInternal( caller );
    }
    
    /***********************************************************************************************
     * Support code called above
     */
    
    final void clearPendingTasks() {
        
        // stop any pending stop vibrator
        if ( vibrateStopTask != null )
            vibrateStopTask.cancel();                   // cancel any existing stop vib task

        // if a vibrator off task is pending, cancel it
        if ( vibratorOffTask != null ) 
            handler.removeCallbacks( vibratorOffTask );        // cancel any existing vibrator off task   
        
        // A new VibratorStopTask is posted on every call, even when none was pending, so each stop
        // and each duck runs it once.
        vibratorOffTask = new VibratorStopTask( this );
        handler.post( vibratorOffTask );
    }
    
    /**
     * Internal stop method canceling any ongoing play without switching state.
     */
    
    private void stopInternal ( String caller ) {
        
        AppLog.logWithTime( "    (ServiceAudio.stop called by " + caller, -1 );
        
        // kill fade in progress
        if ( fadeTask != null ) {
            
            fadeTask.cancel();
            fadeTask = null;
        }
        
        // kill ongoing audio playback
        if ( player != null ) {
            
            // store next seek position
            if ( alarmRecord != null ) {
                                
                AppLog.logDebug("    (set nextseek to:" + player.getPosition() + " for alarm " + alarmRecord.prefix );
                // -1 means no position, and the stored seek is left as it was.
                if ( player.getPosition() != -1 ) 
                    alarmRecord.setNumber( ToneKey.nextSeek.ordinal(), player.getPosition() );      // only stored when the player reports a position
            }
            
            player.stop();
            player.release();
            // Nulled so that setDucked and later stops skip the released player.
            player = null;
        }

        // give up the audio focus taken by maximizeAlarmVolume
        if ( focusListener != null ) {

            audioManager.abandonAudioFocus( focusListener );
            focusListener = null;
        }

        // clear all pending handlers (pending volume fade up)
        handler.removeCallbacksAndMessages( null );

        // Runs after the blanket handler clear, so its new VibratorStopTask survives while the
        // alarm timeout does not.
        clearPendingTasks();
    }

    public MediaSource getPlayer( ) {

        return player;
    }
    
    @Override
    public void onTaskRemoved ( Intent rootIntent ) {

        // Called when the app's task is removed from recents.
        AppLog.logWithTime( "    (calling dummy activity", -1 );
        Intent intent = new Intent ( this, ActivityDummy.class );
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );   
        startActivity( intent );
    }
}
