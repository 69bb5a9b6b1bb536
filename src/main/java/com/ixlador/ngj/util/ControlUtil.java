/*
 * Makes an input row's look follow its text field's content and focus. A text watcher ticks or
 * clears a CheckBox and swaps a button's background depending on whether the field has text. A
 * focus listener swaps the row's underline drawable. The six-argument overload also runs a clear
 * icon whose click empties both the main field and a second field. Each call adds a new text
 * watcher to the field but replaces any earlier focus listener, so calling it twice on one field
 * stacks watchers.
 */
package com.ixlador.ngj.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlador.ngj.R;

public class ControlUtil {

    /**
     * 控制带清楚和带密码按钮的方法
     */
    public static void clearEditText(final EditText editText, final EditText secondEditText, final ImageView delImageView, final CheckBox checkBox, final Button button, final LinearLayout linearLayout) {
        // The watcher reads the field itself rather than the Editable argument, which holds the
        // same content, so each edit re-evaluates the whole current text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon, ticks the CheckBox and uses the "pro"
                // button selector, and empty text reverses all three. After every edit the
                // CheckBox therefore matches whether the field has text.
                if (editText.getText().length() != 0) {
                    delImageView.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                    button.setBackgroundResource(R.drawable.selector_btn_login_pro);
                } else {
                    delImageView.setVisibility(View.INVISIBLE);
                    checkBox.setChecked(false);
                    button.setBackgroundResource(R.drawable.selector_btn_login_nor);
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Visibility is set from the text first, and losing focus then hides the icon
                // anyway. A field holding "ab" that loses focus goes VISIBLE then INVISIBLE, so
                // the icon only stays shown on a focused, non-empty field.
                if (editText.getText().length() != 0) {
                    delImageView.setVisibility(View.VISIBLE);
                } else {
                    delImageView.setVisibility(View.INVISIBLE);
                }
                if (hasFocus) {
                    linearLayout.setBackgroundResource(R.drawable.line_et_focus);
                } else {
                    delImageView.setVisibility(View.INVISIBLE);
                    linearLayout.setBackgroundResource(R.drawable.line_et_normal);
                }
            }
        });

        delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Setting empty text fires the watcher above, which hides the icon, unticks the
                // CheckBox and resets the button without extra code here. The second field is
                // cleared in the same click so both fields empty together.
                editText.setText("");
                secondEditText.setText("");
            }
        });
    }


    public static void clearEditText(final EditText editText, final CheckBox checkBox, final Button button, final LinearLayout linearLayout) {
        // Same text rule as the longer overload, minus the clear icon and second field. Focus here
        // only changes the underline drawable.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().length() != 0) {
                    checkBox.setChecked(true);
                    button.setBackgroundResource(R.drawable.selector_btn_login_pro);
                } else {
                    checkBox.setChecked(false);
                    button.setBackgroundResource(R.drawable.selector_btn_login_nor);
                }
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearLayout.setBackgroundResource(R.drawable.line_et_focus);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.line_et_normal);
                }
            }
        });
    }


}
