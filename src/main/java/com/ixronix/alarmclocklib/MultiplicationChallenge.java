/*
 * Fixes only the operation: ArithmeticChallengeDialog gets the listener, length and difficulty
 * unchanged, plus Operation.multiplication.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;

// arithmetic challenge using multiplication
public class MultiplicationChallenge extends ArithmeticChallengeDialog {
	public MultiplicationChallenge(final Activity activity, final ChallengeListener listener, final ChallengeLength lengthLevel,
			final ChallengeDifficulty skillLevel) {
		super(activity, listener, lengthLevel, skillLevel, Operation.multiplication);
	}
}
