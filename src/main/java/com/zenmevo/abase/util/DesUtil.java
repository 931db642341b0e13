/*
 * Encrypts and decrypts with DES in CBC mode with PKCS5 padding, using a key derived from a string
 * and a fixed IV. The constructor builds one encrypt cipher and one decrypt cipher, and every
 * later call reuses them. The string methods add UTF-8 encoding and Base64 on top of the byte
 * methods. main runs an encrypt-decrypt round trip and prints a signature built with Md5Util.
 */
package com.zenmevo.abase.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Des加密工具类
 * <p>
 */
public class DesUtil {
	private static String strDefaultKey = "YOUR_DES_KEY";

	private Cipher encryptCipher = null;

	private Cipher decryptCipher = null;

	/**
	 * Both ciphers share this IV, so the same plaintext and key always give the same ciphertext.
	 */
	private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * 
	 * @throws Exception
	 */
	public DesUtil() throws Exception {
		this(strDefaultKey);
	}

	/**
	 * @param strKey
	 */
	public DesUtil(String strKey) {
		// Every exception raised here surfaces as IllegalStateException, so callers need not
		// handle the checked crypto exceptions.
		try {
			SecretKey key = generateKey(strKey);

			IvParameterSpec iv = new IvParameterSpec(DesUtil.iv);

			encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// 初始化
			encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);

			decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// 初始化
			decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
		} catch (InvalidKeyException e) {
			throw new IllegalStateException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (NoSuchPaddingException e) {
			throw new IllegalStateException(e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

	}

	/**
	 * @param byteSource
	 * @return
	 * @throws Exception
	 */
	public byte[] encrypt(byte[] byteSource) throws Exception {

		// doFinal resets the cipher to its initialized state, so the instance can be called again.
		// Padding rounds up to the next multiple of 8 bytes: 5 bytes give 8, and 8 bytes give 16.
		return encryptCipher.doFinal(byteSource);
	}

	/**
	 * @param strSource
	 * @return
	 * @throws Exception
	 */
	public String encrypt(String strSource) throws Exception {

		// Base64.DEFAULT wraps long output and ends with a newline; decrypt uses the same flag, so
		// the two round-trip.
		return Base64.encodeToString(encrypt(strSource.getBytes("UTF-8")), Base64.DEFAULT);
	}

	/**
	 * @param byteDest
	 * @return
	 * @throws Exception
	 */
	public byte[] decrypt(byte[] byteDest) throws Exception {

		// A wrong key or altered input usually fails the padding check and throws
		// BadPaddingException.
		return decryptCipher.doFinal(byteDest);
	}

	/**
	 * @param strDest
	 * @return
	 * @throws Exception
	 */
	public String decrypt(String strDest) throws Exception {
		byte[] str = Base64.decode(strDest, Base64.DEFAULT);
		return new String(decrypt(str), "UTF-8");
	}

	/**
	 * @param sKey
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 */
	private SecretKey generateKey(String sKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {

		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		// DESKeySpec uses the first 8 bytes of the key string in the platform default charset and
		// throws InvalidKeyException if there are fewer.
		DESKeySpec deskeySpec = new DESKeySpec(sKey.getBytes());
		factory.generateSecret(deskeySpec);

		SecretKey secretKey = factory.generateSecret(deskeySpec);

		return secretKey;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			DesUtil des = new DesUtil("YOUR_DES_KEY");// 自定义密钥

			String strEncry = des.encrypt("{\"phone\":\"13800000000\",\"password\":\"YOUR_PASSWORD\"}");
			System.out.println(strEncry);
			String strRet = des.decrypt(strEncry);
			System.out.println("decord后的字符：" + strRet);
			
			String sign = "YOUR_MD5_KEY" + "YOUR_SIGN_SALT" + strEncry;
			sign = Md5Util.md5s32(sign);
			System.out.println(sign);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
