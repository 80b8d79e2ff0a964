/*
 * Settings item action that shows one dialog crediting audio sources and icon authors, closed with
 * an OK button.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

/** Displays audio and icon credits dialog. */
class CreditsDialogAction implements ItemPickListener {
    final ActivitySettingsGeneral generalActivity;

    CreditsDialogAction(ActivitySettingsGeneral a) {
        this.generalActivity = a;
    }

    @Override
    public void onPick(Activity activity, SettingsStore store, int position, ArrayAdapter adapter) {
        final AlertDialog dialog = new AlertDialog.Builder(generalActivity).create();
        dialog.setTitle(generalActivity.getString(StringResources2.audio_credits_title));
        // Each source entry follows the same pattern: the first localized phrase, the source site,
        // the second phrase, then the contributor names and a blank line; later sources are
        // appended to the same string.
        String m = generalActivity.getString(StringResources2.audio_credits_message1) + " ccMixter.org " + generalActivity.getString(StringResources2.audio_credits_message2) + " ";
        m += "Robin Vale\n\n";

        m += generalActivity.getString(StringResources2.audio_credits_message1) + " freesound.org " + generalActivity.getString(StringResources2.audio_credits_message2) + " ";
        m += "userone2, forestfan\n\n";

        m += generalActivity.getString(StringResources2.audio_credits_message1) + " free-tunes.example " + generalActivity.getString(StringResources2.audio_credits_message2) + " ";
        m += "Composer-X\n\n";

        m += generalActivity.getString(StringResources2.audio_credits_message1) + " soundbible.com " + generalActivity.getString(StringResources2.audio_credits_message2) + " ";
        m += "Chris Dalton, TheSoundmaker95, AuntieFieldz, TWO-OWL, AudioKT, Marina, Kim Ashford, BrightSkyz\n\n";

        // The closing audio note and the icon credits come last, each followed by a blank line.
        m += generalActivity.getString(StringResources2.audio_credits_end) + "\n\n";

        m += generalActivity.getString(StringResources2.icon_credits) + "\n\n";

        dialog.setMessage(m);
        // OkClickListener has an empty body, so the button only closes the dialog, as AlertDialog
        // buttons do by default.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, generalActivity.getString(android.R.string.ok), new OkClickListener(this));
        dialog.show();
    }
}
