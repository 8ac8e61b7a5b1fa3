package com.qualevik.android.common.easypermission;

import java.util.Map;

/**
 * Receives the outcome of EasyPermission.request.
 */
public abstract class PermissionRequestListener {

    /**
     * Called once the outcome of every requested permission is known, each mapped to GRANT or
     * DENIED.
     */
    public abstract void onGrant(Map<String, GrantResult> result);

    /**
     * Called instead of onGrant when the request could not be asked or was interrupted before the
     * user answered. stopPermission is the first permission left unanswered.
     */
    public abstract void onCancel(String stopPermission);
}
