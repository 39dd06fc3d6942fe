/*
 * Holds a level's saved progress: a save flag, coin counts, the last life value and two lists of
 * FieldEntry, one for board fields and one for police entries. Equality, hashing and the string
 * form cover all six values, and the lists are compared element by element through
 * FieldEntry.equals. The no-argument constructor passes mask 63, which sets every value to its
 * default.
 */
package app.level;

import java.util.AbstractList;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LevelSave {

    public boolean save;
    public int coinPickup;
    public int coinCountSave;
    public int lastLife;

    public ArrayList<FieldEntry> fieldsArray;

    public ArrayList<FieldEntry> policemans;

    // Each set bit of mask replaces the matching argument with its default value
    public LevelSave(boolean save, int coinPickup, int coinCountSave, int lastLife, ArrayList<FieldEntry> fieldsArray, ArrayList<FieldEntry> policemans, int mask) {
        // The defaults are false, 0 and fresh empty lists. A list whose bit is clear is stored as
        // given, so null stays null and the caller's list object is kept by reference.
        if ((mask & 1) != 0) {
            save = false;
        }
        if ((mask & 2) != 0) {
            coinPickup = 0;
        }
        if ((mask & 4) != 0) {
            coinCountSave = 0;
        }
        if ((mask & 8) != 0) {
            lastLife = 0;
        }
        if ((mask & 16) != 0) {
            fieldsArray = new ArrayList<>();
        }
        if ((mask & 32) != 0) {
            policemans = new ArrayList<>();
        }
        this.save = save;
        this.coinPickup = coinPickup;
        this.coinCountSave = coinCountSave;
        this.lastLife = lastLife;
        this.fieldsArray = fieldsArray;
        this.policemans = policemans;
    }

    public LevelSave() {
        // Mask 63 sets all six bits, so the null lists are replaced with new empty lists and the
        // zeros are overwritten with the same zeros.
        this(false, 0, 0, 0, null, null, 63);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LevelSave) {
                LevelSave levelSave = (LevelSave) obj;
                // Together with the next check this requires both save flags to match: true
                // against false fails here, and false against true fails on the next line.
                if (!this.save || levelSave.save) {
                    if (!this.save && levelSave.save) {
                        return false;
                    }
                    if (this.coinPickup != levelSave.coinPickup) {
                        return false;
                    }
                    if (this.coinCountSave != levelSave.coinCountSave) {
                        return false;
                    }
                    if (this.lastLife != levelSave.lastLife) {
                        return false;
                    }
                    // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
                    // ArrayList.equals.
                    return Intrinsics.areEqual(this.fieldsArray, levelSave.fieldsArray) && Intrinsics.areEqual(this.policemans, levelSave.policemans);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (((((this.save ? 1 : 0) * 31) + this.coinPickup) * 31 + this.coinCountSave) * 31 + this.lastLife) * 31;
        AbstractList<FieldEntry> list = this.fieldsArray;
        int policemansHash = 0;
        // A null list contributes 0, in line with how equals treats null lists.
        int hashCode = ((list != null ? list.hashCode() : 0) + result) * 31;
        AbstractList<FieldEntry> list2 = this.policemans;
        if (list2 != null) {
            policemansHash = list2.hashCode();
        }
        return hashCode + policemansHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SaveLevel(save=");
        builder.append(this.save);
        builder.append(", coinPickup=");
        builder.append(this.coinPickup);
        builder.append(", coinCountSave=");
        builder.append(this.coinCountSave);
        builder.append(", lastLife=");
        builder.append(this.lastLife);
        builder.append(", fieldsArray=");
        builder.append(this.fieldsArray);
        builder.append(", policemans=");
        builder.append(this.policemans);
        builder.append(")");
        return builder.toString();
    }
}
