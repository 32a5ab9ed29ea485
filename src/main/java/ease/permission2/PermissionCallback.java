package ease.permission2;

import androidx.annotation.NonNull;

import ease.permission.PermissionRequest;

import java.util.List;

/**
 * PermissionCallback
 * 权限请求相关事件的回调接口。
 */
public interface PermissionCallback {
    /**
     * @param request           权限请求 PermissionRequest 对象
     * @param permissionsResult 权限列表
     */
    void onPermissionResult(@NonNull PermissionRequest request, @NonNull List<String> permissionsResult);
}
