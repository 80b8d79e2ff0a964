/*
 * Self-rescheduling task that spins the owner's clock animation every two seconds.
 */
package com.ixronix.alarmclocklib;

class PollingTask implements Runnable {
    
    final ActivityAlarmHelper owner;
    
    PollingTask(ActivityAlarmHelper activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        owner.disableClock.animateSpin(500L);
        
        // Clearing the handler stops the loop.
        if (owner.handler != null) {
            owner.handler.postDelayed(this, 2000L);
        }
    }
}
