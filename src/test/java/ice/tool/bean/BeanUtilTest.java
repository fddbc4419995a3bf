/*
 * Tests the three BeanUtil copy modes between Src and Dest, which pair fields by name. The copy
 * modes differ only in whether null or empty source values overwrite Dest's defaults.
 */
package ice.tool.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BeanUtilTest {

	/**
	 * Against Dest, name, age and tags match by type. The id field differs in type and codes
	 * differs only in its element type, while shared is static and fixed is final.
	 */
	static class Src {
		static String shared = "src";
		final String fixed;
		String name;
		Integer age;
		String id = "1";
		List<String> tags;
		List<Integer> codes = Arrays.asList(1);

		Src(String name, Integer age, List<String> tags) {
			fixed = "src";
			this.name = name;
			this.age = age;
			this.tags = tags;
		}
	}

	static class Dest {
		static String shared = "dest";
		final String fixed;
		String name = "keep";
		Integer age = 9;
		Integer id = 7;
		List<String> tags = Arrays.asList("keep");
		List<String> codes;

		Dest() {
			fixed = "dest";
		}
	}

	@Test
	public void copiesAllFieldsOfSameNameAndType() throws Exception {
		Dest dest = new Dest();
		// copyAllProprties copies a null name too, overwriting "keep".
		BeanUtil.copyAllProprties(new Src(null, 3, Arrays.asList("x")), dest);
		assertNull(dest.name);
		assertEquals(Integer.valueOf(3), dest.age);
		assertEquals(Arrays.asList("x"), dest.tags);
		// The id field is a String here and an Integer in Dest, so it is not copied.
		assertEquals(Integer.valueOf(7), dest.id);
		// Both fields are Lists but with different element types, and codes is still not copied,
		// so matching goes beyond the bare List class.
		assertNull(dest.codes);
		assertEquals("dest", dest.fixed);
		// Final and static fields are left as they were.
		assertEquals("dest", Dest.shared);
	}

	@Test
	public void skipsNullValues() throws Exception {
		Dest dest = new Dest();
		// The null name is skipped, but an empty list is not null, so it replaces the default.
		BeanUtil.copyNotNullProprties(new Src(null, 3, Collections.<String>emptyList()), dest);
		assertEquals("keep", dest.name);
		assertEquals(Integer.valueOf(3), dest.age);
		assertEquals(Collections.emptyList(), dest.tags);
	}

	@Test
	public void skipsEmptyStringsAndCollections() throws Exception {
		Dest dest = new Dest();
		// An empty string and an empty collection both count as empty, so Dest keeps its defaults.
		BeanUtil.copyNotEmptyProprties(new Src("", 3, Collections.<String>emptyList()), dest);
		assertEquals("keep", dest.name);
		assertEquals(Integer.valueOf(3), dest.age);
		assertEquals(Arrays.asList("keep"), dest.tags);
	}
}
