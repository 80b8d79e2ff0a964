/*
 * Row view tag recording which view type the row was inflated for.
 */
package com.ixronix.alarmclocklib;

class ToneRowViewHolder {
	int viewType;
}
