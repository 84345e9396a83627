/*
 * Turns permission strings into short Chinese labels for dialogs and toasts, and rejects
 * permission service interfaces that do not have the expected shape. getPermissionNames passes
 * each permission through getPermissionName, drops repeated labels while keeping the order they
 * were first seen, and joins what is left. validateServiceInterface inspects the interface by
 * reflection and throws on the first rule it breaks. The class holds no state.
 */
package com.evrodor.xxpermission;

import android.Manifest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the permission wrapper: readable names of permissions for the dialogs and
 * toasts, and the check of a permission service interface.
 */
public final class CardViewHolder {

    /** Joins the readable names of the given permissions with "、", each name once. */
    public static String getPermissionNames(List<String> permissions) {
        // Duplicates are removed by label, not by permission string, so fine and coarse location
        // together give one "定位". A null list gives an empty string.
        List<String> names = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                String name = getPermissionName(permission);
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // The separator goes only before the second and later names, so there is none at
            // either end; for example CAMERA then RECORD_AUDIO gives "相机、麦克风".
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * Several permissions share one label, for example every storage and media permission listed
     * below maps to "存储".
     */
    public static String getPermissionName(String permission) {
        // A switch on a String throws NullPointerException when permission is null.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "定位";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return "存储";
            case Manifest.permission.POST_NOTIFICATIONS:
                return "通知";
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            case Manifest.permission.READ_CONTACTS:
                return "通讯录";
            default:
                // An unlisted permission falls back to the text after its last dot, so
                // "android.permission.READ_SMS" gives "READ_SMS". A string with no dot gives
                // lastIndexOf -1, so the substring starts at 0 and the whole string is returned.
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    /** A permission service must be an interface of its own, with methods. */
    public static <T> void validateServiceInterface(Class<T> service) {
        // The checks run in this order and stop at the first failure, so only one message is ever
        // reported.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("Permission service declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("Permission service interfaces must not extend other interfaces.");
        }
        if (service.getTypeParameters().length > 0) {
            throw new IllegalArgumentException("Permission service interfaces must not have type parameters.");
        }
        // getDeclaredMethods lists only methods declared on this interface. Only default methods
        // are rejected, so static methods pass.
        for (Method method : service.getDeclaredMethods()) {
            if (method.isDefault()) {
                throw new IllegalArgumentException("Permission service methods must not be default methods: " + method);
            }
        }
    }
}
