/*
 * Row binding callback receiving context, holder, item, position and the row view.
 */
package com.lanneria.police.adapter.base;

import android.content.Context;
import android.view.View;

public  interface CommonAdapterInterface<T> {
    void convert(Context context, ViewHolder holder, T t, int position, View itemView);
}
