/*
 * Forwards library results to ACRA: a failure is reported as a silent exception and a success adds
 * its key/value pair as custom crash-report data.
 */
package com.solletor.alarmclock;

import com.ixronix.alarmclocklib.ResultCallback;

import org.acra.ACRA;

public class AcraReporter extends ResultCallback {

    @Override
    public void fail(Exception e) {
        ACRA.getErrorReporter().handleSilentException(e);
    }

    @Override
    public void succeed(String key, String value) {
        ACRA.getErrorReporter().putCustomData(key, value);
    }

}
