package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * 文字样式工具：给文字的指定区间设置字号（单位 dp），返回带样式的文字。
 * The input may already carry spans (a previous applySizes call); they are kept.
 */
public class TextStyleUtils {

    /**
     * Sets each range's text size. Ranges outside the text are clipped to it.
     */
    public static CharSequence applySizes(CharSequence text, SizeRange[] ranges) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        if (ranges != null) {
            for (SizeRange range : ranges) {
                int start = Math.max(0, range.start);
                int end = Math.min(text.length(), range.end);
                if (start < end) {
                    spannable.setSpan(new AbsoluteSizeSpan(range.size, true), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * A text size (dp) for the characters from start (inclusive) to end (exclusive).
     */
    public static class SizeRange {
        private final int size;
        private final int start;
        private final int end;

        public SizeRange(int size, int start, int end) {
            this.size = size;
            this.start = start;
            this.end = end;
        }
    }
}
