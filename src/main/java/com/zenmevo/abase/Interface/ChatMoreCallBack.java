/*
 * Reports a clicked item by its integer position.
 */
package com.zenmevo.abase.Interface;

public interface ChatMoreCallBack {
    void onItemClick(int position);
}
