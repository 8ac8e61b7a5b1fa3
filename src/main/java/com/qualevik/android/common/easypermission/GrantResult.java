package com.qualevik.android.common.easypermission;

/**
 * Outcome of one permission of an EasyPermission request.
 */
public enum GrantResult {
    GRANT,
    DENIED
}
