/*
 * Message payload contract: each body reports its Session.MsgType code and string form.
 */
package com.zenmevo.abase.session;

public interface IMsgBody {
    public int getMsgType();
    public String toString();
}
