package app.game.menu

import android.support.v4.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.profile2.ViewIds
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R

class PrivacyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_decline, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws unless activity is a MainActivity, so this fragment works only under
        // that activity.
        val mainActivity = activity as MainActivity
        // The listener gets the activity, not the fragment.
        view.findViewById<Button>(ViewIds.btnPrivacy)
            .setOnClickListener(ActivityActionListener(mainActivity))
    }
}
