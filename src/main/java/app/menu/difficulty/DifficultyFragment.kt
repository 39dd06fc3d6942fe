/*
 * Shows the difficulty layout and attaches a DifficultyClickListener to each of four buttons. Each
 * listener gets its own code and the host MainActivity, so the listener decides what each choice
 * does.
 */
package app.menu.difficulty

import android.support.v4.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.profile2.ViewIds
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R
import unnamed.DifficultyClickListener

/**
 * A simple [Fragment] subclass.
 */
class DifficultyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_difficult, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws unless activity is a MainActivity.
        val mainActivity = activity as MainActivity
        // The codes run 0 to 3 in the order back, easy, normal, hard. Changing a button's code
        // changes which choice the listener receives.
        view.findViewById<Button>(ViewIds.btnBack)
            .setOnClickListener(DifficultyClickListener(0, mainActivity))
        view.findViewById<Button>(ViewIds.btnEasy)
            .setOnClickListener(DifficultyClickListener(1, mainActivity))
        view.findViewById<Button>(ViewIds.btnNormal)
            .setOnClickListener(DifficultyClickListener(2, mainActivity))
        view.findViewById<Button>(ViewIds.btnHard)
            .setOnClickListener(DifficultyClickListener(3, mainActivity))
    }
}
