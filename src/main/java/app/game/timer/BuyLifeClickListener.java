/*
 * Click handler that buys an extra life for 300 coins. With enough coins it deducts the price,
 * logs the purchase, saves the profile, stops the timer and replaces the screen with the success
 * fragment. Otherwise it stops the timer, resets to the not-enough fragment and saves the profile
 * with a fresh LevelSave as its saved level.
 */
package app.game.timer;

import android.view.View;

import app.level.LevelSave;
import app.profile.Profile;
import app.profile.ProfileStore;
import app.purchase.ui.PurchaseNotEnoughFragment;
import app.purchase.ui.PurchaseSuccessFragment;

import com.yandex.metrica.YandexMetrica;

public final class BuyLifeClickListener implements View.OnClickListener {
    public final ExtraLifeFragment fragment;

    public BuyLifeClickListener(ExtraLifeFragment extraLifeFragment) {
        this.fragment = extraLifeFragment;
    }

    @Override
    public final void onClick(View view) {
        // A balance of exactly 300 is enough and leaves 0 coins.
        if (this.fragment.getSaveManager().loadProfile().coin >= 300) {
            ProfileStore saveManager = this.fragment.getSaveManager();
            // The profile is loaded again here. The copy with the deduction is the one that gets
            // saved.
            Profile profile = this.fragment.getSaveManager().loadProfile();
            profile.coin -= 300;
            YandexMetrica.reportEvent("buy extra life");
            saveManager.saveProfile(profile);
            this.fragment.stopTimer();
            this.fragment.getMainActivity().replaceFragment(new PurchaseSuccessFragment());
            return;
        }
        this.fragment.stopTimer();
        this.fragment.getMainActivity().resetToFragment(new PurchaseNotEnoughFragment());
        ProfileStore saveManager = this.fragment.getSaveManager();
        Profile profile = this.fragment.getSaveManager().loadProfile();
        profile.saveLevel = new LevelSave();
        saveManager.saveProfile(profile);
    }
}
