/*
 * Static string helpers: regex checks for URLs, e-mail, ID and phone numbers, lenient parsing that
 * falls back to defaults, hex conversion, joining and splitting with ";" by default, masking of
 * phone and ID numbers, and birth-date parts read from an ID string. hasProtocol, dataVerify,
 * isNumber, getList and getBirthday call the same-named class in com.zenmevo.abase.util rather
 * than this one.
 */
package com.zenmevo.yppatient.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtil {
	/**
	 * Separator used by merge(List) and getList(String).
	 */
	public static final String DEFAULT_SPLIT = ";";
	
	 //依据网址协议判断Url地址是否带协议
    public static final Pattern urlProtocolPattern = Pattern.compile("^(http|ftp|https)://", Pattern.CASE_INSENSITIVE);

    /**
     * Optional scheme, then a host with a 2 to 6 letter top-level part or a dotted IPv4 address,
     * optional ports and an optional path.
     */
    public static final Pattern urlPattern = Pattern.compile("((http|ftp|https)://)?(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_#\\./-~-]*)?", Pattern.CASE_INSENSITIVE);

    /**
     * Matches runs of five or more digits or hyphens, suited to find rather than matches.
     */
    public static final Pattern phonePattern = Pattern.compile("([0-9-]{5,})");
    
    public static final String HTTP_PROTOCOL_PREFIX = "http://";

	public static boolean hasProtocol(String url) {
		return com.zenmevo.abase.util.StrUtil.urlProtocolPattern.matcher(url).find();
	}

	// 验证字符串是否为空
	public static boolean isEmpty(CharSequence str) {
		// For a non-String CharSequence equals("") is false, but an empty one still returns true
		// because the loop runs zero times.
		if (str == null || str.equals(""))
			return true;
		else {
			// Only space, tab, CR and LF count as blank: "  \n" is empty, " a" is not.
			for (int i = 0, len = str.length(); i < len; i++) {
				char ch = str.charAt(i);
				switch (ch) {
				case ' ':
				case '\t':
				case '\r':
				case '\n':
					continue;
				default:
					return false;
				}
			}
			return true;
		}
	}
	
	public static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	public static boolean isEmail(CharSequence text) {
		if(isEmpty(text))return false;
		Matcher matcher = emailPattern.matcher(text);
		return matcher.matches();
	}
	
	
	public static final int ID_CARD_LENGTH = 18;
	
	/**
	 * Whole input must be 15 or 18 characters: all digits, except that the last may be x or X.
	 */
	public static final Pattern idCardPattern = Pattern.compile("(\\d{14}([0-9]|x|X))|(\\d{17}([0-9]|x|X))");
	/**
	 * 验证是否是身份证号
	 * @param text
	 * @return
	 */
	public static boolean isIdCard(CharSequence text) {
		if(StrUtil.isEmpty(text)){
			return false;
		}
		Matcher matcher = idCardPattern.matcher(text);
		return matcher.matches();
	}
	
	/**
	 * Accepts any 1 to 18 characters of digits where only the last may be x or X, e.g. "12x", so
	 * partially typed ID numbers pass.
	 */
	public static final Pattern idCardSubStringPattern = Pattern.compile("(\\d{0,14}([0-9]|x|X))|(\\d{0,17}([0-9]|x|X))");
	public static boolean isIdCardSubString(CharSequence text) {
		if(StrUtil.isEmpty(text)){
			return false;
		}
		Matcher matcher = idCardSubStringPattern.matcher(text);
		return matcher.matches();
	}

	/**
	 * The first alternative already covers any second and third digit, so every 11-digit string
	 * starting with 1 matches.
	 */
	public static final Pattern cellPhonePattern = Pattern.compile("^((1[0-9][0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");

	public static boolean isCellPhone(CharSequence text) {
		if(StrUtil.isEmpty(text))return false;
		Matcher matcher = cellPhonePattern.matcher(text);
		return matcher.matches();
	}
	private static boolean dataVerify(String str_desc, String validStr) {
		if (com.zenmevo.abase.util.StrUtil.isEmpty(str_desc))
			return false;
		else {
			// The pattern is compiled anew on every call.
			Pattern partten = Pattern.compile(validStr);
			Matcher matcher = partten.matcher(str_desc);
			return matcher.matches();
		}
	}
	// 验证浮点数
	public static boolean isDecimal(String num) {
		// Digits with at most one dot, so "12.5", ".5" and "12." pass; empty input fails earlier
		// in dataVerify.
		String validStr = "[0-9]*(\\.?)[0-9]*";
		return dataVerify(num, validStr);
	}
	
	// 验证数字字符串
	public static boolean isNumeric(String num) {
		// Length is unbounded, so a passing string may not fit in an int.
		String validStr = "[0-9]+";
		return dataVerify(num, validStr);
	}

	/**
	 * Any parse failure, including null, "+" or an out-of-range "3000000000", yields defaultVal.
	 */
	public static int toInt(String value, int defaultVal) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
		}

		return defaultVal;
	}
	
	public static int toInt(Object value) {
		if(value ==null)return 0;
		// Parses toString output, so Integer 5 gives 5 but Double 5.0 gives "5.0" and falls back
		// to 0.
		return toInt(value.toString(),0);
	}
	/**
	 * Failure returns 0, which cannot be told apart from a parsed "0".
	 */
	public static long toLong(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
		}
		return 0;
	}
	/**
	 * parseDouble trims whitespace and accepts forms such as "1e3" (1000.0); null or bad text
	 * gives 0.0.
	 */
	public static double toDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
		}
		return 0.0;
	}
	/**
	 * True only for "true" in any letter case; null and everything else give false.
	 */
	public static boolean toBool(String value) {
		try {
			return Boolean.parseBoolean(value);
		} catch (Exception e) {
		}
		return false;
	}

	public static   boolean Isprice(String accStr){
		 try {
			 //判断输入的字符是否为数字
			 return accStr.matches("[0-9]*");
		} catch (Exception e) {
			return false;
		}
	}
	 /**
	  * Requires a value that parses as an int: "007" and "-3" pass, " 7" and "99999999999" fail.
	  */
	 public static boolean isNumber(CharSequence text){
		 try {
			 if(text==null||com.zenmevo.abase.util.StrUtil.isEmpty(text.toString()))return false;
			 Integer.parseInt(text.toString());
		} catch (Exception e) {
			return false;
		}
		return true;
	 }
    /** 
     * Converts an array of bytes into a string of hex values.
     * 
     * @param bytes - The byte array to convert.
     * 
     * @return A string of readable hex values.
     */
    public static final String byteArrayToHexString(final byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for(byte b: bytes)
        {
            // Masking turns a negative byte into 0..255, e.g. -1 becomes 255 and prints "ff";
            // values below 16 get a leading zero, so 10 becomes "0a" before upper-casing.
            int v = b & 0xff;
            if (v < 16) sb.append('0');
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }
	
	public static byte[] hexStringToByteArray(String s) {
	    int len = s.length();
	    // Needs an even length, since each step reads characters i and i+1. Example: "0AFF" gives
	    // 10 and then (15 << 4) + 15 = 255, stored as byte -1.
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    return data;
	}
	public static String getString(Context context,int arrayId,int position) {
		// Null results cover a non-positive array id, a negative position and a position past the
		// end.
		if(arrayId<=0||position<0)return null;
		String []strs  = context.getResources().getStringArray(arrayId);
		if(strs==null||position>=strs.length)
			return null;
		return strs[position];
	}
	/**
	 * Separator goes only between items, with none trailing: {"a","b"} with ";" gives "a;b". Null
	 * or empty input returns null, and null items appear as "null".
	 */
	public static String merge(String[] strs, String splitStr) {
		if (strs == null||strs.length==0)
			return null;
		String str = strs[0];
		for (int i = 1; i < strs.length; i++) {
			str += splitStr + strs[i];
		}
		return str;
	}
	
	public static String merge(List<String> strs, String splitStr) {
		if (strs == null || strs.size() == 0)
			return null;
		String str = strs.get(0);
		for (int i = 1; i < strs.size(); i++) {
			str += splitStr + strs.get(i);
		}
		return str;
	}
	
	public static String merge(List<String> strs) {
		return merge(strs,DEFAULT_SPLIT);
	}
	
	public static List<String> getList(String str){
		return getList(str, DEFAULT_SPLIT);
	}
	
	public static List<String> getList(String str,String splitStr){
		List<String> list = new ArrayList<String>();
		// split treats splitStr as a regex, so "." or "|" need escaping; blank pieces are dropped,
		// so "a;;b; " gives [a, b]. A null str throws.
		String strs[] = str.split(splitStr);
		for(String item:strs){
			if(!com.zenmevo.abase.util.StrUtil.isEmpty(item))
				list.add(item);
		}
		return list;
	}
	
	/**
	 * 掩盖手机号码中间四位
	 * @param phone 手机号码
	 * @return 已屏蔽中间四位的手机号
	 */
	public static String cipherPhone(String phone) {
		// Keeps the first three and last four characters, so "12345678901" becomes "123 ****
		// 8901"; a non-empty phone needs at least four characters or substring throws.
		if (phone != null && phone.length() > 0) {
			return phone.substring(0, 3) + " **** " + phone.substring(phone.length() - 4, phone.length());
		} else {
			return "";
		}
	}
	
	/**
	 * 掩盖身份证号码中间10位
	 * @param idCard
	 * @return
	 */
	public static String cipherIDCard(String idCard) {
		// Only 18-character input is masked (four + ten stars + four); every other length returns
		// "". A null idCard throws.
		if (idCard.length() == ID_CARD_LENGTH) { 
			return idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4, idCard.length());
		} else {
			return "";
		}
	}
	
	private static String getYear(String id) {
		// Year is characters 6 to 9, cut short when the string ends earlier; getMonth reads 10 to
		// 11 and getDay 12 to 13 in the same way.
		if(id.length() > 6) {
			return id.substring(6,id.length() > 10 ? 10 : id.length());
		}
		return "";
	}
	
	private static String getMonth(String id) {
		if(id.length() > 10) {
			return id.substring(10,id.length() > 12 ? 12 : id.length());
		}
		return "";
	}
	
	private static String getDay(String id) {
		if(id.length() > 12) {
			return id.substring(12,id.length() > 14 ? 14 : id.length());
		}
		return "";
	}
	
	/**
	 * 根据毫秒获取具体实际时间
	 */
	public static String getTime(String str) {
		//毫秒
        Long time=Long.valueOf(str);
        // Formats epoch milliseconds in the device's default time zone; a non-numeric str makes
        // Long.valueOf throw NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(time);
        return date;
	}
	
	/**
	 * 根据身份证号码获取生日
	 * @param idCard
	 * @return
	 */
	public static String getBirthday(String idCard) { 
		String birthday1 = "";
		String year = StrUtil.getYear(idCard);
		String month = StrUtil.getMonth(idCard);
		String date = StrUtil.getDay(idCard);
		// Stops at the first missing part: an ID of 12 characters yields year and month only, e.g.
		// "xxxx年yy月". Characters are not checked to be digits.
		if (!com.zenmevo.abase.util.StrUtil.isEmpty(year)) { 
			birthday1 += year+"年"; 
			if (!com.zenmevo.abase.util.StrUtil.isEmpty(month)) { 
				birthday1 += month+"月";
				if (!com.zenmevo.abase.util.StrUtil.isEmpty(date)) {
					birthday1 += date+"日";
				}
			}
		}
		
		return birthday1;
	}
}
