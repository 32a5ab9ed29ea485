package ease.permission2;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * 接收权限请求结果的回调接口。
 */
public interface PermissionRequestCallback {
    /**
     * @param result            权限请求结果 PermissionResult 对象
     * @param permissionsResult 权限列表
     */
    void onPermissionResult(@NonNull ForwardScope result, @NonNull List<String> permissionsResult);
}
