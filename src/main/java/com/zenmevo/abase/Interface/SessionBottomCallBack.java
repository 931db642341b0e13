/*
 * Hands one IMsgBody to the implementer through send.
 */
package com.zenmevo.abase.Interface;

import com.zenmevo.abase.session.IMsgBody;

public interface SessionBottomCallBack {
    void send(IMsgBody iMsgBody);
}
