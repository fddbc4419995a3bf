/*
 * Reads a wrapped class's declared fields by reflection, printing the error and returning null
 * where a lookup or read fails.
 */
package ice.tool.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * java反射器.
 */
public class Reflector {

	private Class c;
	
	public static Reflector getInstance(Class c){
		return new Reflector(c);
	}
	
	protected Reflector(Class c){
		this.c=c;
	}
	
	/**获取属性的类型.
	 */
	public String getFieldType(Field f){
		try {
			Class type=f.getType();
			return type.getName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**获取属性.
	 */
	public Field getField(String name){
		try {
			// Finds fields declared on c itself, of any access, but not inherited ones; a missing
			// name yields null.
			return c.getDeclaredField(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**获取所有属性.
	 */
	public List<Field> getAllFields(){
		List<Field> list=new ArrayList<Field>();
		Field[] fs=c.getDeclaredFields();
		for(Field f:fs){
			list.add(f);
		}
		return list;
	}
	
	public <T> T getFieldValue(Field f,Object o){
		try {
			f.setAccessible(true);
			// setAccessible lets private fields be read; the cast to T is unchecked, so a wrong
			// type fails only where the caller uses the result.
			return (T)f.get(o);
		} catch (IllegalArgumentException e) {
			System.out.println("Reflector+++++++=====类型转换错误");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			System.out.println("Reflector+++++++=====属性不存在");
			e.printStackTrace();
		}
		return null;
	}
	
	//===============test===================
	public static void main(String[] args){
		// Reads this object's own private field c, printing java.lang.Class and then class
		// ice.tool.reflect.Reflector.
		Reflector r=Reflector.getInstance(Reflector.class);
		String s=r.getFieldType(r.getField("c"));
		System.out.println(s);
		System.out.println((Object)r.getFieldValue(r.getField("c"), r));
	}
}
