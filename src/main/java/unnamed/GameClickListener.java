package unnamed;

import android.view.View;

import app.game2.GameFragment;
import app.profile2.ViewIds;
import app.ui.pause.PauseFragment;
import com.zenberen.mon.R;

/**
 * Game screen click listener: 0 pauses the game; 1 strawberry and 2 banana, while the player has
 * one, select it for the next touch on the board, marked and with the arrows hidden.
 */
public final class GameClickListener implements View.OnClickListener
{
    public final int action;
    public final GameFragment context;

    public GameClickListener(int action, GameFragment context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0: // pause
                context.getGameView().stopTimer();
                context.getMainActivity().replaceFragment(new PauseFragment());
                break;

            case 1: // strawberry
                if (context.getStrawberries() > 0)
                {
                    context.setStrawberryActive(true);
                    select(ViewIds.vWrapStraw);
                }
                break;

            case 2: // banana
                if (context.getBananas() > 0)
                {
                    context.setBananaActive(true);
                    select(ViewIds.vWrapBanana);
                }
                break;
        }
    }

    private void select(int wrapId)
    {
        context.requireView().findViewById(wrapId).setBackgroundColor(context.getResources().getColor(R.color.highlight));
        context.setControlsHidden(true);
    }
}
