package app.game2

/**
 * What GameView and GameBoard are given to report the game back to its screen.
 */
interface GameCallback {
    fun refreshCoins(refresh: Boolean)
}
