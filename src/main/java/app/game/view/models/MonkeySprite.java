/*
 * Draws the monkey image at its top-left board position and can make it flash. Setting blinking
 * makes draw paint the image only on frames where blinkCounter is even, and each draw counts it
 * down. The counter starts at 20 and is reset to 20 when blinking ends, so every blink lasts 20
 * draw calls.
 */
package app.game.view.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.util.BitmapUtils;
import com.zenberen.mon.R;

public final class MonkeySprite implements Sprite {

    public final float offset;
    public final int size;
    public final Bitmap bitmap;

    public final String type;
    public int baseSize;

    public boolean blinking;

    public int blinkCounter;
    public float boardHeight;
    public float x;
    public float y;

    public MonkeySprite(Context context, int baseSize, int height, float boardHeight, float x, float y) {
        this.baseSize = baseSize;
        this.boardHeight = boardHeight;
        this.x = x;
        this.y = y;
        // The image is one seventh of baseSize and offset is a tenth of that; with baseSize 700,
        // size is 100 and offset 10.0.
        this.size = this.baseSize / 7;
        offset = ((float) size) / 10;
        blinkCounter = 20;
        type = "monkey";

        bitmap = BitmapUtils.fromDrawable(R.drawable.icn_monkey, context, size);
    }

    @Override
    public void draw(Canvas canvas) {
        // While blinking, the sprite is drawn on every other frame until the counter runs out
        if (blinking) {
            if (blinkCounter % 2 == 0) {
                canvas.drawBitmap(bitmap, x, y, null);
            }

            // Counting down from 20, the frames alternate between shown and skipped, so 10 of the
            // 20 are visible. The reset restores the start value so the next blink runs just as
            // long.
            blinkCounter--;
            if (blinkCounter == 0) {
                blinkCounter = 20;
                blinking = false;
            }
        } else {
            if (!blinking) {
                canvas.drawBitmap(bitmap, x, y, null);
            }
        }
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public String getType() {
        return type;
    }
}
