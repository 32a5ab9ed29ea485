/*
 * Sorts the permissions being requested into normal and special sets and hands both to a
 * PermissionX PermissionBuilder. buildRequest reads the device API level and the app's target SDK,
 * checks each permission against PermissionX's list of special permissions, and on some API levels
 * moves background location over to the normal set. buildRequestFor turns varargs into the list
 * that buildRequest takes.
 */
package ease.permission;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.dialog.PermissionMapKt;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class PermissionRequestBuilder {

    private FragmentActivity activity;
    private Fragment fragment;
    public PermissionRequestBuilder(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final PermissionBuilder buildRequest(List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // LinkedHashSets drop duplicates but keep request order, so asking for CAMERA twice puts a
        // single entry in the normal set.
        LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
        int deviceVersion = Build.VERSION.SDK_INT;
        int targetSdkVersion;
        // The target SDK is read from whichever host is set, the activity or the fragment's
        // context.
        if(activity != null) {
            Intrinsics.checkNotNull(activity);
            targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        } else {
            Intrinsics.checkNotNull(fragment);
            targetSdkVersion = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }
        for(String permission:permissions) {
            if(PermissionMapKt.getAllSpecialPermissions().contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }
        // On API 29, and on API 30 with a lower target SDK, background location is requested like a normal permission
        if(specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // For example, device 30 with target 29 moves background location to the normal set,
            // while device 30 with target 30, or device 31, keeps it special.
            if(deviceVersion == 29 || (deviceVersion == 30 && targetSdkVersion < 30)) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }
        return new PermissionBuilder(activity, fragment, normalPermissions, specialPermissions);
    }


    public final PermissionBuilder buildRequestFor(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // The varargs array is copied before wrapping, so the list does not share the caller's
        // array.
        return buildRequest(CollectionsKt.listOf(Arrays.copyOf(permissions, permissions.length)));
    }
}
