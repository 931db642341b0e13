/*
 * Reports a picked item by file name, or a delete action without arguments.
 */
package com.zenmevo.abase.Interface;

public interface ExpressionCallback {

    public abstract void onItemClick(String fileName);

    public abstract void onItemDelete();

}
