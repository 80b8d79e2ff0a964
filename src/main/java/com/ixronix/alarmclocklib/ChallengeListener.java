/*
 * Callback a challenge dialog uses to report when it ends, and whether it succeeded.
 */
package com.ixronix.alarmclocklib;

public interface ChallengeListener {
	void onFinished(boolean success);
}
