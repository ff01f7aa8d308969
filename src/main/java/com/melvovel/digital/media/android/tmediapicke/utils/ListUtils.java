/*
 * Checks a list, treating null the same as an empty list.
 */
package com.melvovel.digital.media.android.tmediapicke.utils;

import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
