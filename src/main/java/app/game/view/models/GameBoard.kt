/*
 * Models a seven-column game grid sized from the view's width and height, and holds the board's
 * sprites and coin counters. loadState rebuilds entities and policemen from the profile's saved
 * level and pushes coin and life totals into the GameFragment. After that, tryMove scans entities
 * on each move attempt: it blocks moves into visible rocks or palms, and it collects coins on the
 * way, reporting each pickup to the fragment. saveState writes the same lists and counters back to
 * the profile. The fields entities, policemen, coinCount and coinStorage are shared by all three
 * methods.
 */
package app.game.view.models

import android.content.Context
import android.widget.TextView
import app.profile2.ViewIds
import app.game2.GameCallback
import app.game2.GameFragment
import app.level.FieldEntry
import app.level.LevelSave
import app.profile.ProfileStore
import com.zenberen.mon.App

/**
 * The callback is cast to GameFragment in saveState, loadState and every coin pickup, so any other
 * GameCallback implementation makes those paths throw ClassCastException. The mode value only
 * selects difficulty.
 */
class GameBoard(
    var context: Context,
    var width: Float,
    var height: Float,
    var callback: GameCallback,
    mode: Int
) {

    /**
     * Uses the literal 7 because columns is declared below and would still be 0 here. For example,
     * a width of 700 gives a cellSize of 100.
     */
    val cellSize: Float = width / 7
    val columns: Int = 7
    /**
     * Because width / cellSize is 7, this works out to height / cellSize, truncated. For example,
     * 700 by 1400 gives (700 / 100 + 7) = 14 rows and 98 cells.
     */
    val rows: Int = ((height - width) / cellSize + columns).toInt()
    val cellCount: Int = columns * rows
    /**
     * This is truncated toward zero. For example, 98 cells give 19 trees and a rockCount of 4.
     */
    val treeCount: Int = (cellCount * 0.2).toInt()
    val rockCount: Int = (cellCount * 0.05).toInt()
    /**
     * Modes 0, 1 and 2 map to 1, 2 and 3. Any other value, including negatives, falls back to 1.
     */
    val difficulty: Int = when (mode) {
        0 -> 1
        1 -> 2
        2 -> 3
        else -> 1
    }
    /**
     * Counts coins picked up in this level. loadState restores it from the save and tryMove
     * increments it once per coin.
     */
    var coinCount: Int = 0
    /**
     * Holds the coin total that ends the level. tryMove compares it only right after an increment,
     * so a value of 0 never finishes the game from there.
     */
    var coinStorage = 0

    /**
     * Police are kept apart from entities, so tryMove never collides with them. saveState stores
     * their cooldown and state, which the other sprites lack.
     */
    val policemen = ArrayList<PoliceSprite>()
    /**
     * Holds coins, palms, rocks and the monkey, told apart by their type string. tryMove visits
     * them in list order.
     */
    val entities = ArrayList<Sprite>()
    var selectedIndex: Int = -1

    /**
     * Each entry is the pixel top-left corner of one grid cell.
     */
    data class Coords(var x: Float, var y: Float)

    val cells = ArrayList<Coords>()
    /**
     * Kotlin runs initializers in declaration order, so this block must stay below cellSize,
     * columns and cellCount. If it moved above them, it would read zeros and build no cells.
     */
    init {
        // Lay out the grid cells row by row
        var column = 0
        var row = 0
        for (i in 0..<cellCount) {
            // Wraps to a new row after seven cells. With a cellSize of 100, i = 7 yields the cell
            // (0, 100).
            if (column == columns) {
                column = 0
                row++
            }
            cells.add(Coords(column * cellSize, (row * cellSize)))
            column++
        }
    }

    /**
     * Returns false if a visible rock or palm sits where the monkey would move, and true
     * otherwise. Directions 0 and 1 probe smaller and larger x, and 2 and 3 probe smaller and
     * larger y. Any other direction value matches no branch and returns true.
     */
    fun tryMove(direction: Int): Boolean {
        // getMonkey throws if entities holds no "monkey" sprite, so this call needs a loaded
        // board.
        val monkeyOffset = getMonkey().offset
        val monkey = getMonkey()
        // Returns at the first blocking obstacle. Coins earlier in the list have already been
        // collected by then, but coins later in the list are not checked on this call.
        for (sprite in entities) {
            when (direction) {
                0 -> {
                    if ((sprite.type == "rock" || sprite.type == "palm") && !sprite.isHidden) {
                        // Tests whether the point half an offset left of the monkey's x falls
                        // strictly inside the sprite's column span.
                        if (sprite.x + cellSize > monkey.x - monkeyOffset / 2 &&
                            sprite.x < monkey.x - monkeyOffset / 2) {
                            // Blocks when the monkey's top or its bottom, inset by half an offset,
                            // lies inside the sprite's rows. For example, with cellSize 100 and
                            // offset 20, a monkey at (205, 300) and a rock at (100, 300) give 390
                            // ≤ 390 and 390 > 300, so the move is refused.
                            if (
                                (monkey.y > sprite.y && monkey.y + monkeyOffset / 2 < sprite.y + cellSize - monkeyOffset / 2)
                            ) {
                                return false
                            } else if(monkey.y + cellSize - monkeyOffset / 2 <= sprite.y + cellSize - monkeyOffset / 2 &&
                                monkey.y + cellSize - monkeyOffset / 2 > sprite.y)
                                return false
                        }
                    }

                    // Coins never block the move. One is taken when the monkey's vertical centre,
                    // y + cellSize / 2, lies strictly inside the coin's rows.
                    if (sprite.type == "coin") {
                        if (sprite.x + cellSize > monkey.x - monkeyOffset / 2 &&
                            sprite.x < monkey.x - monkeyOffset / 2) {
                            if (
                                (monkey.y + cellSize / 2 > sprite.y &&
                                        monkey.y + cellSize / 2 < sprite.y + cellSize)) {
                                // The hidden flag keeps an already collected coin from being
                                // counted again.
                                if (!(sprite as CoinSprite).hidden) {
                                    sprite.hidden = true
                                    (callback as GameFragment).addCoin()
                                    coinCount++
                                    val app = context.applicationContext as App
                                    val currentGame = app.getBoundService()
                                    // If no service is bound, the sound is skipped but the pickup
                                    // still counts.
                                    currentGame?.playCoinSound()
                                    // The check is for exact equality, so the game finishes on the
                                    // pickup that reaches coinStorage.
                                    if (coinCount == coinStorage)
                                        (callback as GameFragment).finishGame(coinStorage)
                                }
                            }
                        }
                    }
                }
                1 -> {
                    if ((sprite.type == "rock" || sprite.type == "palm") && !sprite.isHidden) {
                        // Probes the right side: the span from monkey.x + offset / 2 to monkey.x +
                        // cellSize + offset / 2 must overlap the sprite's span, trimmed by half an
                        // offset.
                        if (sprite.x < monkey.x + cellSize + monkeyOffset / 2 &&
                            sprite.x + cellSize - monkeyOffset / 2 > monkey.x + monkeyOffset / 2) {
                            if (
                                (monkey.y > sprite.y && monkey.y + monkeyOffset / 2 < sprite.y + cellSize - monkeyOffset / 2)
                            ) {
                                return false
                            } else if(monkey.y + cellSize - monkeyOffset / 2 < sprite.y + cellSize &&
                                monkey.y + cellSize - monkeyOffset / 2 > sprite.y)
                                return false
                        }
                    }

                    if (sprite.type == "coin") {
                        if (sprite.x < monkey.x + cellSize + monkeyOffset / 2 &&
                            sprite.x + cellSize - monkeyOffset / 2 > monkey.x + monkeyOffset / 2) {
                            if (
                                (monkey.y + cellSize / 2 > sprite.y && monkey.y + cellSize / 2 < sprite.y + cellSize)
                            ) {
                                if (!(sprite as CoinSprite).hidden) {
                                    sprite.hidden = true
                                    (callback as GameFragment).addCoin()
                                    coinCount++
                                    val app = context.applicationContext as App
                                    val currentGame = app.getBoundService()
                                    currentGame?.playCoinSound()
                                    if (coinCount == coinStorage)
                                        (callback as GameFragment).finishGame(coinStorage)
                                }
                            }
                        }
                    }
                }
                2 -> {
                    if ((sprite.type == "rock" || sprite.type == "palm") && !sprite.isHidden) {
                        // Probes the point half an offset above monkey.y. The tests below then
                        // swap to the x axis.
                        if (sprite.y + cellSize > monkey.y - monkeyOffset / 2 &&
                            sprite.y < monkey.y - monkeyOffset / 2) {
                            if (
                                (monkey.x + monkeyOffset / 2 > sprite.x && monkey.x + monkeyOffset / 2 < sprite.x + cellSize)
                            ) {
                                return false
                            } else if(monkey.x + cellSize + monkeyOffset / 2 < sprite.x + cellSize &&
                                monkey.x - monkeyOffset / 2 + cellSize > sprite.x)
                                return false
                        }
                    }

                    if (sprite.type == "coin") {
                        if (sprite.y + cellSize > monkey.y - monkeyOffset / 2 &&
                            sprite.y < monkey.y - monkeyOffset / 2) {
                            if (
                                (monkey.x + cellSize / 2 > sprite.x && monkey.x + cellSize / 2 < sprite.x + cellSize)
                            ) {
                                if (!(sprite as CoinSprite).hidden) {
                                    sprite.hidden = true
                                    (callback as GameFragment).addCoin()
                                    coinCount++
                                    val app = context.applicationContext as App
                                    val currentGame = app.getBoundService()
                                    currentGame?.playCoinSound()
                                    if (coinCount == coinStorage)
                                        (callback as GameFragment).finishGame(coinStorage)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    if ((sprite.type == "rock" || sprite.type == "palm") && !sprite.isHidden) {
                        // Probes the point half an offset below the monkey's bottom edge, at
                        // monkey.y + cellSize.
                        if (sprite.y + cellSize > monkey.y + cellSize + monkeyOffset / 2 &&
                            sprite.y < monkey.y + cellSize + monkeyOffset / 2) {
                            if (
                                (monkey.x + monkeyOffset / 2 > sprite.x && monkey.x + monkeyOffset / 2 < sprite.x + cellSize)
                            ) {
                                return false
                            } else if(monkey.x + cellSize + monkeyOffset / 2 < sprite.x + cellSize &&
                                monkey.x - monkeyOffset / 2 + cellSize > sprite.x)
                                return false
                        }
                    }

                    if (sprite.type == "coin") {
                        if (sprite.y + cellSize > monkey.y + cellSize + monkeyOffset / 2 &&
                            sprite.y < monkey.y + cellSize + monkeyOffset / 2) {
                            if (
                                (monkey.x + cellSize / 2 > sprite.x && monkey.x + cellSize / 2 < sprite.x + cellSize)
                            ) {
                                if (!(sprite as CoinSprite).hidden) {
                                    sprite.hidden = true
                                    (callback as GameFragment).addCoin()
                                    coinCount++
                                    val app = context.applicationContext as App
                                    val currentGame = app.getBoundService()
                                    currentGame?.playCoinSound()
                                    if (coinCount == coinStorage)
                                        (callback as GameFragment).finishGame(coinStorage)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no visible obstacle matched for this direction.
        return true
    }

    /**
     * Reloads the profile first so that fields other than saveLevel keep their stored values.
     */
    fun saveState(localStorage: ProfileStore) {
        val profile = localStorage.loadProfile()
        val wrapper = LevelSave()
        wrapper.save = true
        wrapper.coinPickup = coinCount
        wrapper.coinCountSave = coinStorage
        wrapper.lastLife = (callback as GameFragment).lives

        // Starts the list empty so that every entity appears exactly once in the save.
        wrapper.fieldsArray.clear()
        // Entities with any type other than these four are not saved. Each cast throws if a
        // sprite's class does not match its type string.
        for (item in entities) {
            when (item.type) {
                "coin" -> {
                    val sprite = item as CoinSprite
                    // Coins store their hidden flag in the sixth argument and obstacles in the
                    // seventh. loadState reads these back as pickUp and delete, so the two sides
                    // must stay in step. The -1 values fill the slots the police loop uses for
                    // cooldown and state.
                    wrapper.fieldsArray.add(FieldEntry(item.type, item.x, item.y, -1, -1, sprite.hidden, false))
                }
                "palm" -> {
                    val sprite = item as PalmSprite
                    wrapper.fieldsArray.add(FieldEntry(item.type, item.x, item.y, -1, -1, false, sprite.hidden))
                }
                "rock" -> {
                    val sprite = item as RockSprite
                    wrapper.fieldsArray.add(FieldEntry(item.type, item.x, item.y, -1, -1, false, sprite.hidden))
                }
                "monkey" -> {
                    val sprite = item as MonkeySprite
                    wrapper.fieldsArray.add(FieldEntry(item.type, item.x, item.y, -1, -1, false, false))
                }
            }
        }

        // Cleared for the same reason as fieldsArray, then filled with each police sprite's
        // cooldown and state.
        wrapper.policemans.clear()
        for (item in policemen) {
            wrapper.policemans.add(FieldEntry(item.type, item.x, item.y, item.cooldown, item.state, false, false))
        }
        // Replaces any earlier saved level, then writes the whole profile.
        profile.saveLevel = wrapper
        localStorage.saveProfile(profile)
    }
    /**
     * This appends to entities and policemen without clearing them, so it expects an empty board.
     * Calling it twice duplicates every sprite.
     */
    fun loadState(localStorage: ProfileStore) {
        val wrapper = localStorage.loadProfile().saveLevel
        // Restores both counters before the sprites, so the pickup total and the target match the
        // saved coins.
        coinCount = wrapper.coinPickup
        coinStorage = wrapper.coinCountSave

        val callback = (callback as GameFragment)
        callback.apply {
            // Adds the restored pickups to the fragment's existing coins instead of setting them,
            // so that value must not already include them.
            coins += coinCount
            // requireView throws IllegalStateException if the fragment has no view yet, so
            // loadState must run after the view exists.
            val coinsText = this.requireView().findViewById<TextView>(ViewIds.tvCoin)
            coinsText.text = this.coins.toString()
            lives = wrapper.lastLife
        }
        // Entries with unknown types are skipped. Visibility comes from pickUp for coins and from
        // delete for palms and rocks.
        for (item in wrapper.fieldsArray) {
            when (item.type) {
                "coin" -> {
                    entities.add(
                        CoinSprite(
                            context,
                            width.toInt(),
                            item.x,
                            item.y
                        ).apply {
                            hidden = item.pickUp
                        }
                    )
                }
                "palm" -> {
                    entities.add(
                        PalmSprite(
                            context,
                            width.toInt(),
                            item.x,
                            item.y
                        ).apply {
                            hidden = item.delete
                        }
                    )
                }
                "rock" -> {
                    entities.add(
                        RockSprite(
                            context,
                            width.toInt(),
                            item.x,
                            item.y
                        ).apply {
                            hidden = item.delete
                        }
                    )
                }
                "monkey" -> {
                    // The monkey also receives the grid's pixel height, cellSize * rows, as a
                    // Float. For example, that is 1400 for 14 rows of 100.
                    entities.add(
                        MonkeySprite(
                            context,
                            width.toInt(),
                            height.toInt(),
                            cellSize * rows,
                            item.x,
                            item.y
                        ))
                }
            }
        }

        for (item in wrapper.policemans) {
            // Police get the same grid height truncated to Int. Their cooldown and state come from
            // step and currentSide.
            policemen.add(PoliceSprite(
                context,
                width.toInt(),
                (cellSize * rows).toInt(),
                item.x,
                item.y,
            ).apply {
                cooldown = item.step
                state = item.currentSide
            })
        }
    }
    fun getMonkey(): MonkeySprite {
        // Does a linear scan and returns the first monkey found. If none exists, the cast of null
        // throws.
        return entities.find { it.type == "monkey" } as MonkeySprite
    }
}
