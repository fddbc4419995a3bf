/*
 * Tests for DateUtil, which builds dates from numbers, formats and parses fixed patterns, finds
 * the Monday of a week and shifts dates by a field. The month argument is 1-based, and
 * out-of-range fields roll over into the next or previous unit.
 */
package ice.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

	/**
	 * Shared fixture for 22 January 2010 at 20:30:30, a Friday.
	 */
	private final Date friday = DateUtil.get(2010, 1, 22, 20, 30, 30);

	@Test
	public void buildsDatesAndRollsOver() {
		Calendar c = Calendar.getInstance();
		// Clearing zeroes the time fields, so the expected value is midnight, as
		// DateUtil.get(year, month) gives.
		c.clear();
		c.set(2010, Calendar.JULY, 1);
		assertEquals(c.getTime(), DateUtil.get(2010, 7));
		// Hour 24 rolls over to 00:30:30 on the next day.
		assertEquals(DateUtil.get(2010, 1, 23, 0, 30, 30), DateUtil.get(2010, 1, 22, 24, 30, 30));
		// Month 0 is the December before January 2010, and day 0 is the day before 1 December, so
		// the result is 30 November 2009.
		assertEquals(DateUtil.get(2009, 11, 30), DateUtil.get(2010, 0, 0));
	}

	@Test
	public void formatsDates() {
		assertEquals("2010-01-22 20:30:30", DateUtil.get(friday));
		assertEquals("2010-01-22", DateUtil.getYear2Day(friday));
		assertEquals("2010-01", DateUtil.getYear2Month(friday));
	}

	@Test
	public void parsesTextOrGivesNull() {
		assertEquals(friday, DateUtil.get("2010-01-22 20:30:30"));
		assertEquals(DateUtil.get(2010, 8, 5), DateUtil.getYear2Day("2010-08-05"));
		assertEquals(DateUtil.get(2010, 8), DateUtil.getYear2Month("2010-08"));
		// Date-only text does not fit the full date-time pattern, so the result is null instead of
		// an exception.
		assertNull(DateUtil.get("2010-01-22"));
		assertNull(DateUtil.getYear2Day("22/01/2010"));
		assertNull(DateUtil.getYear2Month("August"));
	}

	@Test
	public void mondayStartsTheWeekAndSundayEndsIt() {
		Date monday = DateUtil.get(2010, 1, 18);
		assertEquals(monday, DateUtil.getMonday(friday));
		// Sunday 23:00 still maps back to the same Monday, so the week runs Monday to Sunday.
		assertEquals(monday, DateUtil.getMonday(DateUtil.get(2010, 1, 24, 23, 0, 0)));
		// The time of day is dropped, so Monday 09:00 gives Monday at midnight.
		assertEquals(monday, DateUtil.getMonday(DateUtil.get(2010, 1, 18, 9, 0, 0)));
	}

	@Test
	public void readsYearMonthDay() {
		assertEquals(2010, DateUtil.getYear(friday));
		// The month comes back 1-based, matching the builder.
		assertEquals(1, DateUtil.getMonth(friday));
		assertEquals(22, DateUtil.getDay(friday));
	}

	@Test
	public void shiftsDates() {
		// From 22 January, 9 days reach 31 January and the other 32 pass all 28 days of February,
		// giving 4 March with the time kept.
		assertEquals(DateUtil.get(2010, 3, 4, 20, 30, 30), DateUtil.addDate(friday, 41));
		// 31 January plus one month clamps to 28 February, because 2010 is not a leap year.
		assertEquals(DateUtil.get(2010, 2, 28), DateUtil.addMonth(DateUtil.get(2010, 1, 31), 1));
		// The third argument chooses the Calendar field, so -2 here subtracts hours.
		assertEquals(DateUtil.get(2010, 1, 22, 18, 30, 30), DateUtil.addDate(friday, -2, Calendar.HOUR_OF_DAY));
	}
}
