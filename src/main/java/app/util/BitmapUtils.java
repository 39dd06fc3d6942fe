/*
 * Renders a drawable resource into a new square ARGB_8888 bitmap of the requested side length,
 * stretching the drawable to fill the whole square.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapUtils {
    /**
     * The drawable drawn into a new size by size bitmap.
     */
    public static Bitmap fromDrawable(int resId, Context context, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, which start empty, so without this nothing
        // would reach the bitmap.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
