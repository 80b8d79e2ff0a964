/*
 * Mode for play; MediaSource passes stop and advances items itself.
 */
package com.ixronix.alarmclocklib;

enum PlayMode {
	stop, 
	loop 
}
