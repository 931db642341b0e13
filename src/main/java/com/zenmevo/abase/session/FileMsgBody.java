package com.zenmevo.abase.session;

/**
 * File message: the body is the local file path.
 */
public abstract class FileMsgBody implements IMsgBody {

	private String filePath;

	public FileMsgBody(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public String toString() {
		return filePath;
	}
}
