/*
 * Builds the shared proxy with a client whose pool sends https through an SSL socket factory and
 * http through plain sockets, with the same pool limits and request methods as HttpProxy.
 */
package ice.tool.http;

import javax.net.ssl.SSLContext;

import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.log4j.Logger;

/**
 * https代理类，如果要代理https请求，则使用此类.
 */
public class HttpsProxy extends HttpProxy {

	private static Logger log=Logger.getLogger(HttpsProxy.class);
	
	public HttpsProxy(){
		// The implicit HttpProxy constructor has already built a plain pooled client, so if SSL
		// setup fails the error is logged and that client stays in use.
		try{
			// 使用系统默认的证书信任库
			SSLContext sslContext = new SSLContextBuilder().build();
			SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslContext);
			
			// A connection manager set on the builder ignores setSSLSocketFactory, so sslsf is registered here.
			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.getSocketFactory()).register("https", sslsf).build());  
			cm.setMaxTotal(100);  
			cm.setDefaultMaxPerRoute(100);  
			client = HttpClientBuilder.create().setSSLSocketFactory(sslsf).setConnectionManager(cm).build();
		}catch(Exception e){
			log.error("httpsproxy 初始化失败！！", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides HttpProxy.getInstance but fills the same static field, so calling this first makes
	 * both getInstance methods return an HttpsProxy.
	 */
	public static synchronized HttpProxy getInstance(){
		if(instance==null){
			instance=new HttpsProxy();
		}
		return instance;
	}
}
