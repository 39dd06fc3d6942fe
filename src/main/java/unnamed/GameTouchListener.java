/*
 * Maps touches on one arrow button onto the fragment's game view. A press starts the move chosen
 * by the action code, and a release clears moves. The view is fetched on every event, so the
 * listener follows whatever game view the fragment holds at that moment.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import app.game.level.GameView;
import app.game2.GameFragment;

/**
 * Arrow touch listener: pressing starts the monkey's move by action code (0 left, 1 right, 2 down,
 * 3 up), releasing stops it.
 */
public final class GameTouchListener implements View.OnTouchListener
{
    public final int action;
    public final GameFragment context;

    public GameTouchListener(int action, GameFragment context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        GameView gameView = context.getGameView();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                switch (action)
                {
                    case 0: gameView.startLeft(); break;
                    case 1: gameView.startRight(); break;
                    case 2: gameView.startBot(); break;
                    case 3: gameView.startTop(); break;
                }
                break;

            case MotionEvent.ACTION_UP:
                // A release clears every move, not only this arrow's, whatever the action code.
                gameView.resetMoves();
                break;
        }
        // Returning true for the down event is what makes Android deliver the matching up event to
        // this listener.
        return true;
    }
}
