// Stand-in for the Fragmentation library (me.yokeyword:fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/** A plain support Fragment; SupportActivity adds, shows and hides these. */
public class SupportFragment extends Fragment {
}
