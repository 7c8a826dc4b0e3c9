// Stand-in for the Fragmentation library (me.yokeyword:fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * An activity that hosts SupportFragments. Fragments are added with their class name as tag, so
 * findFragment also finds the ones the FragmentManager restored after a recreation.
 */
public class SupportActivity extends FragmentActivity {

    /** The added fragment tagged with cls's name, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(cls.getName());
        return cls.isInstance(fragment) ? cls.cast(fragment) : null;
    }

    /**
     * Adds all fragments to the container in one transaction, each tagged with its class name,
     * and hides all but the one at showPosition. They are added by the time this returns.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides another in one transaction (their onHiddenChanged runs before
     * this returns). When both are the same fragment it is only shown.
     */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(show);
        if (hide != null && hide != show) {
            transaction.hide(hide);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
