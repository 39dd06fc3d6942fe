/*
 * Holds one saved board object: its type string, position, step, side, and pickup and delete
 * flags. Equality, hashing and a readable string cover all seven fields. The masked constructor
 * fills in defaults and then delegates to the full one.
 */
package app.level;

import kotlin.jvm.internal.Intrinsics;

public final class FieldEntry {
    public String type;
    public float x;
    public float y;
    public int step;
    public int currentSide;
    public boolean pickUp;
    public boolean delete;

    public FieldEntry(String type, float x, float y, int step, int currentSide, boolean pickUp, boolean delete) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.step = step;
        this.currentSide = currentSide;
        this.pickUp = pickUp;
        this.delete = delete;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public FieldEntry(String type, float x, float y, int step, int currentSide, boolean pickUp, boolean delete, int mask) {
        // Bits 1, 2, 8, 16, 32 and 64 stand for type, x, step, currentSide, pickUp and delete,
        // which reset to empty, 0.0, -1, -1, false and false; y is always passed through. Mask 24
        // keeps type and position but sets step and currentSide to -1.
        this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? 0.0f : x, y, (mask & 8) != 0 ? -1 : step, (mask & 16) != 0 ? -1 : currentSide, (mask & 32) != 0 ? false : pickUp, (mask & 64) != 0 ? false : delete);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FieldEntry) {
                FieldEntry field = (FieldEntry) obj;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which matches the bit-based hash below; a null type equals only another
                // null type.
                if (!Intrinsics.areEqual(type, field.type) || Float.compare(x, field.x) != 0 || Float.compare(y, field.y) != 0 || step != field.step || currentSide != field.currentSide || pickUp != field.pickUp || delete != field.delete) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 31 and adding the field,
        // with a null type counting as 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (Float.floatToIntBits(x) + result) * 31;
        result = (((Float.floatToIntBits(y) + result) * 31 + step) * 31 + currentSide) * 31;
        result = (result + (pickUp ? 1 : 0)) * 31;
        return result + (delete ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Model(type=");
        builder.append(type);
        builder.append(", x=");
        builder.append(x);
        builder.append(", y=");
        builder.append(y);
        builder.append(", step=");
        builder.append(step);
        builder.append(", currentSide=");
        builder.append(currentSide);
        builder.append(", pickUp=");
        builder.append(pickUp);
        builder.append(", delete=");
        builder.append(delete);
        builder.append(")");
        return builder.toString();
    }
}
