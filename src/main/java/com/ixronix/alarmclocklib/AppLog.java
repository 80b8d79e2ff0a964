/*
 * Formats timestamped messages and sends each one to logcat and to numbered crash-reporter keys,
 * and optionally to a preference-backed ring. log, logDebug and logWithTime add the time prefix
 * and always ask for persistent storage. writeLog numbers the entries and wraps them at
 * MAX_LOG_ENTRIES. logError sends each distinct code to the crash reporter as a failure only once.
 * Persistent writes are skipped until init has run.
 */
package com.ixronix.alarmclocklib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * App-wide log with three destinations: logcat, a numbered in-memory ring through crashReporter, and a
 * persistent 50-entry ring. All methods share the class lock.
 */
public class AppLog
{
    public static final int CODE_NONE = -1;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;

    /**
     * Slot for the next crash-reporter entry; it runs from 0 to MAX_LOG_ENTRIES - 1 (299 in debug
     * builds, 174 otherwise) and then wraps.
     */
    public static int logIndex = 0;
    public static final int MAX_LOG_ENTRIES
        = ResIds.DEBUG ? 300 : 175;

    public static boolean logReady = false;
    public static boolean logEnabled = true;

    /**
     * Codes already sent to the crash reporter as failures; it grows by one for each report.
     */
    public static List errorCodes = new ArrayList();

    private static LogSettings persistentLog = null;

    public static String lastMessage = "";

    public static synchronized void init(Context ctx)
    {
        // The persistent ring lives in its own preference file, separate from the app's other
        // stores.
        SharedPreferences prefs = ctx.getSharedPreferences("PersistentLogFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        persistentLog = new LogSettings(prefs, edit);
    }

    public static synchronized void resetLog()
    {
        logIndex = 0;
        logReady = true;
    }

    public static synchronized void writeLog(String message, boolean persistentStorage)
    {
        if (logEnabled)
        {
            if (!logReady)
            {
                resetLog();
            }
            Log.d("alarmClockLog", message);
            // Pads the key to three digits: index 7 gives "L007", 42 gives "L042" and 150 gives
            // "L150".
            if (logIndex < 10)
            {
                AppContext.crashReporter.succeed("L00" + String.valueOf(logIndex), message);
            }
            else if (logIndex < 100)
            {
                AppContext.crashReporter.succeed("L0" + String.valueOf(logIndex), message);
            }
            else
            {
                AppContext.crashReporter.succeed("L" + String.valueOf(logIndex), message);
            }
            // Records which slot was written last, so a reader can find the newest entry in the
            // wrapped sequence.
            AppContext.crashReporter.succeed("Lcurrent", String.valueOf(logIndex));
            if (persistentStorage && (persistentLog != null))
            {
                // entries 0..49 form a ring buffer, entry 50 holds the last written index
                int flashIndex = persistentLog.getInt(LogSettings.HISTORY_SIZE) + 1;
                // Wraps after the last ring slot: a stored 49 becomes 50, which reaches
                // HISTORY_SIZE and is reset to 0.
                if (flashIndex >= LogSettings.HISTORY_SIZE)
                {
                    flashIndex = 0;
                }
                persistentLog.setString(flashIndex, message);
                persistentLog.saveString(LogSettings.HISTORY_SIZE, String.valueOf(flashIndex));
            }
            logIndex++;

            // Example: with 175 entries, the entry written at index 174 sets logIndex to 175,
            // which is reset to 0, so slot L000 is overwritten next.
            if (logIndex == MAX_LOG_ENTRIES) {
                logIndex = 0;
            }
        }
    }

    public static synchronized void logError(String message, int code)
    {
        boolean found = false;

        // CODE_NONE skips the search, so found stays false and every call with it reaches the
        // crash reporter.
        if (code != CODE_NONE)
        {
            for (int i = 0; i < errorCodes.size(); i++)
            {
                if ((Integer)errorCodes.get(i) == code)
                {
                    found = true;
                }
            }
        }
        if (!found)
        {
            errorCodes.add(code);
            AppLog.logWithTime("ERROR: " + message, -1);
            AppContext.crashReporter.fail(new Exception(message));
        }
        else
        {
            AppLog.logWithTime("ERROR: " + message, -1);
        }
    }

    public static synchronized void log(String message)
    {
        logWithTime(message, -1);
    }
    public static synchronized void logDebug(String message)
    {
        if (ResIds.DEBUG)
        {
            log(message);
        }
    }

    public static synchronized void logWithTime(String message, long alarmTime)
    {
        AppLog.lastMessage = message;
        Calendar logTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.US);
        logTime.setTimeInMillis(System.currentTimeMillis());
        // A value of -1 means no alarm time; any other value is formatted with the same pattern
        // and appended after the message.
        if (alarmTime == -1)
        {
            writeLog(sdf.format(logTime.getTime()) + " " + message, true);
        }
        else
        {
            Calendar alarmTimeObj = Calendar.getInstance();
            alarmTimeObj.setTimeInMillis(alarmTime);
            writeLog(sdf.format(logTime.getTime()) + " "
                    + message + " "
                    + sdf.format(alarmTimeObj.getTime()), true);
        }
    }
    public static synchronized void logDebugWithTime(String message, long alarmTime)
    {
        if (ResIds.DEBUG)
        {
            logWithTime(message, alarmTime);
        }
    }

}
