/*
 * Click handler for the main menu's Continue action. It reads the stored profile through the
 * fragment's saveManager. When the saved level is marked as saved, it logs a "continue" event and
 * opens GameFragment.newInstance(true) on the back stack.
 */
package app.game;

import android.view.View;

import app.game2.GameFragment;
import app.level.LevelSave;
import app.profile.ProfileStore;

import com.zenberen.mon.MainActivity;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final MainMenuFragment fragment;
    public final MainActivity activity;

    public ContinueClickListener(MainMenuFragment mainMenuFragment, MainActivity mainActivity) {
        this.fragment = mainMenuFragment;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileStore store = this.fragment.saveManager;
        if (store != null) {
            // Continue works only when the stored level save has save set; otherwise the click
            // does nothing.
            LevelSave levelSave = store.loadProfile().saveLevel;
            if (levelSave.save) {
                YandexMetrica.reportEvent("continue");
                this.activity.showFragmentWithBackStack(GameFragment.newInstance(true));
                return;
            }
            return;
        }
        // This runs only when saveManager is still null. It throws at once, so the throw null
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("shared");
        throw null;
    }
}
