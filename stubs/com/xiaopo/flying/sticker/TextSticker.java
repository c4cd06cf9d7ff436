package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the StickerView library (not served here): a sticker that draws its text, in its
 * colour and alignment, over its drawable, which gives it its bounds.
 */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public TextSticker(Context context) {
        paint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    private StaticLayout layout() {
        return new StaticLayout(text, paint, getWidth(), alignment, 1f, 0f, false);
    }

    /** Takes the largest text size, down to 8 px, at which the text fits the drawable's height. */
    public void resizeText() {
        paint.setTextSize(getHeight());
        while (paint.getTextSize() > 8 && layout().getHeight() > getHeight()) {
            paint.setTextSize(paint.getTextSize() - 1);
        }
    }

    @Override
    void drawOver(Canvas canvas) {
        StaticLayout layout = layout();
        canvas.save();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
