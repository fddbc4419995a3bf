/*
 * Reads a properties resource from the classpath on first use and answers key lookups from the
 * loaded table. Loading is lazy: getValue and keyNames each call initProperties while the table is
 * still null, and later calls reuse it.
 */
package ice.tool;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Properties 配置文件读取类
 * 
 * 通过配置文件路径或创建实例，通常为/mqconfig.properties
 */
public class PropertiesProvider {

	private Properties pros;

	private String configPath;// 配置文件的路径

	private static PropertiesProvider mqprovider;

	/**
	 * Only stores the path; nothing is read until the first lookup.
	 */
	public PropertiesProvider(String configPath) {

		this.configPath = configPath;

	}

	public Enumeration<String> keyNames() {
		if (pros == null) {
			initProperties();
		}
		if (pros != null) {
			Enumeration e = pros.propertyNames();
			return e;
		}
		return null;
	}

	/**
	 * 通过key获取属性值 ，属性值不存在，返回value为null
	 * 
	 * @param key
	 * @return
	 */
	public String getValue(String key) {
		String value = null;

		if (pros == null) {
			initProperties();
		}
		if (pros != null) {
			value = (String) pros.get(key);
		}

		return value;
	}

	/**
	 * 初始化Properties
	 */
	private void initProperties() {
		// The table is assigned before loading. If the resource is missing or unreadable, the
		// caught exception leaves an empty table, and later lookups return null without trying to
		// load again.
		pros = new Properties();

		try (InputStream is = PropertiesProvider.class.getResourceAsStream(configPath)) {
			/**
			 * 通过PropertiesProvider这个类来加载配置文件
			 */
			pros.load(is);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过配置文件的地址获得该类的实例
	 * 
	 * @param configpath
	 *            配置文件的地址
	 * @return
	 */
	public static PropertiesProvider getInstance(String configpath) {

		return new PropertiesProvider(configpath);

	}

	/**
	 * 获取properties文件内的参数，单例，配置文件地址为/mqconfig.properties
	 * 
	 * @return
	 */
	public static PropertiesProvider getMqConfigInstance() {

		// getInstance builds a new provider on every call, but this keeps one shared provider for
		// /mqconfig.properties.
		if (mqprovider == null) {
			mqprovider = new PropertiesProvider("/mqconfig.properties");
		}
		return mqprovider;
	}

	public static void main(String[] args) {
		System.out.println(getInstance("/mqconfig.properties").getValue("ibm_mq_manager"));
	}
}
