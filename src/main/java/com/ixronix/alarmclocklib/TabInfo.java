/*
 * Pairs a tab's fragment class with its argument bundle; it is used as the tab's tag.
 */
package com.ixronix.alarmclocklib;

import android.os.Bundle;

final class TabInfo {
    final Class tabClass;
    final Bundle args;

    TabInfo(Class tabClass, Bundle args) {
        this.tabClass = tabClass;
        this.args = args;
    }
}
