/*
 * Draws a palm image centred in a cell one seventh of baseSize wide, at a position the callers
 * set. Either setHidden or the public hidden field stops draw from painting it, and isHidden
 * reports that flag.
 */
package app.game.view.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.util.BitmapUtils;
import com.zenberen.mon.R;

public final class PalmSprite implements Sprite{

    public final int size;
    public final String type;
    public final Bitmap bitmap;

    public boolean hidden;
    public float x;
    public float y;

    public PalmSprite(Context context, int baseSize, float startX, float startY) {
        this.x = startX;
        this.y = startY;
        // The cell size and the requested image size are the same value here, so centring only
        // shifts the image if the loaded bitmap differs from size; baseSize 700 gives 100.
        this.size = baseSize / 7;
        type = "palm";
        bitmap = BitmapUtils.fromDrawable(R.drawable.ic_palm, context, size);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bitmap is centred inside its cell
        if (!hidden) {
            canvas.drawBitmap(bitmap, x + (size / 2) - (bitmap.getWidth() / 2), y + (size / 2) - (bitmap.getHeight() / 2), null);
        }
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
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
