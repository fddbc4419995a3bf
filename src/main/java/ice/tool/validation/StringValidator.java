/*
 * Static string check that treats null and zero-length text the same way.
 */
package ice.tool.validation;

/**
 * 字符串校验类.
 */
public class StringValidator {

	/**判断字符串是否为空，null或""返回true.
	 */
	public static boolean isEmpty(String src){
		return src==null || src.length()==0;
	}
}
