/*
 * Static string helpers: regex checks for emails, cell phones, ID numbers and numbers; lenient
 * parsing that returns a default instead of throwing; hex conversion; joining and splitting on a
 * separator; masking phone and ID numbers; and reading a birth date out of an ID number. Most
 * validators first pass input through isEmpty, so null or whitespace-only text is rejected before
 * any pattern runs. getBirthday builds its result from the private getYear, getMonth and getDay,
 * which cut fixed character ranges.
 */
package com.zenmevo.abase.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtil {

	/**
	 * url协议
	 */
	public static final String HTTP_PROTOCOL_PREFIX = "http://";
	/**
	 * Pattern url协议
	 */
	public static final Pattern urlProtocolPattern = Pattern.compile("^(http|ftp|https)://", Pattern.CASE_INSENSITIVE);
	/**
	 * Pattern url文本的正则表达式
	 */
	public static final Pattern urlPattern = Pattern.compile(
			"((http|ftp|https)://)?(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_#\\./-~-]*)?",
			Pattern.CASE_INSENSITIVE);
	
	/**
	 * Pattern email地址的正则表达式
	 */
	public static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	/**
	 * Pattern 匹配手机号的正则表达式
	 */
	public static final Pattern cellPhonePattern = Pattern.compile("^((1[0-9][0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
	/**
	 * Pattern 通用电话号码,
	 */
	public static final Pattern phonePattern = Pattern.compile("([0-9-]{5,})");
	
	/** 身份证正则表达式15位或18位 */
	public static final Pattern idCardPattern = Pattern.compile("(\\d{14}([0-9]|x|X))|(\\d{17}([0-9]|x|X))");
	/** 身份证号码部分内容正则表达式15位或18位 */
	public static final Pattern idCardSubStringPattern = Pattern.compile("(\\d{0,14}([0-9]|x|X))|(\\d{0,17}([0-9]|x|X))");
	
	/** 默认分割符号 */
	public static final String DEFAULT_SPLIT = ";";
	
	/** 身份证号码长度 */
	public static final int ID_CARD_LENGTH = 18;
	
	/**
	 * 是否带有http://或https://或ftp://的协议头
	 * 
	 * @param urlString
	 * @return 如果参数带有http://或https://或ftp://返回true,否则返回false
	 */
	public static boolean hasProtocol(String urlString) {
		return urlProtocolPattern.matcher(urlString).find();
	}
	
	/**
	 * Treats null, the empty string and text made only of spaces, tabs, carriage returns and line
	 * feeds as empty. Any other character makes it non-empty: " \t\n" is empty but " x " is not.
	 */
	public static boolean isEmpty(CharSequence str) {
		if (str == null || "".equals(str)) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != ' ' && str.charAt(i) != '\t' && str.charAt(i) != '\r' && str.charAt(i) != '\n') {
				return false;
			}

		}
		return true;
	}
	
	public static boolean isEmail(CharSequence str) {
		if(isEmpty(str)) {
			return false;
		}
		return emailPattern.matcher(str).matches();
	}
	
	/**
	 *  身份证号码正则表达式
	 */
	public static boolean isIdCard(CharSequence str) {
		if(isEmpty(str)) {
			return false;
		}
		// Accepts exactly 15 or 18 characters, all digits except that the last may be x or X.
		return idCardPattern.matcher(str).matches();
	}
	
	/**
	 *  身份证号码部分内容正则表达式
	 */
	public static boolean isIdCardSubString(CharSequence str) {
		if(isEmpty(str)) {
			return false;
		}
		// Accepts 1 to 18 characters under the same rule, so partly typed input such as "1101"
		// passes.
		return idCardSubStringPattern.matcher(str).matches();
	}
	
	/**
	 * 是否为手机号码
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isCellPhone(CharSequence str) {
		if(isEmpty(str)) {
			return false;
		}
		// The first alternative already covers every start of 1 and two digits, so any 11-digit
		// string beginning with 1 matches.
		return cellPhonePattern.matcher(str).matches();
	}
	
	/**
	 * 字符串是否完全匹配给定的正则表达式，空串返回false
	 * 
	 * @param str
	 * @param regexStr
	 * @return
	 */
	private static boolean dataVerify(String str, String regexStr) {
		if(isEmpty(str)) {
			return false;
		}
		// The pattern is compiled on every call, unlike the static patterns above.
		Pattern pattern = Pattern.compile(regexStr);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}
	
	public static boolean isDecimal(String str) {
		// Both sides of the optional dot may be empty, so "12.5", "12." and ".5" pass while
		// "1.2.3" fails.
		return dataVerify(str, "[0-9]*(\\.?)[0-9]*");
	}
	
	public static boolean isNumeric(String str) {
		// Unlike isNumber, any number of digits passes, so values too large for int still count;
		// signs and spaces do not.
		return dataVerify(str, "[0-9]+");
	}
	
	public static int toInt(String s, int defval) {
		try {
			// Any parse failure, whether null, non-numeric text or a value outside int range,
			// falls through to defval.
			return Integer.parseInt(s);
		} catch (Exception e) {
		}
		return defval;
	}
	
	public static int toInt(Object s) {
		if (s == null) {
			return 0;
		}
		// Non-null objects are parsed through toString, so an Integer 5 gives 5 and "abc" gives 0.
		return toInt(s.toString(), 0);
	}
	
	public static long toLong(String obj) {
		try {
			return Long.parseLong(obj);
		} catch (Exception e) {
		}
		return 0;
	}
	
	public static double toDouble(String obj) {
		try {
			return Double.parseDouble(obj);
		} catch (Exception e) {
		}
		return 0D;
	}
	
	public static boolean toBool(String obj) {
		try {
			// parseBoolean returns true only for "true" in any letter case; everything else, null
			// included, gives false.
			return Boolean.parseBoolean(obj);
		} catch (Exception e) {
		}
		return false;
	}
	
	public static boolean Isprice(String str) {
		try {
			// [0-9]* accepts the empty string, so "" returns true; null throws inside the try and
			// returns false.
			return str.matches("[0-9]*");
		} catch (Exception e) {
		}
		return false;
	}
	
	public static boolean isNumber(CharSequence str) {
		boolean flag = true;
		try {
			if (str == null || isEmpty(str.toString())) {
				flag = false;
			} else {
				// Parsing only tests validity: a value beyond int range, such as "2147483648",
				// throws and yields false.
				@SuppressWarnings("unused")
				int i = Integer.parseInt(str.toString());
			}
		} catch (Exception e) {
			flag = false;
		}
		
		return flag;
	}
	
	public static final String byteArrayToHexString(byte[] bytes) {
		StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
		for (byte b : bytes) {
			// Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255 and prints as
			// "FF".
			int v = b & 0xFF;
			// toHexString gives a single digit below 16, so a zero is added first: byte 10 becomes
			// "0a", later uppercased to "0A".
			if (v < 16) {
				stringBuilder.append('0');
			}
			stringBuilder.append(Integer.toHexString(v));
		}
		return stringBuilder.toString().toUpperCase(Locale.getDefault());
	}
	
	public static byte[] hexStringToByteArray(String s) {
		int strLen = s.length();
		byte[] data = new byte[strLen / 2];
		for (int i = 0; i < strLen; i += 2) {
			// Each pair of hex characters forms one byte, high digit shifted left by 4: "1A" gives
			// (1 << 4) + 10 = 26. The input must have even length, since the loop reads s.charAt(i
			// + 1).
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}
	
	/**
	 * 根据数组索引值，取得定义在ArrayString形中的文字
	 * 
	 * @param context
	 * @param arrayId
	 *            指定的ArrayString
	 * @param index
	 *            数组索引值
	 * @return 取得的文字，若错误，则返回null
	 */
	public static String getString(Context context, int arrayId, int index) {
		if (arrayId <= 0 || index < 0) {
			return null;
		}
		
		String[] items = context.getResources().getStringArray(arrayId);
		// An index past the end of the array returns null instead of throwing.
		if (items == null || index >= items.length) {
			return null;
		}
		
		return items[index];
	}
	
	
	/**
	 * 将数组变成字符串
	 * 
	 * @param src
	 * @param split
	 * @return
	 */
	public static String merge(String[] src, String split) {
		if (src == null || src.length == 0) {
			return null;
		}
		// Starts from the first item and prefixes each later one with split: ["a", "b", "c"] with
		// "," gives "a,b,c", and a single item is returned alone.
		String result = src[0];
		for (int i = 1; i < src.length; i++) {
			result += split + src[i];
		}
		return result;
	}
	
	/**
	 * 将数组变成字符串
	 * 
	 * @param src
	 * @param split
	 * @return
	 */
	public static String merge(List<String> src, String split) {
		if (src == null || src.size() == 0) {
			return null;
		}
		
		String result = src.get(0);
		for (int i = 1; i < src.size(); i++) {
			result += split + src.get(i);
		}
		
		return result;
	}
	
	/**
	 * 将数组变成字符串，使用默认的分割符DEFAULT_SPLIT
	 * 
	 * @param src
	 * @return
	 */
	public static String merge(List<String> src) {
		return merge(src, DEFAULT_SPLIT);
	}
	
	/**
	 * 将字符串变成列表
	 * 
	 * @param src
	 * @return
	 */
	public static List<String> getList(String src) {
		return getList(src, DEFAULT_SPLIT);
	}
	
	/**
	 * 将字符串变成列表
	 * 
	 * @param src
	 * @param split
	 * @return
	 */
	public static List<String> getList(String src, String split) {
		// split takes a regular expression, so a separator such as "." or "|" must be escaped by
		// the caller.
		String[] items = src.split(split);
		
		List<String> list = new ArrayList<String>();
		for (String item : items) {
			// Drops empty and whitespace-only pieces, so "a;;b; " gives [a, b].
			if (!StrUtil.isEmpty(item)) {
				list.add(item);
			}
		}
		
		return list;
	}
	
	/**
	 * 手机加密 保留前3位和后4位，中间以 **** 代替
	 * 
	 * @param phNum
	 * @return
	 */
	public static String cipherPhone(String phNum) {
		if ((phNum != null) && (phNum.length() > 0)) {
			// Keeps the first 3 and last 4 characters around " **** ". A non-empty value shorter
			// than 4 characters makes substring throw.
			return phNum.substring(0, 3) + " **** "
			+ phNum.substring(phNum.length()-4, phNum.length());
		} else {
			return "";
		}
	}
	/**
	 * 身份证号加密 保留前4位和后4位，中间以 ********** 代替
	 * @param phNum
	 * @return
	 */
	public static String cipherIDCard(String phNum) {
		// Only values of exactly ID_CARD_LENGTH characters are masked, keeping 4 leading and 4
		// trailing characters; any other length returns the empty string.
		if(phNum.length() == ID_CARD_LENGTH){
			return phNum.substring(0, 4) + "**********"
			+ phNum.substring(phNum.length() - 4, phNum.length());
		}else{
			return "";
		}
	}
	
	/**
	 * 取得生日年份
	 * @param str
	 * @return
	 */
	private static String getYear(String str){
		if(str.length() > 6){
			// Takes characters 6 to 9 as the year, cut short at the end of shorter input; the
			// month and day helpers take 10–11 and 12–13 the same way.
			return str.substring(6, str.length() > 10 ? 10:str.length());
		}else{
			return "";
		}
	}
	
	/**
	 * 取得生日月
	 * @param str
	 * @return
	 */
	private static String getMonth(String str){
		if(str.length() > 10){
			return str.substring(10, str.length() > 12 ? 12:str.length());
		}else{
			return "";
		}
	}
	
	/**
	 * 取得生日日
	 *  
	 * @param str
	 * @return
	 */
	private static String getDay(String str){
		if(str.length() > 12){
			return str.substring(12, str.length() > 14 ? 14:str.length());
		}else{
			return "";
		}
	}
	
	/**
	 * 由身份证取得生日
	 * @param str
	 * @return
	 */
	public static String getBirthday(String str){
		String year = getYear(str);
		String month = getMonth(str);
		String day = getDay(str);
		String birthday = "";
		// Each part is added only if every earlier part was present: input whose characters 6 to
		// 13 are "19900102" gives "1990年01月02日", while 8-character input gives only its characters
		// 6–7 followed by 年.
		if(!isEmpty(year)){
			birthday = year + "年";
			if(!isEmpty(month)){
				birthday += month + "月";
				if(!isEmpty(day)){
					birthday += day + "日";
				}
			}
		}
		return birthday;
	}
}
