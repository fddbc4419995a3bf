/*
 * Static helpers to split a string into a list, parse a date and capitalize the first letter.
 */
package ice.tool.process;

import ice.tool.validation.StringValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 字符串处理类.
 */
public class StringProcesser {

	/**将一个字符串通过指定分隔符拆分为字符串列表
	 */
	public static List<String> splitToList(String src,String sReg){
		List<String> list=new ArrayList<String>();
		if(src==null){
			return list;
		}
		
		// sReg is a regular expression and trailing empty pieces are dropped, so "a,b,," split on
		// "," gives [a, b].
		String[] ss=src.split(sReg);
		for(String s:ss){
			list.add(s);
		}
		
		return list;
	}
	
	/**将一个字符串按指定格式转换为日期
	 */
	public static Date change2Date(String src,String format){
		if(StringValidator.isEmpty(format)){
			format="yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sm=new SimpleDateFormat(format);
		try {
			// A parse failure prints the trace and returns null.
			return sm.parse(src);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**首字母大写.
	 * @param src
	 * @return
	 */
	public static String capFirst(String src){
		// src must have at least one character; "abc" becomes "Abc".
		String first=src.substring(0, 1);
		src=src.substring(1,src.length());
		first=first.toUpperCase();
		src=first+src;
		return src;
	}
	
}
