/*
 * Draws the police image at its top-left position on every draw call, with no way to hide it, so
 * isHidden returns false. Besides its position it holds the context, the board height, a margin, a
 * state that starts at -1 and a cooldown that starts at 20.
 */
package app.game.view.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.util.BitmapUtils;
import com.zenberen.mon.R;

public final class PoliceSprite implements Sprite {

    public final float margin;
    public final int size;
    public final Bitmap bitmap;

    public Context context;
    public int baseSize;

    public int state;
    public int cooldown;

    public int boardHeight;
    public float x;
    public float y;

    public PoliceSprite(Context context, int baseSize, int boardHeight, float x, float y) {
        this.context = context;
        this.baseSize = baseSize;
        this.boardHeight = boardHeight;
        this.x = x;
        this.y = y;
        this.size = this.baseSize / 7;
        // The margin is a twentieth of size; with baseSize 700, size is 100 and the margin is 5.0.
        margin = ((float) size) / 20;
        state = -1;
        cooldown = 20;
        bitmap = BitmapUtils.fromDrawable(R.drawable.icn_resident, context, size);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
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

    /**
     * The type string is returned as a literal rather than kept in a field.
     */
    @Override
    public String getType() {
        return "police";
    }
}
