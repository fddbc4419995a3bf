/*
 * Tests StringProcesser's regex splitting into a list, its date parsing with a default pattern and
 * its capitalisation of the first letter.
 */
package ice.tool.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ice.tool.DateUtil;

import java.util.Arrays;

import org.junit.Test;

public class StringProcesserTest {

	@Test
	public void splitsByRegex() {
		// Trailing empty pieces are dropped, so "a,b,," gives two items.
		assertEquals(Arrays.asList("a", "b"), StringProcesser.splitToList("a,b,,", ","));
		// The separator is a regex, so a literal dot must be escaped.
		assertEquals(Arrays.asList("x", "y"), StringProcesser.splitToList("x.y", "\\."));
		// Null input gives an empty list, not null.
		assertTrue(StringProcesser.splitToList(null, ",").isEmpty());
	}

	@Test
	public void parsesDateWithDefaultPattern() {
		assertEquals(DateUtil.get(2010, 1, 2), StringProcesser.change2Date("2010/01/02", "yyyy/MM/dd"));
		assertEquals(DateUtil.get(2010, 1, 2, 3, 4, 5), StringProcesser.change2Date("2010-01-02 03:04:05", null));
		// Unlike DateProcesser.change2String, an empty pattern gives null here instead of the
		// default.
		assertNull(StringProcesser.change2Date("2010/01/02", ""));
	}

	@Test
	public void capitalisesFirstLetter() {
		// Only the first character changes case.
		assertEquals("Ice tool", StringProcesser.capFirst("ice tool"));
	}
}
