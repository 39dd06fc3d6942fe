/*
 * Draws a coin image on the game canvas at a board position kept in public fields, centred inside
 * a grid cell that is larger than the image. Callers move it through the setters and can hide it
 * by setting hidden, which makes draw skip it.
 */
package app.game.view.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.util.BitmapUtils;
import com.zenberen.mon.R;

public final class CoinSprite implements Sprite {

    public final int size;
    public final int cellSize;
    public final Bitmap bitmap;
    public final String type;

    public boolean hidden;
    public float x;
    public float y;

    public CoinSprite(Context context, int baseSize, float startX, float startY) {
        this.x = startX;
        this.y = startY;
        // The image is a tenth of baseSize while the cell is a seventh, so the coin sits smaller
        // than its cell; with baseSize 700 these come to 70 and 100.
        this.size = baseSize / 10;
        this.cellSize = baseSize / 7;
        type = "coin";
        bitmap = BitmapUtils.fromDrawable(R.drawable.ic_dollar_2, context, size);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bitmap is centred inside its cell
        if (!hidden) {
            // The halves use integer division, so a 100 cell and a 70-wide bitmap give an offset
            // of 50 - 35 = 15 on each axis.
            canvas.drawBitmap(bitmap, x + (cellSize / 2) - (bitmap.getWidth() / 2), y + (cellSize / 2) - (bitmap.getHeight() / 2), null);
        }
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public boolean isHidden() {
        return hidden;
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
