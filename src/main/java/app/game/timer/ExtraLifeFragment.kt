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
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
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
    private var timerSubscription: Disposable? = null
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
        timerSubscription?.dispose()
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
        timerSubscription?.dispose()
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
        timerSubscription?.dispose()
    }

    @SuppressLint("CheckResult")
    fun startTimer() {
        // Subscribe again only when there is no subscription or the old one was disposed
        if (timerSubscription?.isDisposed == true || timerSubscription == null) {
            val scheduler = Schedulers.computation()
            timerSubscription = Observable.interval(
                0,
                tickPeriodMillis.toLong(),
                TimeUnit.MILLISECONDS,
                scheduler
            )
                .subscribe(TimerTickConsumer(this))
        }

    }
}
