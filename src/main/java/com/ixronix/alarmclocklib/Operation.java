/*
 * Selects the arithmetic question type: the operand ranges, the answer formula and the shown
 * symbol.
 */
package com.ixronix.alarmclocklib;

public enum Operation {
    addition,
    multiplication
}
