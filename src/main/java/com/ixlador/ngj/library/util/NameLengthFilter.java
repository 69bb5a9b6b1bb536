package com.ixlador.ngj.library.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameLengthFilter implements InputFilter {
    int MAX_EN;
    String regEx = "[\\u4e00-\\u9fa5]";

    public NameLengthFilter(int mAX_EN) {
        MAX_EN = mAX_EN;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int count = 0;
        int sourcecout = 0;
        // Weight of the text that stays: the existing text minus the span being replaced, with the
        // Chinese characters in each part counted a second time. For example, with MAX_EN 6, dest
        // "张三a" weighs 5. Typing "b" brings it to 6 and is accepted, but "李" brings it to 7, so ""
        // is returned and nothing is inserted.
        count += dest.length() - (dend - dstart) + getChineseCount(dest.toString()) - getChineseCount(dest.subSequence(dstart, dend).toString());
        sourcecout += source.toString().length() + getChineseCount(source.toString());
        if (count + sourcecout > MAX_EN) {
            return "";
        }
        return source;
    }

    private int getChineseCount(String cardNumber) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(cardNumber);
        int count = 0;
        while (m.find()) {
            // The pattern has no groups, so groupCount is 0 and this loop adds exactly one for
            // each matched character.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }
}
