/*
 * Copies field values between two objects by reflection, in three variants that differ only in
 * which source values they skip. Each method asks Reflector for the field lists of both classes.
 * For every non-static, non-final source field it scans the destination fields for the first one
 * with the same name and generic type, then writes the value into it. Private fields are
 * reached by making them accessible.
 */
package ice.tool.bean;

import ice.tool.TestA;
import ice.tool.reflect.Reflector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

public class BeanUtil {

	public static void copyAllProprties(Object src, Object dest)
			throws Exception {

		Reflector srcReflect = Reflector.getInstance(src.getClass());

		Reflector destReflect = Reflector.getInstance(dest.getClass());

		List<Field> srcFields = srcReflect.getAllFields();

		List<Field> destFields = destReflect.getAllFields();

		for (Field sf : srcFields) {
			sf.setAccessible(true);
			// Modifier.toString spells modifiers out as words, so a substring test for static and
			// final excludes constants and class fields on both sides.
			String mds = Modifier.toString(sf.getModifiers());
			if (mds.contains("static") || mds.contains("final")) {
				continue;
			}
			for (Field df : destFields) {
				String mds1 = Modifier.toString(df.getModifiers());
				if (mds1.contains("static") || mds1.contains("final")) {
					continue;
				}
				df.setAccessible(true);

				// A field pairs with the one of the same name and generic type, in any two classes.
				if (!sf.getName().equals(df.getName())
						|| !sf.getGenericType().equals(df.getGenericType())) {
					continue;
				}
				Object o = sf.get(src);
				df.set(dest, o);

				// Stops after the first match; a source field with no match is skipped without
				// notice.
				break;

			}
		}

	}

	public static void copyNotNullProprties(Object src, Object dest)
			throws Exception {

		Reflector srcReflect = Reflector.getInstance(src.getClass());

		Reflector destReflect = Reflector.getInstance(dest.getClass());

		List<Field> srcFields = srcReflect.getAllFields();

		List<Field> destFields = destReflect.getAllFields();

		for (Field sf : srcFields) {

			sf.setAccessible(true);

			String mds = Modifier.toString(sf.getModifiers());

			if (mds.contains("static") || mds.contains("final")) {
				continue;
			}
			for (Field df : destFields) {

				String mds1 = Modifier.toString(df.getModifiers());

				if (mds1.contains("static") || mds1.contains("final")) {
					continue;
				}

				df.setAccessible(true);

				if (!sf.getName().equals(df.getName())
						|| !sf.getGenericType().equals(df.getGenericType())) {
					continue;
				}
				Object o = sf.get(src);
				// A null source value leaves the destination's current value in place. Primitive
				// fields arrive boxed and so are always copied.
				if (o != null) {
					df.set(dest, o);
				}

				break;

			}
		}

	}

	public static void copyNotEmptyProprties(Object src, Object dest)
			throws Exception {

		Reflector srcReflect = Reflector.getInstance(src.getClass());

		Reflector destReflect = Reflector.getInstance(dest.getClass());

		List<Field> srcFields = srcReflect.getAllFields();

		List<Field> destFields = destReflect.getAllFields();

		for (Field sf : srcFields) {

			sf.setAccessible(true);

			String mds = Modifier.toString(sf.getModifiers());

			if (mds.contains("static") || mds.contains("final")) {
				continue;
			}

			for (Field df : destFields) {

				String mds1 = Modifier.toString(df.getModifiers());

				if (mds1.contains("static") || mds1.contains("final")) {
					continue;
				}

				df.setAccessible(true);

				if (!sf.getName().equals(df.getName())
						|| !sf.getGenericType().equals(df.getGenericType())) {
					continue;
				}

				Object o = sf.get(src);
				if (o != null) {

					// Beyond nulls, empty strings and empty collections are skipped as well; every
					// other non-null value, including empty maps or arrays, is copied.
					if (o instanceof String) {
						if (!"".equals(o)) {
							df.set(dest, o);
						}
					} else if (o instanceof Collection) {
						Collection c = (Collection) o;
						if (!c.isEmpty()) {
							df.set(dest, o);
						}
					} else {
						df.set(dest, o);
					}

				}
				break;
			}
		}

	}

	/**
	 * Runs copyNotEmptyProprties between two TestA instances after setting a on the source.
	 */
	public static void main(String[] args) {

		TestA srcBean = new TestA();
		srcBean.setA("ssss");

		TestA destBean = new TestA();

		try {
			BeanUtil.copyNotEmptyProprties(srcBean, destBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
