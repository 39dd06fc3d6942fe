/*
 * Routes a click to one of three navigation steps on a MainActivity, chosen by the action code
 * fixed at construction: back, or a reset to a fresh difficulty or main-menu fragment.
 */
package unnamed;

import android.view.View;

import app.game.MainMenuFragment;
import app.menu.difficulty.DifficultyFragment;
import com.zenberen.mon.MainActivity;

/**
 * Shared click listener that picks a navigation step in {@link MainActivity} by action code.
 */
public final class ClickRouter implements View.OnClickListener
{
    public final int action;
    /**
     * Must be a MainActivity, or every listed action fails its cast with ClassCastException on
     * click.
     */
    public final Object context;

    public ClickRouter(int action, Object context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0: // back
                ((MainActivity) context).onBackPressed();
                break;

            case 1: // difficulty selection
                ((MainActivity) context).resetToFragment(new DifficultyFragment());
                break;

            case 2: // main menu
                ((MainActivity) context).resetToFragment(new MainMenuFragment());
                break;

            default:
                // Codes other than 0 to 2 end here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
