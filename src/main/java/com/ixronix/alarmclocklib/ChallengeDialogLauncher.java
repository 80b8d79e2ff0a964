/*
 * Opens a preview of the challenge set for the alarm. It reads the type, length and difficulty
 * from the alarm's own settings, chosen by the host's mappedNum rather than the passed store, then
 * shows the matching challenge dialog.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.widget.ArrayAdapter;

class ChallengeDialogLauncher implements ItemPickListener {
    final ActivitySettingsAlarm settings;

    ChallengeDialogLauncher(ActivitySettingsAlarm hostActivity) { this.settings = hostActivity; }

    @Override
    public void onPick(Activity ctx, SettingsStore store, int pos, ArrayAdapter arrayAdapter) {
        // Each stored index is turned into its enum through values(), so it must be within that
        // enum's range.
        ChallengeType type = ChallengeType.values()[AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.challengeType.ordinal())];
        ChallengeLength length = ChallengeLength.values()[AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.challengeLength.ordinal())];
        ChallengeDifficulty difficulty = ChallengeDifficulty.values()[AppContext.store.alarmSettings[settings.mappedNum].getIndex(AlarmSettingKey.challengeDiff.ordinal())];
        switch (type) {
            case addition:
                new AdditionChallenge(ctx, null, length, difficulty).show();
                break;
            case equation:
                new MultiplicationChallenge(ctx, null, length, difficulty).show();
                break;
            case memory:
                new SequenceChallengeDialog(ctx, null, length, difficulty).show();
                break;
            // Any other challenge type opens no dialog.
            default:
                break;
        }
    }
}
