/*
 * Storage scopes that a query can be limited to: one root, a pair of roots, or ALL.
 */
package com.melvovel.digital.media.android.tmediapicke.helpers;

public enum StorageType {
    ALL, LOCAL, SD_CARD, USB, USB_AND_SD, LOCAL_AND_SD, LOCAL_AND_USB
}
