/*
 * Static helpers for string checks, fixed-position trimming of "yyyy-MM-dd HH:mm:ss" style
 * timestamps, splitting second counts into display parts, size and percent labels, and lenient
 * number parsing. The parsers and handleStringTime rely on isEmpty, which treats blank strings as
 * empty, and the parsers return 0 instead of throwing.
 */
package com.lanneria.police.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	public static final int KB_2_BYTE = 1024;
	/**
	 * 1024 * 1024 = 1048576 bytes.
	 */
	public static final int MB_2_BYTE = 1024 * KB_2_BYTE;

	/** 保留最多两位小数的格式 */
	final static DecimalFormat DOUBLE_DECIMAL_FORMAT = new DecimalFormat("0.##");

	/**
	 * 检查字符串是否含有数字
	 * @param content
	 * @return
	 */
	public static boolean judgeContainsDigit(String content) {
		
		boolean flag = false;
		
		// matches() must cover the whole string, and . does not match line breaks, so "a\n1" gives
		// false; content must not be null.
		Pattern p = Pattern.compile(".*\\d+.*");
		Matcher m = p.matcher(content);
		if (m.matches())
			flag = true;
		return flag;
	}
	

	/**
	 * 检测字符串中是否含有字母
	 *
	 * @param cardNum
	 * @return
	 */
	public static boolean judgeContainsChar(String cardNum) {
		// Uses the same whole-string match as judgeContainsDigit and looks for an ASCII letter, so
		// letters from other scripts do not count.
		String regex = ".*[a-zA-Z]+.*";
		Matcher m = Pattern.compile(regex).matcher(cardNum);
		return m.matches();
	}


	/**
	 * 判断字符串是否为空
	 * @param pString 要判断的字符串
	 * @return 若字符串为空内容,则返回true,否则false
	 */
	public static boolean isEmpty(String pString) {
		boolean res = true;
		// Null, "", and strings made only of spaces, tabs, CR and LF count as empty; any other
		// character, including other whitespace, makes the string non-empty.
		if (pString != null && !pString.equals("")) {
			for (int i = 0; i < pString.length(); i++) {
				char c = pString.charAt(i);
				if(c != ' ' && c != '\t' && c != '\r' && c != '\n'){
					return false;
				}
			}
			res = true;
		}
		return res;
	}

	/**
	 * 2015-08-07 15:48:07 截取分钟
	 * @param pTime
	 * @return
	 */
	public static String sublit(String pTime) {
		
		if (pTime == null) {
			pTime = "";
		}else if (pTime.length() == 19) {
			// Only a 19-character value is cut, so "2015-08-07 15:48:07" becomes "2015-08-07
			// 15:48"; other lengths are returned unchanged and null becomes "".
			pTime = pTime.substring(0, pTime.length() - 3);
		}
		return pTime ;
	}
	
	/**
	 * 2015-08-07 15:48:07 截取月 日 时 分
	 * @param pTime
	 * @return
	 */
	public static String subDate(String pTime) {
		
		if (pTime == null) {
			pTime = "";
		}else if (pTime.length() == 19) {
			// Drops the year and the seconds, so "2015-08-07 15:48:07" becomes "08-07 15:48".
			pTime = pTime.substring(5, pTime.length() - 3);
		}
		return pTime ;
	}

	/**
	 * 2015-08-07 15:48:07.0 截取月 日 时 分
	 * @param pTime
	 * @return
	 */
	public static String handleStringTime(String pTime) {
		if (isEmpty(pTime)) {
			pTime = "";
		}else if (pTime.length() >= 16) {
			// Any value of at least 16 characters gives characters 5 to 15, so "2015-08-07
			// 15:48:07.0" also becomes "08-07 15:48"; shorter values are returned unchanged.
			pTime = pTime.substring(5, 16) ;
		}
		return pTime ;
	}

	/** 
	 * @desp: 秒转换时间
	 * @param time: 秒数 
	 * @return: 分钟十位、个位及秒十位、个位的数字字符串
	 */ 
	public static String[] secToTime(long time) {
		String[] timeStr = new String[]{"0","0","0","0"};
		if (time > 0) {
			// For 125 seconds, minute 2 and second 5 give {"0","2","0","5"}. From 100 minutes up,
			// slot 0 holds more than one digit: 6000 gives {"10","0","0","0"}. Zero or negative
			// input leaves all four slots "0".
			long minute = time / 60;
			long second = time % 60;
		
			if (minute >= 10) {
				timeStr[0] = minute / 10 + "";
				timeStr[1] = minute % 10 + "";
			} else {
				timeStr[1] = minute % 10 + "";
			}
			
			if (second >= 10) {
				timeStr[2] = second / 10 + "";
				timeStr[3] = second % 10 + "";
			} else {
				timeStr[3] = second % 10 + "";
			}

		}
		return timeStr;
	}
	
	/** 
	 * @desp: 秒转换时间
	 * @param time: 秒数 
	 * @return: 类型标记及时、分、秒字符串
	 */ 
	public static String[] secToTime2(long time) {
		String[] timeStr = new String[]{"2","","",""};
		if (time > 0) {
			
			// Slot 0 is "2" above 3600 seconds and "1" from 61 to 3600, and it keeps its initial
			// "2" from 1 to 60.
			if (time > 3600) {
				timeStr[0] = "2";
			} else if (time > 60) {
				timeStr[0] = "1";
			}
			
			// The cast binds before the division, so time is narrowed to int first. For 3725, hour
			// 1, minutes 2 and seconds 5 give {"2","01","02","05"}.
			int hour = (int) time / 3600;
			int minutes = (int) time % 3600 / 60;
			int seconds = (int) time % 3600 % 60;

			if (hour < 10) {
				timeStr[1] = "0" + hour;
			} else if (hour > 999) {
				timeStr[1] = "999" ;
			} else {
				timeStr[1] = hour + "" ;
			}

			if (minutes < 10) {
				timeStr[2] = "0" + minutes;
			} else {
				timeStr[2] = minutes + "";
			}

			if (seconds < 10) {
				timeStr[3] = "0" + seconds;
			} else {
				timeStr[3] = seconds + "";
			}

		}
		return timeStr;
	}
	
	/**
	 * desp: 时间格式转换
	 * @param number
	 * @return
	 */
	public static String unitFormat(long number) {
		String retStr;
		// Only 0 to 9 get a leading zero: 7 gives "07", while -5 gives "-5".
		if (number >= 0 && number < 10) {
			retStr = "0" + Long.toString(number);
		} else {
			retStr = "" + number;
		}
		return retStr;
	}

	/**
	 * desp: 文件大小显示
	 * @param size
	 * @return
	 */
	public static CharSequence getAppSize(long size) {
		if (size <= 0) {
			return "0M";
		}
		if (size >= MB_2_BYTE) {
			// 1536 bytes gives 1536 / 1024 = 1.5, shown as "1.5K"; exactly 1048576 gives "1M". The
			// format rounds to two places and drops trailing zeros. The K and M branches return
			// StringBuilders, and the other branches return Strings.
			return new StringBuilder(16).append(DOUBLE_DECIMAL_FORMAT.format((double) size / MB_2_BYTE)).append("M");
		} else if (size >= KB_2_BYTE) {
			return new StringBuilder(16).append(DOUBLE_DECIMAL_FORMAT.format((double) size / KB_2_BYTE)).append("K");
		} else {
			return size + "B";
		}
	}

	/**
	 * desp: 通知百分比显示
	 * @param progress
	 * @param count
	 * @return
	 */
	public static String getNotiPercent(long progress, long count) {
		int percent = 0;
		if (progress > 0 && count > 0) {
			if (progress > count) {
				percent = 100;
			} else {
				// The result is truncated: 1 of 3 is 33.33, giving "33%". Progress above count is
				// capped at 100, and nonpositive input gives "0%".
				percent = (int) (progress / (double) count * 100);
			}
		}
		return percent + "%";
	}
	/**
	 * String转int
	 * @param number
	 * @return
	 */
	public static int stringToInt(String number) {
		int retValue = 0;
		if (isEmpty(number)) {
			retValue = 0;
		} else {
			try {
				// parseInt rejects surrounding spaces and values outside the int range, such as "
				// 12" or "3000000000", and the caught exception leaves 0.
				retValue = Integer.parseInt(number);
			} catch (Exception e) {

			}
		}
		return retValue;
	}
	/**
	 * String转long
	 * @param number
	 * @return
	 */
	public static long stringToLong(String number) {
		long retValue = 0;
		if (isEmpty(number)) {
			retValue = 0;
		} else {
			try {
				retValue = Long.parseLong(number);
			} catch (Exception e) {

			}
		}
		return retValue;
	}
	/**
	 * String转float
	 * @param number
	 * @return
	 */
	public static float stringToFloat(String number) {
		float retValue = 0;
		if (isEmpty(number)) {
			retValue = 0;
		} else {
			try {
				// parseFloat ignores surrounding whitespace, so " 1.5" gives 1.5, unlike the int
				// and long parsers.
				retValue = Float.parseFloat(number);
			} catch (Exception e) {

			}
		}
		return retValue;
	}
	/**
	 * String转double
	 * @param number
	 * @return
	 */
	public static double stringToDouble(String number) {
		double retValue = 0;
		if (isEmpty(number)) {
			retValue = 0;
		} else {
			try {
				retValue = Double.parseDouble(number);
			} catch (Exception e) {

			}
		}
		return retValue;
	}
}
