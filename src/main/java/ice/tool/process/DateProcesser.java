/*
 * Static helpers that subtract two dates into milliseconds, days, hours or minutes, and format a
 * date as text.
 */
package ice.tool.process;

import ice.tool.validation.StringValidator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理日期相关.
 */
public class DateProcesser {

	/**获取两个日期的毫秒差
	 */
	public static long getDiffOf2DateInMS(Date d1,Date d2){
		// Positive when d1 is later than d2.
		long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别 
		return diff;
	}
	
	/**获取两个日期的差，按天数计算.
	 * @return
	 */
	public static long getDiffOf2DateInDay(Date d1,Date d2){
		long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别 
        // Integer division cuts toward zero and counts 24-hour blocks, not calendar days: 36 hours
        // gives 1, minus 36 hours gives -1.
        long dd = diff/(1000 * 60 * 60 * 24);//天 
		return dd;
	}
	
	/**获取两个日期的差，按小时计算.
	 * @return
	 */
	public static long getDiffOf2DateInHour(Date d1,Date d2){
		long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别 
        long dd = diff / (1000 * 60 * 60);//小时 
		return dd;
	}
	
	/**获取两个日期的差，按分钟计算.
	 * @return
	 */
	public static long getDiffOf2DateInMin(Date d1,Date d2){
		long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别 
        long dd = diff / (1000 * 60 );//分钟
		return dd;
	}
	
	/**将一个日期按指定格式转换为字符串
	 */
	public static String change2String(Date d1,String format){
		if(StringValidator.isEmpty(format)){
			// Formatting uses the default time zone and locale.
			format="yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat df=new SimpleDateFormat(format);
		return df.format(d1);
	}
}
