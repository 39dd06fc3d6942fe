package unnamed;

import android.view.View;

import app.game.MainMenuFragment;
import app.game2.GameFragment;
import com.zenberen.mon.MainActivity;

/**
 * Difficulty screen click listener: 0 back to the main menu, 1 easy, 2 normal and 3 hard start a
 * game of mode action - 1.
 */
public final class DifficultyClickListener implements View.OnClickListener
{
    public final int action;
    public final MainActivity context;

    public DifficultyClickListener(int action, MainActivity context)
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
                context.resetToFragment(new MainMenuFragment());
                break;

            case 1: // easy
            case 2: // normal
            case 3: // hard
                context.showFragmentWithBackStack(GameFragment.newInstance(action - 1));
                break;
        }
    }
}
