/*
 * Requests storage read and write permission once the wallpaper guide dialog is confirmed, then
 * routes the outcome back to the helper. The dialog holds it as a one-argument function. invoke
 * casts its argument to the dialog and starts the PermissionX request for the captured activity.
 * The result handler dismisses the dialog, then either reports onGranted and runs the wallpaper
 * step, or shows a denial toast and reports onCancel.
 */
package com.normelia.cleaner.ui;

import android.Manifest;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.pithy.clean.expert.hw.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.permissionx.guolindev.PermissionX;
import kotlin.Unit;

import java.util.List;

final class PermissionRequestCallback extends Lambda
        implements Function1 {

    /**
     * Only the all flag picks the branch. The two lists are null-checked but not otherwise used,
     * so a partial grant takes the same path as a full denial.
     */
    private static final void onPermissionResult(
            DialogFragment dialog,
            WallPaperPermissionHelper helper,
            FragmentActivity activity,
            boolean all,
            List granted,
            List denied) {

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(granted, "granted");
        Intrinsics.checkNotNullParameter(denied, "denied");
        dialog.dismiss();

        if (all) {
            helper.getBuilder().getCallBack().onGranted();
            WallPaperPermissionHelper.launchWallpaperSetting(helper, activity);
        } else {
            ToastUtils.showShort(activity.getString(R.string.permission_denied));
            helper.getBuilder().getCallBack().onCancel();
        }
    }

    public final void requestPermissions(DialogFragment it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PermissionX.init(activity)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(
                        (all, list, deniedForever) ->
                                onPermissionResult(it, helper, activity, all, list, deniedForever));
    }

    /**
     * Casts its argument, so anything other than a DialogFragment throws ClassCastException. It
     * returns Unit because the Kotlin function type expects a value.
     */
    @Override
    public Object invoke(Object o1) {
        requestPermissions((DialogFragment) o1);
        return Unit.INSTANCE;
    }

    PermissionRequestCallback(FragmentActivity activity, WallPaperPermissionHelper helper) {
        super(1);

        this.activity = activity;
        this.helper = helper;
    }

    final FragmentActivity activity;
    final WallPaperPermissionHelper helper;
}
