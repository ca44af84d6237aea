/*
 * Paints the view's text as a horizontal marquee that moves left by 3 pixels on each frame while
 * scrolling is set, or centres the text when it fits. setBounds must come first, then layoutText,
 * which measures the text and derives the start x, travel range and baseline from those bounds.
 * startScroll enables scrolling only for overlong text, and each onDraw pass invalidates again to
 * drive the loop. MarqueeState saves and restores the offset and flag together with the parent's
 * instance state.
 */
package com.jalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 滚动字幕的实现类
 * @see android.widget.TextView
 */
public class Title3TextView extends TextView {

    // 文本的宽度
    private float textWidth  = 0;
    // 能显示本文本框的宽度
    private float availableWidth = 0;
    // 能显示本文本框的高度
    private float availableHeight = 0;
    // 目前滚到的长度
    private float scrollOffset = 0;
    // 文本框基线的高度
    private float baselineY = 0;
    // 滚动文本框的初始位置
    private float startX = 0;
    // 能滚动的范围
    private float scrollRange = 0;
    // 标记是否滚动 true表示文本框在滚动
    public boolean scrolling = false;
    // 当前TextView中的文本
    private String text = "";
    // 画笔对象
    private Paint paint = null;

    /**
     * 构造函数
     * @param context
     */
    public Title3TextView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     */
    public Title3TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     * @param defStyle
     */
    public Title3TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化文本信息
     */
    public void layoutText() {
        paint = getPaint();
        // White is applied to the same paint returned by getPaint() and later used in onDraw.
        paint.setColor(0xffffffff);
        text = getText().toString();
        textWidth = paint.measureText(text);
        scrollOffset = 0;
        // Travel starts at the right edge and lasts width plus text width. A 250-wide box with
        // 400-wide text scrolls 650 pixels before wrapping.
        startX = availableWidth;
        scrollRange = startX + textWidth;
        // Centres the baseline using the font metrics, where ascent is negative; height 30, ascent
        // -24 and descent 6 give 24.
        baselineY = (availableHeight - paint.getFontMetrics().descent - paint.getFontMetrics().ascent) / 2;
    }

    /**
     * 设置文本框相关信息，必须调用
     * @param availableWidth      文本框在屏幕上的宽
     * @param availableHeight     文本框在屏幕上的高
     */
    public void setBounds(float availableWidth, float availableHeight) {
        // Must precede layoutText, which reads these values to compute its derived positions.
        this.availableWidth = availableWidth;
        this.availableHeight = availableHeight;
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // Equal or smaller text widths leave the flag false, so nothing animates.
        if (textWidth > availableWidth) {
            scrolling = true;
            invalidate();
        }
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    /**
     * Centred x is (width - textWidth) / 2. The scrolling branch begins with the text at the right
     * edge, at offset 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 文本框如果能显示完毕，则不滚动
        if (textWidth < availableWidth)
            canvas.drawText(text, (availableWidth - textWidth) / 2, baselineY, paint);
        else
            canvas.drawText(text, startX - scrollOffset, baselineY, paint);

        if (!scrolling)
            return;

        // Fixed 3-pixel step per frame.
        scrollOffset += 3.0;

        // 调整滚动位置，防止滚动太远没法恢复
        if (scrollOffset > scrollRange)
            scrollOffset = 0;

        invalidate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Foreign state types bypass the marquee fields.
        if (!(state instanceof MarqueeState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        // 恢复滚动状态
        MarqueeState ss = (MarqueeState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        scrollOffset = ss.scrollOffset;
        scrolling = ss.scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // 保存滚动状态
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the parent state so both parts are saved together.
        MarqueeState ss = new MarqueeState(superState);
        ss.scrollOffset = scrollOffset;
        ss.scrolling = scrolling;
        return ss;
    }

    public static class MarqueeState extends View.BaseSavedState {

        public static final Parcelable.Creator<MarqueeState> CREATOR = new Title3StateCreator();

        // 判断是否是滚动状态 false表示停止滚动
        public boolean scrolling = false;

        // 目前滚的距离
        public float scrollOffset = 0.0f;

        /**
         * Field read order must mirror writeToParcel exactly, or the offset is read from the wrong
         * position.
         */
        private MarqueeState(Parcel in) {
            super(in);
            boolean scrolling[] = new boolean[1];
            in.readBooleanArray(scrolling);
            this.scrolling = scrolling[0];
            scrollOffset = in.readFloat();
        }

        MarqueeState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{scrolling});
            out.writeFloat(scrollOffset);
        }

        static class Title3StateCreator implements Parcelable.Creator<MarqueeState> {
            @Override
            public MarqueeState createFromParcel(Parcel in) {
                // Delegates to the private constructor that reads from the parcel.
                return new MarqueeState(in);
            }

            @Override
            public MarqueeState[] newArray(int size) {
                return new MarqueeState[size];
            }
        }
    }
}
