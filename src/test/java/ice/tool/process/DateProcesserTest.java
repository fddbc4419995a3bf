/*
 * Tests DateProcesser's differences between two dates in several units, and its formatting with a
 * default pattern.
 */
package ice.tool.process;

import static org.junit.Assert.assertEquals;

import ice.tool.DateUtil;

import java.util.Date;

import org.junit.Test;

public class DateProcesserTest {

	/**
	 * d1 is 36 hours after d2.
	 */
	private final Date d1 = DateUtil.get(2010, 1, 2, 12, 0, 0);

	private final Date d2 = DateUtil.get(2010, 1, 1, 0, 0, 0);

	@Test
	public void diffsTwoDates() {
		// 36 hours is 129,600,000 ms.
		assertEquals(36L * 60 * 60 * 1000, DateProcesser.getDiffOf2DateInMS(d1, d2));
		// Thirty-six hours truncates to one day, and the sign follows the argument order, first
		// minus second.
		assertEquals(1, DateProcesser.getDiffOf2DateInDay(d1, d2));
		assertEquals(-1, DateProcesser.getDiffOf2DateInDay(d2, d1));
		assertEquals(36, DateProcesser.getDiffOf2DateInHour(d1, d2));
		assertEquals(2160, DateProcesser.getDiffOf2DateInMin(d1, d2));
	}

	@Test
	public void formatsWithDefaultPattern() {
		assertEquals("2010/01/02", DateProcesser.change2String(d1, "yyyy/MM/dd"));
		// A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
		assertEquals("2010-01-02 12:00:00", DateProcesser.change2String(d1, null));
		assertEquals("2010-01-02 12:00:00", DateProcesser.change2String(d1, ""));
	}
}
