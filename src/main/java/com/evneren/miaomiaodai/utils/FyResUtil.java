/*
 * Extracts the RESPONSEMSG element's text from an XML response string.
 */
package com.evneren.miaomiaodai.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FyResUtil {

	public static String getMsg(String xmlStr){
		// Reluctant match ends at the first closing tag, and dot skips line breaks, so multi-line
		// messages return the whole input.
		String pattern="<RESPONSEMSG>.*?</RESPONSEMSG>";
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(xmlStr);
		if (m.find()) {
			return m.group().replace("<RESPONSEMSG>", "").replace("</RESPONSEMSG>", "");
		} else {
			return xmlStr;
		}
	}
}
