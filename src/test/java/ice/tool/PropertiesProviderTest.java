/*
 * Tests PropertiesProvider, which loads a classpath properties file and answers value lookups and
 * key listings, plus a shared provider for the MQ configuration.
 */
package ice.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PropertiesProviderTest {

	@Test
	public void readsKeysAndValues() {
		PropertiesProvider provider = PropertiesProvider.getInstance("/test.properties");
		assertEquals("ice", provider.getValue("name"));
		assertNull(provider.getValue("missing"));
		// The keys come as an Enumeration and are put in a set, so their order does not matter.
		Set<String> keys = new HashSet<String>(Collections.list(provider.keyNames()));
		assertEquals(new HashSet<String>(java.util.Arrays.asList("name", "color")), keys);
	}

	@Test
	public void missingFileGivesNull() {
		// A missing file does not throw, and lookups on it give null.
		assertNull(new PropertiesProvider("/no-such.properties").getValue("name"));
	}

	@Test
	public void sharesOneMqConfigProvider() {
		PropertiesProvider provider = PropertiesProvider.getMqConfigInstance();
		// Two calls return the very same object.
		assertSame(provider, PropertiesProvider.getMqConfigInstance());
		assertEquals("QM_ICE", provider.getValue("ibm_mq_manager"));
	}
}
