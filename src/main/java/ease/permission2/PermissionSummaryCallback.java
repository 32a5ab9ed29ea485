/*
 * Receives one summary: whether all were granted, plus two lists of permission names.
 */
package ease.permission2;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 权限请求汇总回调：是否全部授予，以及两组权限列表。
 */
public
interface PermissionSummaryCallback {
    void onPermissionSummary(boolean isAllGranted, @NonNull List<String> deniedForever, @NonNull List<String> deniedOrIgnored);
}
