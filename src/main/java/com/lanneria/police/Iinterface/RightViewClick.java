/*
 * Single-method callback with no arguments and no result.
 */
package com.lanneria.police.Iinterface;

public interface RightViewClick {
    void rightViewClick();
}
