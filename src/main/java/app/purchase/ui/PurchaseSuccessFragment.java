package app.purchase.ui;

import a.b.e.a.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.profile2.ViewIds;

import e.c.a.b_2;

import java.util.HashMap;

/**
 * Screen shown after a purchase. Its continue button is wired to a BackClickListener that is built
 * with this fragment.
 */
public final class PurchaseSuccessFragment extends i {
    public HashMap viewCache;

    @Override // a.b.e.a.i
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(com.zenberen.mon.R.layout.fragment_success_purchase, viewGroup, false);
        }
        b_2.a("inflater");
        throw null;
    }

    @Override // a.b.e.a.i
    public void x() {
        I = true;
        // The cache is never created if view setup never ran, so it is cleared only when it
        // exists.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // a.b.e.a.i
    public void a(View view, Bundle bundle) {
        if (view == null) {
            b_2.a("view");
            throw null;
        }
        BackClickListener listener = new BackClickListener(this);
        int i = ViewIds.btnContinue;
        // The cache is created lazily. A looked-up view is stored only when this.K is non-null, so
        // later calls reuse it.
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        View button = (View) hashMap.get(i);
        if (button == null) {
            View root = this.K;
            if (root == null) {
                button = null;
            } else {
                button = root.findViewById(i);
                hashMap.put(i, button);
            }
        }
        ((Button) button).setOnClickListener(listener);
    }
}
