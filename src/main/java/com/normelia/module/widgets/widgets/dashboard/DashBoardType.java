package com.normelia.module.widgets.widgets.dashboard;

/**
 * What one slot of the dashboard widget shows.
 */
public enum DashBoardType {
    DashBoardClean,
    DashBoardBattery,
    DashBoardBoost
}
