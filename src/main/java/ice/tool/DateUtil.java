/*
 * Static helpers that build, format, parse and shift java.util.Date values through fresh
 * GregorianCalendar and SimpleDateFormat instances. The get overloads funnel down to the
 * six-argument builder. Every string parse goes through one private parser that returns null on
 * failure, so callers of any parsing method must handle null. Months are taken and returned as 1
 * to 12, while Calendar itself counts them from 0. No state is shared between calls, because each
 * method creates its own calendar or formatter.
 */
package ice.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtil {

	private static final long serialVersionUID = -3098985139095632110L;

	private final static String YEAR2MONTH = "yyyy-MM";

	private final static String YEAR2DAY = "yyyy-MM-dd";

	private final static String YEAR2SECOND = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Builds midnight on the first day of the given month; for example get(2010, 7) yields
	 * 2010-07-01 00:00:00.
	 */
	public static Date get(int year, int month) {
		return get(year, month, 1);
	}

	public static Date get(int year, int month, int day) {

		return get(year, month, day, 0, 0, 0);

	}

	public static Date get(int year, int month, int day, int hour, int minute,
			int second) {
		Calendar calendar = new GregorianCalendar();
		// Calendar months count from 0, hence month - 1. The calendar is lenient by default, so
		// out-of-range parts roll over: hour 24 on 2010-01-22 becomes 2010-01-23 00:30:30, and
		// get(2010, 0, 0) lands on 2009-11-30, because month 0 means December 2009 and day 0 is
		// the day before its first.
		calendar.set(year, month - 1, day, hour, minute, second);
		// set leaves the current time's milliseconds in place, so they are cleared to make equal
		// inputs give equal Dates.
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * 
	 * 将date转化为字符型 格式为yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	public static String get(Date date) {

		// The pattern uses the 24-hour clock, giving text such as 2010-01-23 00:30:30.
		return new SimpleDateFormat(YEAR2SECOND).format(date);

	}

	/**
	 * 
	 * 将字符串变换为日期类型 字符串格式为yyyy-MM-dd HH:mm:ss 格式为该格式才能解析
	 * 
	 * @param date
	 * @return
	 */
	public static Date get(String date) {
		return get(date, new SimpleDateFormat(YEAR2SECOND));
	}

	/**
	 * 
	 * 将字符串转化为日期类型 字符串和formatter 应该相对应
	 * 
	 * @param date
	 * @param formatter
	 * @return
	 */
	private static Date get(String date, SimpleDateFormat formatter) {
		try {
			// A ParseException is printed and swallowed here, so every public parser returns null
			// for text that does not fit its pattern.
			return formatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * 将date 转化为字符型
	 * 
	 * 字符型格式为yyyy-MM-dd
	 * 
	 * @param date
	 * 
	 * @return
	 */
	public static String getYear2Day(Date date) {
		return new SimpleDateFormat(YEAR2DAY).format(date);
	}

	/**
	 * 
	 * 将字符串形式日期变换为Date
	 * 
	 * 格式为yyyy-MM-dd
	 * 
	 * @param date
	 * @return
	 */
	public static Date getYear2Day(String date) {
		return get(date, new SimpleDateFormat(YEAR2DAY));
	}

	/**
	 * 
	 * 将date转化为字符串形式
	 * 
	 * 格式为yyyy-MM
	 * 
	 * @param date
	 * @return
	 */
	public static String getYear2Month(Date date) {
		return new SimpleDateFormat(YEAR2MONTH).format(date);
	}

	/**
	 * 
	 * 将字符串转化为date
	 * 
	 * 字符串格式为yyyy-MM
	 * 
	 * @param date
	 * @return
	 */
	public static Date getYear2Month(String date) {
		// Fields absent from the pattern take their defaults, so "2010-08" parses to 2010-08-01
		// 00:00:00.
		return get(date, new SimpleDateFormat(YEAR2MONTH));
	}

	/**
	 * 
	 * 获取日期所在星期的星期一日期
	 * 
	 * @param date
	 * @return
	 */
	public static Date getMonday(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);

		// DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, with Monday as 2.
		int week = calendar.get(Calendar.DAY_OF_WEEK);

		// Time of day is cleared so the result is the start of that Monday.
		calendar.set(Calendar.HOUR_OF_DAY, 0);

		calendar.set(Calendar.MINUTE, 0);

		calendar.set(Calendar.SECOND, 0);

		calendar.set(Calendar.MILLISECOND, 0);

		// Sunday counts as the last day of its week, so it steps back six days to the preceding
		// Monday. Any other day moves by 2 - week: a Friday (6) moves -4 days, and Monday itself
		// moves 0.
		if (week == Calendar.SUNDAY) {
			calendar.add(Calendar.DAY_OF_MONTH, -6);
		} else {
			calendar.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - week);
		}

		return calendar.getTime();
	}

	/**
	 * 
	 * 日期的年
	 * 
	 * @param date
	 * @return
	 */
	public static int getYear(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 
	 * 日期的月 1-12
	 * 
	 * @param date
	 * @return
	 */
	public static int getMonth(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Calendar.MONTH is 0-based, so January returns 0 + 1 = 1.
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * 
	 * 日期的日
	 * 
	 * @param date
	 * @return
	 */
	public static int getDay(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 
	 * 在当前date上面加上amount天
	 * 
	 * @param date
	 * @param amount
	 * @return
	 */
	public static Date addDate(Date date, int amount) {
		// Negative amounts move backwards; 2010-01-22 plus 41 days is 2010-03-04.
		return addDate(date, amount, Calendar.DAY_OF_MONTH);
	}

	/**
	 * 
	 * 在date上加上amount个月
	 * 
	 * @param date
	 * @param amount
	 * @return
	 */
	public static Date addMonth(Date date, int amount) {
		return addDate(date, amount, Calendar.MONTH);
	}

	/**
	 * 
	 * 在date上加上calendarField单位的amount
	 * 
	 * @param date
	 * @param amount
	 * @param calendarField
	 * @return
	 */
	public static Date addDate(Date date, int amount, int calendarField) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// add carries overflow into larger fields and clamps the day when the target month is
		// shorter, so 2010-01-31 plus one MONTH gives 2010-02-28.
		calendar.add(calendarField, amount);
		return calendar.getTime();
	}

	/**
	 * Prints sample conversions to the console, including rolled-over out-of-range inputs.
	 */
	public static void main(String[] args) {
		Date now = new Date();
		System.out.println("日期：" + DateUtil.get(now));
		System.out.println("天数：" + DateUtil.getDay(now));
		System.out.println("月数：" + DateUtil.getMonth(now));
		System.out.println("年数：" + DateUtil.getYear(now));
		System.out.println("年-天：" + DateUtil.getYear2Day(now));
		System.out.println("年-月：" + DateUtil.getYear2Month(now));
		System.out.println("加上41天：" + DateUtil.get(DateUtil.addDate(now, 41)));
		System.out.println("加上12个月：" + DateUtil.get(DateUtil.addMonth(now, 12)));
		System.out.println("设置：2010 1 22 24 30 30："
				+ DateUtil.get(DateUtil.get(2010, 1, 22, 24, 30, 30)));
		System.out.println("获取周一：2010 1 22 20 30 30："
				+ DateUtil.get(DateUtil.getMonday(DateUtil.get(2010, 1, 22, 20,
						30, 30))));
		System.out.println("设置：2010 0 0："
				+ DateUtil.get(DateUtil.get(2010, 0, 0)));

		System.out.println("设置：2010 1 32 24 60 60："
				+ DateUtil.get(DateUtil.get(2010, 1, 32, 24, 60, 60)));

		System.out.println("设置：2010 1 22 22 -31 30："
				+ DateUtil.get(DateUtil.get(2010, 1, 22, 22, -31, 30)));

		System.out.println("设置：2010 -1 22 22 30 30："
				+ DateUtil.get(DateUtil.get(2010, -1, 22, 22, 30, 30)));

		Date date2010_7 = DateUtil.get(2010, 7);

		System.out.println("设置：2010 7：" + DateUtil.get(date2010_7) + "---"
				+ date2010_7.getTime());
		System.out.println("获取周一：2010 7："
				+ DateUtil.get(DateUtil.getMonday(date2010_7)));

		System.out.print(DateUtil.get(DateUtil.getMonday(new Date())) + "-->");

		System.out.println(DateUtil.getMonday(new Date()).getTime());

		System.out.println("2010-08:" + DateUtil.getYear2Month("2010-08"));
		System.out.println("2010-08:"
				+ DateUtil.get(DateUtil.getYear2Month("2010-08")));
	}
}
