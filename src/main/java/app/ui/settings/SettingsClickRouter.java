package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.profile2.GdprShowRunnable;
import com.zenberen.mon.MainActivity;

/**
 * Settings click listener: 0 back, with the activity as context; 1 opens the consent page in the
 * browser, with the settings screen as context.
 */
public final class SettingsClickRouter implements View.OnClickListener
{
    public final int action;
    public final Object context;

    public SettingsClickRouter(int action, Object context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0: // back
                ((MainActivity) context).onBackPressed();
                break;

            case 1: // privacy
                MainActivity activity = (MainActivity) ((SettingsFragment) context).getActivity();
                Uri page = Uri.parse(activity.buildLanguageUrl(GdprShowRunnable.CONSENT_URL));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                break;
        }
    }
}
