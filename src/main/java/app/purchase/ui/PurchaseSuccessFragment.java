/*
 * Displays the fragment_success_purchase layout and wires the button with id ViewIds.btnContinue
 * to a BackClickListener built with this fragment. onViewCreated looks the button up through
 * viewCache and onDestroyView clears that cache, so each new view hierarchy gets fresh lookups
 * instead of views from the one before.
 */
package app.purchase.ui;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.profile2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PurchaseSuccessFragment extends Fragment {
    /**
     * Id-to-view cache for this fragment's layout. It is created on the first lookup and emptied
     * in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Returns the inflated layout unattached, so the fragment machinery can add it. The check
     * throws when the inflater is null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(com.zenberen.mon.R.layout.fragment_success_purchase, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A null view fails the Kotlin parameter check, which throws before any listener is set.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        BackClickListener listener = new BackClickListener(this);
        int id = ViewIds.btnContinue;
        // The cache is created lazily. A looked-up view is stored only when getView() is not null,
        // so later calls reuse it.
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        View button = (View) hashMap.get(id);
        if (button == null) {
            View root = getView();
            if (root == null) {
                button = null;
            } else {
                button = root.findViewById(id);
                hashMap.put(id, button);
            }
        }
        ((Button) button).setOnClickListener(listener);
    }
}
