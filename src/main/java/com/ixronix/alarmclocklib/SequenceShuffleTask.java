/*
 * Builds a sequence of sequenceLength distinct random tile indices in 0..columns*rows-1, resets
 * the counters and starts showing it through stepRunnable.
 */
package com.ixronix.alarmclocklib;

class SequenceShuffleTask implements Runnable {
	final SequenceChallengeDialog owner;

	SequenceShuffleTask(SequenceChallengeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sequence = new int[owner.sequenceLength];
		for (int i = 0; i < owner.sequence.length; i++) {
			// The -1 fill keeps unfilled slots from matching real indices in the duplicate check;
			// retries end only if sequenceLength is at most columns*rows.
			owner.sequence[i] = -1;
		}
		for (int i = 0; i < owner.sequence.length; i++) {
			boolean ok;
			do {
				owner.sequence[i] = (int) (Math.random() * (owner.columns * owner.rows));
				ok = true;
				for (int j = 0; j < owner.sequence.length; j++) {
					if (owner.sequence[i] == owner.sequence[j] && i != j) {
						ok = false;
					}
				}
			} while (!ok);
		}
		owner.stepIndex = 0;
		owner.lastTile = -1;
		owner.stepRunnable.run();
		AppLog.log("sequence show cards");
	}
}
