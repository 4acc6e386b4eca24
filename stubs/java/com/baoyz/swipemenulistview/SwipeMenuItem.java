// Stand-in for SwipeMenuListView (com.baoyz, not served): one button of a row's swipe menu. The
// callers set it under shortened names: b(Drawable) = setBackground, g(int) = setWidth,
// b(int) = setTitleSize, c(int) = setTitleColor.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private Drawable background;
    private int width;
    private String title;
    private int titleSize = 16;
    private int titleColor = Color.WHITE;

    public SwipeMenuItem(Context context) {
    }

    /** b(Drawable) = setBackground. */
    public void b(Drawable background) {
        this.background = background;
    }

    /** g(int) = setWidth, in pixels. */
    public void g(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** b(int) = setTitleSize, in sp. */
    public void b(int titleSize) {
        this.titleSize = titleSize;
    }

    /** c(int) = setTitleColor. */
    public void c(int titleColor) {
        this.titleColor = titleColor;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }
}
