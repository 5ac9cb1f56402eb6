/*
 * Stand-in for Android-PickerView's OnDismissListener: the picker has closed (confirm, cancel,
 * Back or a tap outside).
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
