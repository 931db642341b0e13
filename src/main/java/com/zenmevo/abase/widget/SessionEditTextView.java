/*
 * EditText with two helpers for a message box: getMsgText returns the current text as an untrimmed
 * String, and clear empties it in place.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SessionEditTextView extends EditText {
    public SessionEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SessionEditTextView(Context context) {
        super(context);
    }

    public String getMsgText(){
        return getText().toString();
    }

    public void clear(){
        getText().clear();
    }
}
