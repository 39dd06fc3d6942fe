package app.game

import android.support.v4.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.profile2.ViewIds
import app.profile.ProfileStore
import com.zenberen.mon.MainActivity
import com.zenberen.mon.R
import unnamed.MenuClickListener

/**
 * A simple [Fragment] subclass.
 */
class MainMenuFragment : Fragment() {
    lateinit var saveManager: ProfileStore

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // saveManager is assigned only when context is not null; otherwise it stays
        // uninitialized, and reading a lateinit property before assignment throws.
        context?.let { context ->
            saveManager = ProfileStore(context)
        }
        // This cast throws ClassCastException unless activity is a MainActivity.
        val mainActivity = activity as MainActivity
        // MenuClickListener tells buttons apart only by this code: 0 settings, 1 shop, 2 new game.
        // Continue uses its own listener.
        view.findViewById<Button>(ViewIds.btnSettings).setOnClickListener(MenuClickListener(0, mainActivity))
        view.findViewById<Button>(ViewIds.btnShop).setOnClickListener(MenuClickListener(1, mainActivity))
        view.findViewById<Button>(ViewIds.btnContinue).setOnClickListener(ContinueClickListener(this, mainActivity))
        view.findViewById<Button>(ViewIds.btnNewGame).setOnClickListener(MenuClickListener(2, mainActivity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
