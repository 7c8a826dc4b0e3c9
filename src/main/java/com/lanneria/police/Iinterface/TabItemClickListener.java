/*
 * Reports a tab click by its int position.
 */
package com.lanneria.police.Iinterface;

public interface TabItemClickListener {
    /**
     * 点击状态的监听
     *
     */
    public void onTabItemClick(int position);
}
