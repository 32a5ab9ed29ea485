package ease.permission2;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.ExplainScope;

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
    void onPermissionResult(@NonNull ExplainScope request, @NonNull List<String> permissionsResult);
}
