/*
 * Opens the settings, shop or difficulty screen from the main menu, chosen by the action code
 * given at construction. Each tap creates a new fragment and hands it to the activity's back-stack
 * method. Codes other than 0, 1 and 2 do nothing.
 */
package unnamed;

import android.view.View;

import app.menu.difficulty.DifficultyFragment;
import app.ui.settings.SettingsFragment;
import app.ui.shop.ShopFragment;
import com.zenberen.mon.MainActivity;

/**
 * Main menu click listener that opens a screen in {@link MainActivity} by action code.
 */
public final class MenuClickListener implements View.OnClickListener
{
    public final int action;
    public final MainActivity context;

    public MenuClickListener(int action, MainActivity context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0: // settings
                context.showFragmentWithBackStack(new SettingsFragment());
                break;

            case 1: // shop
                context.showFragmentWithBackStack(new ShopFragment());
                break;

            // A new game goes first to the difficulty choice, not straight into play.
            case 2: // new game
                context.showFragmentWithBackStack(new DifficultyFragment());
                break;
        }
    }
}
