/*
 * Runs a guided flow that asks the wallpaper helper to set the wallpaper. A builder collects the
 * callback and activity, and start() records the source tag and then checks state in a fixed
 * order. If a wallpaper is already set it reports onAlreadySet. If the storage permissions are
 * held it reports onPermissionGranted and sets the wallpaper at once. Otherwise it shows a guide
 * dialog: its confirm button hands off to PermissionRequestCallback and its cancel callback
 * reports onCancel.
 */
package com.normelia.cleaner.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normelia.cleaner.databinding.DialogWallpaperPermissionGuideBinding;
import com.normelia.lib.arch.controller.BaseDialog;
import com.pithy.clean.expert.hw.R;

import ease.analytics.AnalyticsEvent;
import ease.app.AppContext;
import ease.binding.ViewBindingDelegate;
import ease.prefs.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import ease.permission.PermissionUtils;
import ease.wallpaper.WallpaperCallBack;
import ease.operate.WallpaperOperation;
import ease.wallpaper.WallpaperManagerHelper;
import kotlin.Unit;

public final class WallPaperPermissionHelper {


    /**
     * 构造
     */
    private WallPaperPermissionHelper(PermissionBuilder b) {
        mBuilder = b;
    }

    /**
     * Needs mFrom to be set, so it may only run after start(). It tags an analytics event with the
     * source and asks the wallpaper helper to set the wallpaper. It then marks the operation as
     * requested and stores the attempt count plus one (for example 2 becomes 3), along with the
     * current time in milliseconds.
     */
    private void doWallpaperSetting(Activity context) {
        int currentCount = Prefs.getInt("key_wall_paper_setting_count");
        AnalyticsEvent event = new AnalyticsEvent();
        event.put("name", "operate_wallpaper");
        event.put("action", "guide");
        String from = getFrom(this);
        if (from == null) {
            // mFrom is only assigned in start()
            Intrinsics.throwUninitializedPropertyAccessException("mFrom");
        }
        event.put("from_source", from);


        WallpaperManagerHelper.getInstance().setWallpaper(context);
        WallpaperOperation.get().setRequested(true);
        //设置壁纸次数
        Prefs.putInt("key_wall_paper_setting_count", currentCount + 1);
        Prefs.putLong("key_wall_paper_setting_last_time", System.currentTimeMillis());
    }

    /**
     * An already-set wallpaper wins even when permissions are missing, because that check comes
     * first. Every branch calls getCallBack(), so withCallBack() must have been called on the
     * builder before start().
     */
    private void checkAndShowGuide(FragmentActivity activity) {
        if (WallpaperManagerHelper.getInstance().isWallpaperSet(AppContext.get())) {
            //设置过了
            mBuilder.getCallBack().onAlreadySet();
            return;
        }
        if (PermissionUtils.hasPermissions(activity, PermissionUtils.permissions)) {
            //有权限，直接设置
            mBuilder.getCallBack().onPermissionGranted();
            doWallpaperSetting(mBuilder.getActivity());
            return;
        }
        mBuilder.getCallBack().onGuideShown();
        WallPaperPermissionGuideDialog dialog = new WallPaperPermissionGuideDialog();
        // Confirm path: the dialog hands itself to this callback, which requests the permissions
        // and finishes the flow.
        dialog.setDismissCallback(new PermissionRequestCallback(activity, this));
        dialog.setCancelCallback(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            mBuilder.getCallBack().onCancel();
            return Unit.INSTANCE;
        });
        // Shown through the activity's lifecycle scope and fragment manager, tagged with the
        // dialog's simple class name.
        dialog.show(LifecycleOwnerKt.getLifecycleScope(activity),
                activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    PermissionBuilder mBuilder;
    String mFrom;


    /**
     * Both accessors throw Kotlin's uninitialized-property exception while their field is null.
     * The null returns after those throws are never reached.
     */
    public static final class PermissionBuilder {

        public WallpaperCallBack mCallBack;
        public FragmentActivity mActivity;

        /**
         * 权限设置回调
         */
        public PermissionBuilder withCallBack(WallpaperCallBack callBack) {
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            mCallBack = callBack;
            return this;
        }

        /**
         * The new helper keeps a reference to this builder, so later setter calls on the builder
         * are still seen by that helper.
         */
        public WallPaperPermissionHelper build(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            mActivity = activity;
            return new WallPaperPermissionHelper(this);
        }

        public FragmentActivity getActivity() {
            FragmentActivity activity = mActivity;
            if (activity != null) {
                return activity;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            return null;
        }

        public WallpaperCallBack getCallBack() {
            WallpaperCallBack callBack = mCallBack;
            if (callBack != null) {
                return callBack;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCallBack");
            return null;
        }

        public void setActivity(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "<set-?>");
            mActivity = activity;
        }

        public void setCallBack(WallpaperCallBack callBack) {
            Intrinsics.checkNotNullParameter(callBack, "<set-?>");
            mCallBack = callBack;
        }

    }

    public PermissionBuilder getBuilder() {
        return mBuilder;
    }

    /**
     * Must run before any path that reaches doWallpaperSetting, since that method reads the source
     * tag stored here.
     */
    public void start(String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        mFrom = from;
        checkAndShowGuide(mBuilder.getActivity());
    }

    /**
     * Guide dialog with a confirm button and a cancel button. Its layout binding is read from a
     * delegate, using the property reference in bindingProperties as the key.
     */
    public static final class WallPaperPermissionGuideDialog extends BaseDialog {
        static final KProperty1[] bindingProperties =
                new KProperty1[]{
                        Reflection.property1(
                                new PropertyReference1Impl(
                                        WallPaperPermissionGuideDialog.class, "binding",
                                        "getBinding()Lcom/normelia/cleaner/databinding/DialogWallpaperPermissionGuideBinding;",
                                        0))};

        private final ViewBindingDelegate binding =
                new ViewBindingDelegate<>(DialogWallpaperPermissionGuideBinding.class);

        public WallPaperPermissionGuideDialog() {
            super(R.layout.dialog_wallpaper_permission_guide);
        }

        private DialogWallpaperPermissionGuideBinding getBinding() {
            KProperty1 kProperty = bindingProperties[0];
            Object value = binding.getValue(this, kProperty);
            return (DialogWallpaperPermissionGuideBinding) value;
        }

        /**
         * Runs the dismiss callback first, passing the dialog so the permission flow can dismiss
         * it again when results arrive. It then dismisses the underlying platform dialog if one
         * exists.
         */
        private static final void onConfirm(
                WallPaperPermissionGuideDialog dialog, View it) {

            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.getDismissCallback().invoke(dialog);
            if (dialog.getDialog() != null) {
                dialog.getDialog().dismiss();
            }
        }

        /**
         * Cancels the platform dialog without running the dismiss callback, so no permission
         * request is made on this path.
         */
        private static final void onCancel2(
                WallPaperPermissionGuideDialog dialog, View it) {

            Intrinsics.checkNotNullParameter(dialog, "dialog");
            if (dialog.getDialog() != null) {
                dialog.getDialog().cancel();
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);

            // Back presses and outside touches are ignored, so the two buttons are the only way
            // out of the guide.
            setCancelable(false);
            final WallPaperPermissionGuideDialog dialog = this;
            getBinding().confirmButton.setOnClickListener(
                    button -> onConfirm(dialog, button));
            getBinding().cancelButton.setOnClickListener(
                    button -> onCancel2(dialog, button));
        }
    }

    /**
     * Static bridge that lets PermissionRequestCallback reach the private wallpaper step.
     */
    public static final void launchWallpaperSetting(WallPaperPermissionHelper helper, Activity activity) {
        helper.doWallpaperSetting(activity);
    }

    public static final String getFrom(WallPaperPermissionHelper helper) {
        return helper.mFrom;
    }
}
