/*
 * Hashes UTF-8 text with MD5 into lowercase hex.
 */
package com.zenmevo.abase.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * 32位小写 md5
	 */
	public static String md5s32(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking makes the byte unsigned and %02x pads it, so -1 gives ff and 10 gives
				// 0a; the 16 bytes make 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
