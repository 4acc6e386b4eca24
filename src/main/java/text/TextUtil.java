/*
 * Builds styled text by laying colour and size spans over given character ranges, and formats
 * numbers with thousands separators. The two span methods each copy their input into a builder,
 * and they can be chained, as editTextSizeAndColor does, because spans never change the characters
 * or their indexes.
 */
package text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence editTextColor(CharSequence charSequence, TextColorEntity[] entities) {
        // Each entity's start and end are indexes into the input, and an end past the text length
        // makes setSpan throw. Exclusive-exclusive spans do not grow when text is later inserted
        // at either edge.
        SpannableStringBuilder builderInner = new SpannableStringBuilder(charSequence);
        for (TextColorEntity entity : entities) {
            builderInner.setSpan(new ForegroundColorSpan(entity.color), entity.start, entity.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builderInner.subSequence(0, builderInner.length());
    }

    public static CharSequence editTextSize(CharSequence charSequence, TextSizeEntity[] entities) {
        SpannableStringBuilder builderInner = new SpannableStringBuilder(charSequence);
        for (TextSizeEntity entity : entities) {
            // Passing true makes size a dip value scaled by screen density, whereas
            // getSpannableString passes pixels.
            builderInner.setSpan(new AbsoluteSizeSpan(entity.size, true), entity.start, entity.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builderInner.subSequence(0, builderInner.length());
    }

    public static CharSequence editTextSizeAndColor(CharSequence charSequence, TextColorEntity[] colorEntities, TextSizeEntity[] sizeEntities) {
        return editTextSize(editTextColor(charSequence, colorEntities), sizeEntities);
    }

    public static class TextColorEntity {
        private int color;
        private int start;
        private int end;

        public TextColorEntity(int color, int start, int end) {
            this.color = color;
            this.start = start;
            this.end = end;
        }
    }

    public static class TextSizeEntity {
        private int size;
        private int start;
        private int end;

        public TextSizeEntity(int size, int start, int end) {
            this.size = size;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * 编辑字符串中指定区间字符的大小
     */
    public static SpannableString getSpannableString(Context context, String content, int start, int end, int sp) {
        SpannableString spannableString = new SpannableString(content);
        // The span gets a pixel size already converted from sp, so it is built without the dip
        // flag.
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(context, sp)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, int sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: with scaledDensity 2.625, 14 sp gives 36.75 + 0.5 = 37.25,
        // which the cast cuts down to 37.
        return (int) (sp * scale + 0.5f);
    }

    /*
 * 将数值分三位用","分开
 */
    public static String formatTosepara(float data) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
        // The integer part has no required digit, so 1234567.5f gives "1,234,567.50" but 0.5f
        // gives ".50".
        String bank = decimalFormat.format(data);
        return bank;
    }
    public static String formatTosepara(int data) {
        // Groups by three with no decimals, so 1234567 gives "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String bank = decimalFormat.format(data);
        return bank;
    }
}
