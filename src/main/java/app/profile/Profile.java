/*
 * Player profile kept as one object: a firstBet flag, a link string, sound settings, coins and
 * items, lives and the saved level. ProfileStore turns it into JSON and back, and callers change
 * its public fields directly before saving it again. equals, hashCode and toString cover all ten
 * fields, so two profiles are equal only when every field matches.
 */
package app.profile;

import app.level.LevelSave;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    public boolean firstBet;
    public String link;
    public boolean sound;
    public int soundVolume;
    public int musicVolume;
    public int coin;
    public int banana;
    public int life;
    public int strawBerry;
    public LevelSave saveLevel;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Profile(boolean firstBet, String link, boolean sound, int soundVolume, int musicVolume, int coin, int banana, int life, int strawBerry, LevelSave saveLevel, int defaultsMask) {
        // Example: mask 544 (32 + 512) sets coin to 1000 and saveLevel to a new LevelSave, and
        // keeps every other argument as passed.
        firstBet = (defaultsMask & 1) != 0 ? true : firstBet;
        link = (defaultsMask & 2) != 0 ? "" : link;
        sound = (defaultsMask & 4) != 0 ? true : sound;
        soundVolume = (defaultsMask & 8) != 0 ? 100 : soundVolume;
        musicVolume = (defaultsMask & 16) != 0 ? 100 : musicVolume;
        coin = (defaultsMask & 32) != 0 ? 1000 : coin;
        banana = (defaultsMask & 64) != 0 ? 3 : banana;
        life = (defaultsMask & 128) != 0 ? 3 : life;
        strawBerry = (defaultsMask & 256) != 0 ? 2 : strawBerry;
        saveLevel = (defaultsMask & 512) != 0 ? new LevelSave() : saveLevel;
        // The null checks run after the defaults are applied. A null link or saveLevel is accepted
        // when its bit (2 or 512) is set, and throws otherwise.
        if (link == null) {
            Intrinsics.checkNotNullParameter(link, "link");
            throw null;
        }
        if (saveLevel == null) {
            Intrinsics.checkNotNullParameter(saveLevel, "saveLevel");
            throw null;
        }
        this.firstBet = firstBet;
        this.link = link;
        this.sound = sound;
        this.soundVolume = soundVolume;
        this.musicVolume = musicVolume;
        this.coin = coin;
        this.banana = banana;
        this.life = life;
        this.strawBerry = strawBerry;
        this.saveLevel = saveLevel;
    }

    public Profile() {
        // 1023 sets all ten bits, so the null and zero arguments are all replaced. The result has
        // firstBet and sound true, an empty link, both volumes at 100, 1000 coins, 3 bananas, 3
        // lives, 2 strawberries and a new LevelSave.
        this(false, null, false, 0, 0, 0, 0, 0, 0, null, 1023);
    }

    public final void setBanana(int banana) {
        this.banana = banana;
    }

    public final void setStrawBerry(int strawBerry) {
        this.strawBerry = strawBerry;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first. After that every field is compared, with link and saveLevel
        // going through Intrinsics.areEqual, which treats two nulls as equal.
        if (this != o) {
            if (o instanceof Profile) {
                Profile profile = (Profile) o;
                if (this.firstBet == profile.firstBet && Intrinsics.areEqual(this.link, profile.link)) {
                    if (this.sound == profile.sound && this.soundVolume == profile.soundVolume) {
                        if (this.musicVolume == profile.musicVolume && this.coin == profile.coin && this.banana == profile.banana) {
                            if (this.life == profile.life && this.strawBerry == profile.strawBerry && Intrinsics.areEqual(this.saveLevel, profile.saveLevel)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields that equals uses, in declaration order, with
        // 0 for a null link or saveLevel, so equal profiles get equal hashes.
        int firstBetHash = (this.firstBet ? 1 : 0) * 31;
        String linkValue = this.link;
        int linkHash = (firstBetHash + (linkValue != null ? linkValue.hashCode() : 0)) * 31;
        int fieldsHash = (((((((linkHash + (this.sound ? 1 : 0)) * 31 + this.soundVolume) * 31 + this.musicVolume) * 31 + this.coin) * 31 + this.banana) * 31 + this.life) * 31 + this.strawBerry) * 31;
        LevelSave levelSave = this.saveLevel;
        return fieldsHash + (levelSave != null ? levelSave.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Profile(firstBet=");
        builder.append(this.firstBet);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", sound=");
        builder.append(this.sound);
        builder.append(", soundVolume=");
        builder.append(this.soundVolume);
        builder.append(", musicVolume=");
        builder.append(this.musicVolume);
        builder.append(", coin=");
        builder.append(this.coin);
        builder.append(", banana=");
        builder.append(this.banana);
        builder.append(", life=");
        builder.append(this.life);
        builder.append(", strawBerry=");
        builder.append(this.strawBerry);
        builder.append(", saveLevel=");
        builder.append(this.saveLevel);
        builder.append(")");
        return builder.toString();
    }
}
