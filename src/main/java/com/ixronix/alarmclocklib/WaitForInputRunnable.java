package com.ixronix.alarmclocklib;

//lets the card respond to input again
class WaitForInputRunnable implements Runnable{
	final AlarmListAdapter owner;
	WaitForInputRunnable(AlarmListAdapter parent){
		owner=parent;
	}
@Override
public void run() {
	// This only sets the state. No redraw is requested here.
	owner.animState=AnimationState.waitingForInput;
}
}
