/*
 * Single-method callback with no arguments and no result.
 */
package com.lanneria.police.Iinterface;

public interface LeftViewClick {
    void leftViewClick();
}
