package com.easefun.polyvsdk.marquee.style;

/**
 * Description: 跑马灯样式基类
 *
 * @deprecated 该类已经弃用
 */
@Deprecated
public abstract class MarqueeStyle {

    /**
     * ARGB; a high byte of FF means fully opaque. Fields are public, so setters are not the only
     * writers.
     */
    public int textColor = 0xFF00FF00; // 文本颜色
    public int textSize = 16; // 文本字号
    /**
     * setText stores null as given, so getText may return null despite this default.
     */
    public CharSequence text = ""; // 文本内容
    /**
     * The 0~255 range is not checked or clamped anywhere here; callers must keep values in range.
     */
    public int alpha = 255; // 透明度
    public boolean outline = false; // 是否描边
    public boolean shadow = false; // 是否阴影
    public int borderColor = 0xFF0000FF; // 描边/阴影颜色
    /**
     * One width is shared by outline and shadow.
     */
    public int padding = 5; // 描边/阴影宽度
    /**
     * Kept apart from alpha, so text and shadow opacity can differ.
     */
    public int shadowAlpha = 255; // 阴影透明度

    /**
     * 文本颜色
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 文本颜色
     *
     * @param textColor ARGB颜色(高8位为透明度)
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 文本内容
     *
     * @param text 文本
     */
    public void setText(CharSequence text) {
        this.text = text;
    }

    /**
     * 是否描边
     *
     * @param outline 是否描边
     */
    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    /**
     * 文本字号
     */
    public int getTextSize() {
        return textSize;
    }

    /**
     * 文本字号
     *
     * @param textSize 文本字号
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 是否阴影
     *
     * @param shadow 是否阴影
     */
    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    /**
     * 获取文本内容
     *
     * @return 文本
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * 设置透明度
     *
     * @param alpha 透明度(0~255)
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 获取透明度
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * 描边/阴影颜色
     *
     * @param borderColor ARGB颜色(高8位为透明度)
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * 描边/阴影宽度
     *
     * @param padding 宽度
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * 是否描边
     */
    public boolean getOutline() {
        return outline;
    }

    /**
     * 阴影透明度
     *
     * @param shadowAlpha 透明度(0~255)
     */
    public void setShadowAlpha(int shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    /**
     * 是否阴影
     */
    public boolean getShadow() {
        return shadow;
    }

    /**
     * 描边/阴影颜色
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 描边/阴影宽度
     */
    public int getPadding() {
        return padding;
    }

    /**
     * 阴影透明度
     */
    public int getShadowAlpha() {
        return shadowAlpha;
    }
}
