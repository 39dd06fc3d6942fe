/*
 * Common contract the board sprites implement for position, drawing, a type tag and visibility.
 */
package app.game.view.models;

import android.graphics.Canvas;

public interface Sprite {
    void setX(float x);
    void draw(Canvas canvas);
    float getX();
    void setY(float y);
    float getY();
    String getType();
    boolean isHidden();
}
