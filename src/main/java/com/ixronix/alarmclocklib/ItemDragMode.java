/*
 * Drag modes for list items: none, move, copy and delete.
 */
package com.ixronix.alarmclocklib;

enum ItemDragMode {
    none,
    move,
    copy,
    delete
}
