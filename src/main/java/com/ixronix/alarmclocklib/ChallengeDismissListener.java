/*
 * On dismissal, cancels the panel's pending idle callback; it is skipped if the panel was never
 * set.
 */
package com.ixronix.alarmclocklib;

import android.content.DialogInterface;

class ChallengeDismissListener implements DialogInterface.OnDismissListener {
	final SequenceChallengeDialog owner;

	ChallengeDismissListener(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (owner.panel != null) {
			owner.panel.removeCallbacks(owner.idleRunnable);
		}
	}
}
