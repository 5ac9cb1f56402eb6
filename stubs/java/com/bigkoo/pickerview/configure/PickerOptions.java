/*
 * Stand-in for Android-PickerView's PickerOptions: the options of a picker (what
 * OptionsPickerBuilder sets), only those this app sets. The fields are public as in the library;
 * the app fills them directly (the builder inlined).
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;

    public OnOptionsSelectListener optionsSelectListener;
    /** Runs when the cancel button is pressed, before the picker closes. */
    public View.OnClickListener cancelListener;

    /** Initially selected index on each level. */
    public int option1;
    public int option2;
    public int option3;

    public Context context;
    public String textContentTitle;
    /** Text size of the options, in sp. */
    public int textSizeContent = 18;
    /** Colour of the options' text. */
    public int textColorCenter = 0xFF2a2a2a;
    /** Colour of the line under the title bar. */
    public int dividerColor = 0xFFd5d5d5;
    public float lineSpacingMultiplier = 1.6f;
    /** Shown in the middle of the screen instead of at the bottom. */
    public boolean isDialog;
    /** A tap outside the picker closes it. */
    public boolean cancelable = true;
    public int itemsVisibleCount = 9;

    /**
     * buildType is ignored; the library picks the options or time layout by it.
     */
    public PickerOptions(int buildType) {
    }
}
