package app.profile2;

import com.zenberen.mon.MainActivity;

/**
 * Only holds the activity and form given at construction.
 */
public final class GdprConsentListener implements c.b.b.b_2.a_2 {
    public final MainActivity activity;
    public final e.c.a.c_2 consentForm;

    public GdprConsentListener(MainActivity activity, e.c.a.c_2 consentForm) {
        super();
        this.activity = activity;
        this.consentForm = consentForm;
    }

    @Override
    public void a(c.b.b.b_2 appLinkData) {
    }

}
