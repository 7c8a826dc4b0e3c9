// Stand-in for the RollViewPager library (com.jude:rollviewpager): only the members this app calls.
package com.jude.rollviewpager;

/** The page indicator a RollPagerView keeps up to date. */
public interface HintView {

    /** The number of pages changed. */
    void initView(int length);

    /** The page at position is now shown. */
    void setCurrent(int position);
}
