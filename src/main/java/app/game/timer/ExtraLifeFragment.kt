package app.game.timer

import android.support.v4.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.profile2.ViewIds
import app.profile.ProfileStore
import c.d.a.b.c.b.x
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R
import java.util.concurrent.TimeUnit

/**
 * A simple [Fragment] subclass.
 */
class ExtraLifeFragment : Fragment() {

    lateinit var saveManager: ProfileStore
    lateinit var mainActivity: MainActivity
    /**
     * Null until startTimer first runs.
     */
    private var timerSubscription: d.a.b.b_2? = null
    /**
     * Shown on tvTimer as the starting value before any tick arrives.
     */
    var secondsLeft = 5
    /**
     * Tick period in milliseconds; at 100 there are ten ticks per second.
     */
    var tickPeriodMillis = 100
    private var timerPaused = false
    var extraCoins = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_extra_life, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        timerSubscription?.b()
        super.onDetach()
    }

    override fun onResume() {
        // timerPaused is set only by onPause, so before the first onPause call this never restarts
        // the timer. startTimer itself decides whether to subscribe again.
        if (timerPaused) startTimer()
        super.onResume()
    }

    override fun onPause() {
        stopTimer()
        timerPaused = true
        super.onPause()
    }

    override fun onDestroy() {
        timerSubscription?.b()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // saveManager stays unassigned when context is null.
        context?.let { context ->
            saveManager = ProfileStore(context)
        }
        mainActivity = activity as MainActivity
        val tvTimer = view.findViewById<TextView>(ViewIds.tvTimer)
        tvTimer.text = "$secondsLeft"
        startTimer()
        // The listener receives the fragment itself and can reach saveManager, mainActivity,
        // extraCoins and the timer through these public members.
        view.findViewById<Button>(ViewIds.btnBuy).setOnClickListener(BuyLifeClickListener(this))
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun stopTimer() {
        timerSubscription?.b()
    }

    @SuppressLint("CheckResult")
    fun startTimer() {
        // Subscribe again only when there is no subscription or the old one was disposed
        if (timerSubscription?.a() == true || timerSubscription == null) {
            val scheduler = d.a.g.b_2.a
            // x.b runs only when x.o is non-null.
            x.o?.let { x.b(it, scheduler) }
            timerSubscription = d.a.a_2.a(
                0,
                tickPeriodMillis.toLong(),
                TimeUnit.MILLISECONDS,
                scheduler
            )
                .a(TimerTickConsumer(this))
        }

    }
}
