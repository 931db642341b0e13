package com.zenmevo.abase.session;

/**
 * Voice message: the file path plus the recorded length.
 */
public class VoiceMsgBody extends FileMsgBody {
	/**
	 * 语音时长
	 */
	private long length;
	
	public VoiceMsgBody(String filePath, long lenght) {
		super(filePath);
		length = lenght;
	}

	/**
	 * get voice length
	 */
	public long getLength() {
		return length;
	}
	
	/**
	 * set voice lenght
	 * @param lenght
	 */
	public void setLength(int lenght){
		this.length =lenght ;
	}

	@Override
	public int getMsgType() {
		// Type code 3 marks this body as a voice message.
		return 3;
	}
}
