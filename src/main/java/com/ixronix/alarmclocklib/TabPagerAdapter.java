/*
 * Keeps action bar tabs and a ViewPager in step. Each added tab gets a TabInfo tag and a pager
 * page, selecting a tab moves the pager, and swiping the pager selects the matching tab. Pages are
 * created from the stored fragment class and arguments. Tab selection also records the index and
 * updates the home activity's action bar transparency, so the activity must be an ActivityHome.
 */
package com.ixronix.alarmclocklib;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener, ActionBar.TabListener {
    private final FragmentActivity activity;
    public final ActionBar actionBar;
    private final ViewPager viewPager;
    /**
     * A raw list of TabInfo in insertion order; an index in it is both the pager position and the
     * tab's navigation index.
     */
    public final ArrayList tabs = new ArrayList();

    public TabPagerAdapter(FragmentActivity activity, ViewPager pager) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.actionBar = activity.getActionBar();
        this.viewPager = pager;
        // Registers itself as adapter and page listener at once; pages appear only as addTab grows
        // the list and notifies the pager.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    public void addTab(ActionBar.Tab tab, Class tabClass, Bundle configuration) {
        TabInfo info = new TabInfo(tabClass, configuration);
        tab.setTag(info);
        tab.setTabListener(this);
        this.tabs.add(info);
        this.actionBar.addTab(tab);
        notifyDataSetChanged();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
        Object tag = tab.getTag();
        int index = 0;
        // Tags are matched by identity, so index stays 0 for a tab that was not added through
        // addTab.
        for (int i = 0; i < this.tabs.size(); i++) {
            if (this.tabs.get(i) == tag) {
                this.viewPager.setCurrentItem(i);
                index = i;
            }
        }
        ActivityHome.selectedTab = index;
        boolean enabled = false;
        // Only the clock tab can turn on action bar transparency, taken from the chosen clock
        // style; the alarms tab keeps it off, and the tools tab also refreshes its list.
        switch (index) {
            case ActivityHome.TAB_CLOCK:
                enabled = ResIds.appConfig.getClockStyles(activity)[ActivityHome.clockStyleIndex].actionBarAlpha;
                break;
            case ActivityHome.TAB_ALARMS:
                break;
            case ActivityHome.TAB_TOOLS:
                ((ActivityHome) activity).toolsAdapterNotifyDataSetChanged();
                break;
        }
        ((ActivityHome) activity).updateActionBarAlpha(enabled, true);
        ((ActivityHome) activity).onTabSelected(index);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the action bar's selected tab in sync when the user swipes between pages.
        this.actionBar.setSelectedNavigationItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public android.support.v4.app.Fragment getItem(int i) {
        TabInfo info = (TabInfo) this.tabs.get(i);
        return android.support.v4.app.Fragment.instantiate(activity, info.tabClass.getName(), info.args);
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }
}
