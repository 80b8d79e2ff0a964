/*
 * Kind of settings row, stored by each SettingsItem at construction.
 */
package com.ixronix.alarmclocklib;

enum ItemType { header, action, graphic, text, slider }
