package anda.travel.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only Latin letters of what is typed (the city search takes pinyin initials).
 */
public class OnlyLetterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
