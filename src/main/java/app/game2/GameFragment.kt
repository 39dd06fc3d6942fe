/*
 * Runs one game screen: it reads the difficulty and load flag from its arguments, puts a GameView
 * into the layout's container, and fills the coin, life, strawberry and banana counters from the
 * stored profile. Touch and click listeners get this fragment and an index, and GameView gets it
 * as its GameCallback. onPause and onResume stop and restart that view's timer. finishGame writes
 * the level's coins to the profile, clears the saved level and hands control to the activity.
 */
package app.game2

import android.support.v4.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.profile2.ViewIds
import app.profile.ProfileStore
import app.game.level.GameView
import app.level.LevelSave
import app.ui.win.WinFragment
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R
import unnamed.GameClickListener
import unnamed.GameTouchListener

class GameFragment : Fragment(), GameCallback {


    lateinit var mainActivity: MainActivity
    private lateinit var saveManager: ProfileStore
    var gameView: GameView? = null
    var coins: Int = 0
    var lives: Int = 0
    var strawberries: Int = 0
    var bananas: Int = 0
    var strawberryActive = false
    var bananaActive = false
    private var difficulty = -1
    var paused = false
    var finished = false
    private var loadSaved = false
    /**
     * True while a timer stopped by onPause awaits a restart by onResume, so repeated onPause or
     * onResume calls stop and restart only once.
     */
    private var resumed = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws unless the host activity is a MainActivity.
        mainActivity = activity as MainActivity
        // If context is null, saveManager stays unassigned and the first loadProfile call below
        // throws.
        context
            ?.let { context -> saveManager = ProfileStore(context) }

        // Each newInstance overload sets only one key, and a missing key reads as the default. For
        // example, newInstance(load = true) gives difficulty 0 and loadSaved true.
        difficulty = arguments?.getInt("difficult") ?: 0
        loadSaved = arguments?.getBoolean("load") ?: false
        // gameView is not cleared in onDestroyView, so a recreated view reuses the same GameView
        // and its game state instead of starting a new one.
        if (gameView == null) gameView =
            if (loadSaved) GameView(context!!, this, difficulty, loadSaved)
            else GameView(context!!, this, difficulty, false)
        val container = view.findViewById<FrameLayout>(ViewIds.flGameContainer)
        // A view may have only one parent, so the reused GameView is taken out of its old
        // container before it is added. This clears every child of that old container.
        gameView?.parent?.let { (it as ViewGroup).removeAllViews() }
        container.addView(gameView)
        // The indices 0 to 3 map to left, right, down and up, in the order the listener receives
        // them.
        view.findViewById<ImageView>(ViewIds.btnLeft).setOnTouchListener(GameTouchListener(0, this))
        view.findViewById<ImageView>(ViewIds.btnRight).setOnTouchListener(GameTouchListener(1, this))
        view.findViewById<ImageView>(ViewIds.btnDown).setOnTouchListener(GameTouchListener(2, this))
        view.findViewById<ImageView>(ViewIds.btnUp).setOnTouchListener(GameTouchListener(3, this))
        coins = saveManager.loadProfile().coin
        // A fresh game takes lives from the profile. A loaded one takes them from the saved
        // level's lastLife.
        lives = if (!loadSaved) saveManager.loadProfile().life
        else saveManager.loadProfile().saveLevel.lastLife
        strawberries = saveManager.loadProfile().strawBerry
        bananas = saveManager.loadProfile().banana
        view.findViewById<TextView>(ViewIds.tvCoin).text = "$coins"
        view.findViewById<TextView>(ViewIds.tvLife).text = "$lives"
        view.findViewById<TextView>(ViewIds.tvStrawberry).text = "$strawberries"
        view.findViewById<TextView>(ViewIds.tvBanana).text = "$bananas"
        view.findViewById<ImageView>(ViewIds.ivPause).setOnClickListener(GameClickListener(0, this))
        view.findViewById<View>(ViewIds.vWrapStraw).setOnClickListener(GameClickListener(1, this))
        view.findViewById<View>(ViewIds.vWrapBanana)
            .setOnClickListener(GameClickListener(2, this))
    }

    /**
     * The fragment's view; throws while the fragment has none.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    /**
     * Increments the count and shows it at once. This throws while the fragment has no view.
     */
    fun addCoin() {
        coins++

        requireView().findViewById<TextView>(ViewIds.tvCoin).text = "$coins"
    }

    override fun refreshCoins(refresh: Boolean) {
        requireView().findViewById<TextView>(ViewIds.tvCoin).text
    }

    fun setControlsHidden(hidden: Boolean) {
        if (hidden) {
            requireView().findViewById<ImageView>(ViewIds.btnLeft).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.btnUp).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.btnDown).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.btnRight).visibility = View.GONE
            return
        }
        if (!hidden) {
            requireView().findViewById<ImageView>(ViewIds.btnLeft).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.btnUp).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.btnDown).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.btnRight).visibility = View.VISIBLE
            return
        }
    }

    /**
     * The timer restarts only after onPause has stopped it, so the first onResume after
     * onViewCreated leaves the running timer alone.
     */
    override fun onResume() {
        if (resumed) {
            gameView?.restartTimer()
            resumed = false
        }
        super.onResume()
    }

    override fun onPause() {
        if (!resumed) {
            gameView?.stopTimer()
            resumed = true
        }
        super.onPause()
    }

    /**
     * Marks the game as lost before anything else, then adds the level's coins to the stored
     * total, for example 10 + 5 = 15.
     */
    fun finishGame(coinsFromLevel: Int) {
        gameView?.lost = true
        // Если сохрании была завершена, удаляем ее.
        val profile = saveManager.loadProfile()
        profile.coin += coinsFromLevel
        // Replacing the save with a new LevelSave means a later load no longer resumes this level.
        profile.saveLevel = LevelSave()
        // The profile is written before resetToFragment, so the next screen reads the updated
        // coins.
        saveManager.saveProfile(profile)
        mainActivity.resetToFragment(WinFragment())
    }

    companion object {
        /**
         * The two overloads each store only one argument. The other one falls back to its default
         * in onViewCreated.
         */
        @JvmStatic
        fun newInstance(difficult: Int) = GameFragment().apply {
            arguments = Bundle().apply {
                putInt("difficult", difficult)
            }
        }

        @JvmStatic
        fun newInstance(load: Boolean) = GameFragment().apply {
            arguments = Bundle().apply {
                putBoolean("load", load)
            }
        }
    }
}
