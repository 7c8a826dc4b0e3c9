/*
 * Callback that fills a RecyclerView row holder from one item and its position.
 */
package com.lanneria.police.adapter.base;

import android.content.Context;

public  interface  CommonRecyAdapterInterface<T> {
       void convert(Context context, RecyClerViewHolder holder, T t, int position);
}
