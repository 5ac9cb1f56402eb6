/*
 * Keeps a numeric EditText at or below maxValue and at most two decimal places. beforeTextChanged
 * saves the text before each edit. afterTextChanged puts that saved text back when the new number
 * is too large, and otherwise cuts extra decimals. The updating flag is true while the watcher
 * calls setText itself, so the nested callbacks neither overwrite the saved text nor check it
 * again.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

// 数字输入校验
public class DecimalInputWatcher implements TextWatcher {

    public DecimalInputWatcher(int maxValue, EditText editText) {
        this.maxValue = maxValue;
        this.editText = editText;
        this.updating = false;
        this.lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (updating) {
            return;
        }
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (updating) {
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String cost = s.toString();
        if (!TextUtils.isEmpty(cost)) {
            if (updating) {
                return;
            }
            try {
                // Text that is not a number, such as a lone dot, is logged and goes on to the
                // decimal check below.
                if (Double.parseDouble(cost) > maxValue) {
                    updating = true;
                    editText.setText(lastText);
                    editText.setSelection(lastText.length());
                    updating = false;
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (cost.contains(".")) {
                //已有小数点
                String decimal = cost.substring(cost.indexOf("."));
                // decimal includes the dot, so a length over 2 means two or more digits after it;
                // for example, 12.345 becomes 12.34 and the cursor moves to the end.
                if (decimal.length() > 2) {
                    cost = cost.substring(0, cost.indexOf(".")) + decimal.substring(0, 2 + 1);
                    updating = true;
                    editText.setText(cost);
                    editText.setSelection(cost.length());
                    updating = false;
                }
            }
        }
    }

    public final int maxValue;
    public final EditText editText;

    public boolean updating;
    public CharSequence lastText;

}
