/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. The app only sets
 * the scoped-storage flag, which is kept here.
 */
package com.hjq.permissions;

public final class XXPermissions {
    private static boolean scopedStorage;

    public static void setScopedStorage(boolean scopedStorage) {
        XXPermissions.scopedStorage = scopedStorage;
    }
}
