package ease.permission2;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * PermissionCallbackWithFlag
 * 带有额外布尔标志的权限请求回调接口。
 */
public interface PermissionCallbackWithFlag {
    /**
     * @param request           权限请求 PermissionRequest 对象
     * @param permissionsResult 权限列表
     * @param forbidden         附加的布尔标志
     */
    void onPermissionResultWithFlag(@NonNull ExplainScope request, @NonNull List<String> permissionsResult, boolean forbidden);
}
