package com.evrodor.xxpermission;

/**
 * An activity that can run permission requests: PermissionBuilder hands it the delegate of each
 * request so that results coming back through another activity reach that request.
 */
public interface PermissionHost {
    void setPermissionDelegate(PermissionDelegate delegate);
}
