/*
 * A file message body whose getMsgType always returns Session.MsgType.IMAGE.
 */
package com.zenmevo.abase.session;

public class ImageMsgBody extends FileMsgBody {

    public ImageMsgBody(String filePath) {
        super(filePath);
    }

    @Override
    public int getMsgType() {
        return Session.MsgType.IMAGE;
    }
}
