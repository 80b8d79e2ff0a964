/*
 * An arithmetic challenge dialog that hands all its settings to ArithmeticChallengeDialog with the
 * addition operation fixed.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;

public class AdditionChallenge extends ArithmeticChallengeDialog {

	public AdditionChallenge(Activity activity, ChallengeListener listener, ChallengeLength length, ChallengeDifficulty difficulty) {
		super(activity, listener, length, difficulty, Operation.addition);
	}

}
