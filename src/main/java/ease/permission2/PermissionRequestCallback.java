package ease.permission2;

import androidx.annotation.NonNull;

import ease.permission.PermissionResult;

import java.util.List;

/**
 * 接收权限请求结果的回调接口。
 */
public interface PermissionRequestCallback {
    /**
     * @param result            权限请求结果 PermissionResult 对象
     * @param permissionsResult 权限列表
     */
    void onPermissionResult(@NonNull PermissionResult result, @NonNull List<String> permissionsResult);
}
