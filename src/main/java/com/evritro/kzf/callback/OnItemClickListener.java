/*
 * A callback that receives the position of a clicked list item.
 */
package com.evritro.kzf.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
