/*
 * Passed to an OptionChooser as its cancel action. It calls slideIn on the row's header and body
 * without saving anything, passing the indicator only when animateSelection is on.
 */
package com.ixronix.alarmclocklib;

class OptionCollapseAfterPickRunnable implements Runnable {
    final OptionItemClickListener click;

    OptionCollapseAfterPickRunnable(OptionItemClickListener optionItemClickListener) {
        this.click = optionItemClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.click.row.animateSelection) {
            this.click.row.slideIn(this.click.header, this.click.body, this.click.arrow);
        } else {
            this.click.row.slideIn(this.click.header, this.click.body, null);
        }
    }
}
