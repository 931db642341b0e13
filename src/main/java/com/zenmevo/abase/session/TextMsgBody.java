package com.zenmevo.abase.session;

/**
 * Text message: the body is the text itself.
 */
public class TextMsgBody implements IMsgBody {

	private String text;

	public TextMsgBody(String text) {
		this.text = text;
	}

	@Override
	public int getMsgType() {
		return Session.MsgType.TEXT;
	}

	@Override
	public String toString() {
		return text;
	}
}
