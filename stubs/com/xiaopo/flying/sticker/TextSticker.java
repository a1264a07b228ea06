// Stand-in for com.xiaopo.flying.sticker.TextSticker (StickerView library, not served by any
// registry): a sticker drawing a text in a typeface and a colour, or filled with a texture.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, context.getResources().getDisplayMetrics()));
        paint.setColor(0xff000000);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public int getTextColor() {
        return paint.getColor();
    }

    /**
     * Fills the letters with the bitmap repeated; null goes back to the plain colour.
     */
    public void setTexture(Bitmap bitmap) {
        paint.setShader(bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public Shader getShader() {
        return paint.getShader();
    }

    private String[] lines() {
        return text.split("\n", -1);
    }

    private float lineHeight() {
        return paint.getFontSpacing();
    }

    /**
     * In this stub the size follows the text, while the real TextSticker keeps a fixed drawable
     * box and shrinks the text to fit it.
     */
    @Override
    public int getWidth() {
        float width = 0;
        for (String line : lines()) {
            width = Math.max(width, paint.measureText(line));
        }
        return (int) Math.ceil(width) + 1;
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(lineHeight() * lines().length) + 1;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        String[] lines = lines();
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight() - paint.ascent(), paint);
        }
    }
}
