package com.melvovel.digital.media.android.tmediapicke.manager;

/**
 * Hands the host screen the delegate that launches the picker screens and reads their results.
 */
public class PickerDelegateFactory {

    public static PickerDelegate create(ActivityMediaPicker picker) {
        return picker;
    }
}
