/*
 * Tests Reflector's lookup of a class's declared fields, their type names and their values,
 * including a private field.
 */
package ice.tool.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReflectorTest {

	static class Bean {
		private String name = "ice";
		int count;
	}

	@Test
	public void readsDeclaredFields() {
		Reflector r = Reflector.getInstance(Bean.class);
		Field name = r.getField("name");
		// The type is given by its fully qualified name.
		assertEquals("java.lang.String", r.getFieldType(name));
		// The field is private, yet its value is still read.
		assertEquals("ice", r.<String>getFieldValue(name, new Bean()));
		// Bean is a static nested class, so it has only its two declared fields.
		assertEquals(2, r.getAllFields().size());
		assertNull(r.getField("missing"));
		assertNull(r.getFieldType(null));
	}
}
