/*
 * Per-tick game update, run as an RxJava Consumer; the tick value itself is not used. It steers
 * every policeman from the screen's level generator, moves the player if a move is pending, then
 * calls invalidate so the GameView redraws. Policemen keep their own state and cooldown fields on
 * PoliceSprite. State holds a direction code (0 left, 1 right, 2 up, 3 down) or -1 for standing
 * still, and cooldown counts ticks until the next random pick. The player's move goes through
 * tryMove on the same generator, with the same direction codes.
 */
package app.game.level;

import app.game.view.models.PoliceSprite;
import app.game.view.models.Sprite;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class LevelUpdateConsumer implements Consumer<Long> {
    public final GameView screen;

    public LevelUpdateConsumer(GameView gameView) {
        this.screen = gameView;
    }

    @Override
    public final void accept(Long tick) {
        for (PoliceSprite policeSprite : this.screen.getLevelGenerator().getPolicemen()) {
            int newState = 0;
            // The entity list is fetched again for each policeman. A null list fails the check and
            // throws before that policeman is moved.
            Iterable fields = this.screen.getLevelGenerator().getEntities();
            if (fields == null) {
                Intrinsics.checkNotNullParameter(fields, "fields");
                throw null;
            }
            // A new random direction is picked when the cooldown is over or the policeman stands still;
            // -1 means the picked way is blocked by a rock, a palm or the border.
            if (policeSprite.cooldown == 0 || policeSprite.state == -1) {
                try {
                    // half is half the policeman's size. Adding it to another sprite's corner
                    // gives that sprite's center when both are the same size, and each test below
                    // looks for such a center inside the one-cell square next to the policeman.
                    float half = policeSprite.size / 2.0F;
                    // IntRange(0, 3) is closed, so each of the four directions can be picked.
                    int direction = RangesKt.random(new IntRange(0, 3), Random.Default);
                    if (direction == 0) {
                        Sprite blocker = null;
                        for (Object candidate : fields) {
                            Sprite sprite = (Sprite) candidate;
                            // Example for the cell on the left: with size 40, x 100 and y 200, a
                            // sprite at (60, 200) has center (80, 220), which lies inside 60..100
                            // by 200..240, so that sprite is the blocker.
                            if (sprite.getX() + half > policeSprite.x - policeSprite.size
                                    && sprite.getX() + half < policeSprite.x
                                    && sprite.getY() + half > policeSprite.y
                                    && sprite.getY() + half < policeSprite.y + policeSprite.size) {
                                blocker = sprite;
                                break;
                            }
                        }
                        // Only rock and palm block. Any other type in that cell, or no sprite at
                        // all, leaves newState at its initial 0, so the policeman walks left. The
                        // left edge is hit when x - size drops below 0.
                        if (Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "rock")
                                || Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "palm")
                                || policeSprite.x - policeSprite.size < 0) {
                            newState = -1;
                        }
                    } else if (direction == 1) {
                        Sprite blocker = null;
                        for (Object candidate : fields) {
                            Sprite sprite = (Sprite) candidate;
                            // The right-hand cell spans x + size to x + 2 * size on the same row.
                            if (sprite.getX() + half > policeSprite.x + policeSprite.size
                                    && sprite.getX() + half < policeSprite.x + policeSprite.size * 2
                                    && sprite.getY() + half > policeSprite.y
                                    && sprite.getY() + half < policeSprite.y + policeSprite.size) {
                                blocker = sprite;
                                break;
                            }
                        }
                        if (Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "rock")
                                || Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "palm")
                                || policeSprite.size * 1.5 + policeSprite.x > policeSprite.baseSize) {
                            newState = -1;
                        } else {
                            newState = 1;
                        }
                    } else if (direction == 2) {
                        Sprite blocker = null;
                        for (Object candidate : fields) {
                            Sprite sprite = (Sprite) candidate;
                            // The cell above uses the same columns and the rows from y - size to
                            // y.
                            if (sprite.getX() + half > policeSprite.x
                                    && sprite.getX() + half < policeSprite.x + policeSprite.size
                                    && sprite.getY() + half < policeSprite.y
                                    && sprite.getY() + half > policeSprite.y - policeSprite.size) {
                                blocker = sprite;
                                break;
                            }
                        }
                        if (Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "rock")
                                || Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "palm")
                                || policeSprite.y - policeSprite.size < 0) {
                            newState = -1;
                        } else {
                            newState = 2;
                        }
                    } else if (direction == 3) {
                        Sprite blocker = null;
                        for (Object candidate : fields) {
                            Sprite sprite = (Sprite) candidate;
                            // The cell below uses the same columns and the rows from y + size to y
                            // + 2 * size.
                            if (sprite.getX() + half > policeSprite.x
                                    && sprite.getX() + half < policeSprite.x + policeSprite.size
                                    && sprite.getY() + half < policeSprite.y + policeSprite.size * 2
                                    && sprite.getY() + half > policeSprite.y + policeSprite.size) {
                                blocker = sprite;
                                break;
                            }
                        }
                        // Downward the limit is boardHeight, tested with 1.5 sizes like the
                        // right-hand limit against baseSize.
                        if (Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "rock")
                                || Intrinsics.areEqual(blocker != null ? blocker.getType() : null, "palm")
                                || policeSprite.size * 1.5 + policeSprite.y > policeSprite.boardHeight) {
                            newState = -1;
                        } else {
                            newState = 3;
                        }
                    } else {
                        newState = -1;
                    }
                } catch (Exception ignored) {
                    // Any exception during the pick, such as an entity that is not a Sprite
                    // failing the cast, leaves the policeman standing for this turn.
                    newState = -1;
                }
                policeSprite.state = newState;
                // The cooldown is set to 20 and drops to 19 below on this same tick, so a walking
                // policeman gets a new pick every 20 ticks. A blocked one (-1) tries again on the
                // very next tick.
                policeSprite.cooldown = 20;
            }
            // Each tick moves the policeman by margin along its current direction. State -1
            // matches no branch, so it stays put.
            int state = policeSprite.state;
            if (state == 0) {
                policeSprite.x = policeSprite.x - policeSprite.margin;
            } else if (state == 1) {
                policeSprite.x = policeSprite.x + policeSprite.margin;
            } else if (state == 2) {
                policeSprite.y = policeSprite.y - policeSprite.margin;
            } else if (state == 3) {
                policeSprite.y = policeSprite.y + policeSprite.margin;
            }
            // This runs for every policeman on every tick, including right after a pick.
            policeSprite.cooldown--;
        }
        // Only the first set flag is handled, in the order up, down, left, right. A refused move
        // calls resetMoves instead of moving.
        if (this.screen.getMove()) {
            if (this.screen.getMoveTop()) {
                // tryMove takes the same direction codes as the policemen: 2 up, 3 down, 0 left, 1
                // right.
                if (this.screen.getLevelGenerator().tryMove(2)) {
                    this.screen.moveUp();
                } else {
                    this.screen.resetMoves();
                }
            } else if (this.screen.getBot()) {
                if (this.screen.getLevelGenerator().tryMove(3)) {
                    this.screen.moveDown();
                } else {
                    this.screen.resetMoves();
                }
            } else if (this.screen.getMoveLeft()) {
                if (this.screen.getLevelGenerator().tryMove(0)) {
                    this.screen.moveLeft();
                } else {
                    this.screen.resetMoves();
                }
            } else if (this.screen.getMoveRight()) {
                if (this.screen.getLevelGenerator().tryMove(1)) {
                    this.screen.moveRight();
                } else {
                    this.screen.resetMoves();
                }
            }
        }
        // Redraws once both the policemen and the player have been updated.
        this.screen.invalidate();
    }
}
