/*
 * Applies a chosen option: it shows the option's text in the row label, saves its index under the
 * row's key, then calls slideIn, passing the indicator only when animateSelection is on.
 * OptionItemClickListener runs it directly or hands it to the row's OptionChooser.
 */
package com.ixronix.alarmclocklib;

class OptionApplyRunnable implements Runnable {
    final OptionItemClickListener click;
    final int optionIndex;

    OptionApplyRunnable(OptionItemClickListener optionItemClickListener, int optionIndex) {
        this.click = optionItemClickListener;
        this.optionIndex = optionIndex;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (int i = 0; i < this.click.row.options.length; i++) {
            if (i == this.optionIndex) {
                this.click.label.setText(this.click.row.options[i]);
            }
        }
        this.click.row.settingsStore.saveIndex(this.click.row.settingKey, this.optionIndex);
        if (this.click.row.animateSelection) {
            this.click.row.slideIn(this.click.header, this.click.body, this.click.arrow);
        } else {
            this.click.row.slideIn(this.click.header, this.click.body, null);
        }
    }
}
