package app.ui.shop;

import android.view.View;

import app.profile.Profile;
import com.zenberen.mon.MainActivity;

/**
 * Shop click listener: 0 back, with the activity as context; 1 banana, 2 heart and 3 strawberry,
 * with the shop as context, buy one for the item's price when the player's coins reach it.
 */
public final class ShopClickRouter implements View.OnClickListener
{
    public final int action;
    public final Object context;

    public ShopClickRouter(int action, Object context)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        if (action == 0) // back
        {
            ((MainActivity) context).onBackPressed();
            return;
        }
        ShopFragment shop = (ShopFragment) context;
        Profile progress = shop.getProgress();
        // A heart costs what an extra life does; a banana and a strawberry cost 100 each.
        int price = action == 2 ? 300 : 100;
        if (progress.coin < price)
        {
            shop.showNoMoneyToast();
            return;
        }
        progress.coin -= price;
        switch (action)
        {
            case 1: // banana
                progress.setBanana(progress.banana + 1);
                break;

            case 2: // heart
                progress.life++;
                break;

            case 3: // strawberry
                progress.setStrawBerry(progress.strawBerry + 1);
                break;
        }
        shop.getPrefs().saveProfile(progress);
    }
}
