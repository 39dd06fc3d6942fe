// Stand-in: the support library's Fragment under its shrunk name a.b.e.a.i. It hands every
// lifecycle call of android.support.v4.app.Fragment on to the shrunk method that the app overrides.
package a.b.e.a;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {
    /** The arguments (getArguments). */
    public Bundle i_2;
    /** The fragment's view, from onViewCreated to onDestroyView. */
    public View K;
    /** Set by the lifecycle methods the app overrides, as the support library's "called" flag. */
    public boolean I;

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onDestroyView. */
    public void x() {
        I = true;
    }

    /** onPause. */
    public void z() {
        I = true;
    }

    /** onResume. */
    public void A() {
        I = true;
    }

    /** onDestroy. */
    public void v() {
        I = true;
    }

    /** onDetach. */
    public void y() {
        I = true;
    }

    public final FragmentActivity e() {
        return getActivity();
    }

    public final Context h() {
        return getContext();
    }

    public final Resources o() {
        return getResources();
    }

    public final void g(Bundle arguments) {
        setArguments(arguments);
    }

    public final View requireView() {
        if (K == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return K;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2 = getArguments();
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K = view;
        a(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
        K = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        z();
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        v();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        y();
    }
}
