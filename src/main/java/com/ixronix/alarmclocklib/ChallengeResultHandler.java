/*
 * Reacts to the end of a challenge. On success it asks the host helper to disable the alarm. On
 * failure it looks up the scheduler service registered under the exit-challenge key and, if there
 * is one, calls setDucked(false, ...) on it.
 */
package com.ixronix.alarmclocklib;

class ChallengeResultHandler implements ChallengeListener {
    final ActivityAlarmHelper host;

    ChallengeResultHandler(ActivityAlarmHelper activityAlarmHelper) {
        this.host = activityAlarmHelper;
    }

    @Override // com.ixronix.alarmclocklib.ChallengeListener
    public void onFinished(boolean success) {
        if (success) {
            this.host.disableAlarm();
        } else if (AppContext.scheduler.getServiceFor("ActivityAlarmHelper.doChallenge.exitChallenge") != null) {
            AppContext.scheduler.getServiceFor("ActivityAlarmHelper.doChallenge.exitChallenge").setDucked(false, "ActivityAlarmHelper.doChallenge");
        }
    }
}
