/*
 * Plain bean with one private string that only its setter writes.
 */
package ice.tool;

/**
 * BeanUtil.main 中拷贝用的测试bean.
 */
public class TestA {

	private String a;

	public void setA(String a) {
		this.a = a;
	}
}
