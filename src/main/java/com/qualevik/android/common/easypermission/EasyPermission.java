package com.qualevik.android.common.easypermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission request: EasyPermission.with(activity).addPermission(p).request(listener).
 * Permissions already held are reported as GRANT without asking; the rest are asked from the user
 * through a headless fragment of the activity, which must be a FragmentActivity.
 */
public class EasyPermission {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(final PermissionRequestListener listener) {
        // A null activity or one that cannot hold fragments cannot ask.
        if (!(activity instanceof FragmentActivity)) {
            listener.onCancel(permissions.isEmpty() ? null : permissions.get(0));
            return;
        }
        final Map<String, GrantResult> result = new LinkedHashMap<>();
        final List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                result.put(permission, GrantResult.GRANT);
            } else {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            listener.onGrant(result);
            return;
        }
        PermissionFragment.request((FragmentActivity) activity, toAsk.toArray(new String[0]),
                new PermissionFragment.Callback() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults) {
                        // Empty results mean the request was interrupted without an answer.
                        if (grantResults.length == 0) {
                            listener.onCancel(asked[0]);
                            return;
                        }
                        for (int i = 0; i < asked.length; i++) {
                            result.put(asked[i], grantResults[i] == PackageManager.PERMISSION_GRANTED
                                    ? GrantResult.GRANT : GrantResult.DENIED);
                        }
                        listener.onGrant(result);
                    }
                });
    }
}
