/*
 * Sends HTTP GET, POST, PUT and DELETE requests through one pooled Apache HttpClient and returns
 * either the response body as text or both messages written out as raw text. Both request and
 * requestForMsg build the request with _request, execute it on the shared client, reject any
 * status but 200, read the body as UTF-8 and close the response. getInstance hands out one shared
 * object held in a static field that HttpsProxy also fills.
 */
package ice.tool.http;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * http代理类，支持以代理的方式请求到相应的服务器.
 */
public class HttpProxy {
	/**
	 * Shared with HttpsProxy.getInstance, so whichever getInstance runs first fixes the class of
	 * the single object both return.
	 */
	protected static HttpProxy instance;
	protected CloseableHttpClient client;
	
	/**请求报文的key*/
	public static String REQ_MSG="req_msg";
	/**响应报文的key*/
	public static String RESP_MSG="resp_msg";
	
	/**获取单例.
	 */
	public static synchronized HttpProxy getInstance(){
		if(instance==null){
			instance=new HttpProxy();
		}
		return instance;
	}
	
	/**
	 * Allows up to 100 connections in total and all 100 to one host, so concurrent calls to a
	 * single server are not held to the pool's default of 2 per route.
	 */
	public HttpProxy(){
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();  
		cm.setMaxTotal(100);  
		cm.setDefaultMaxPerRoute(100);  
		client = HttpClientBuilder.create().setConnectionManager(cm).build();  
	}
	
	public HttpClient getClient(){
		return client;
	}
	
	/**http方式请求.
	 * @param uri
	 * @param method
	 * @param headers
	 * @param body 如果是post请求，则必须要传入body，用于传入参数
	 * @return
	 * @throws Exception
	 */
	public String request(String uri,String method,Map<String,String> headers,byte[] body) throws Exception{
		HttpRequestBase hb=_request(uri, method, headers,body);
		CloseableHttpResponse resp = client.execute(hb);
		try{
			// Any status but 200, including 201 or 204, ends in an exception; the body is consumed
			// first so the connection goes back to the pool.
			if(resp.getStatusLine().getStatusCode()!=HttpStatus.SC_OK){
				EntityUtils.consume(resp.getEntity());
	            throw new Exception("请求失败，错误码："+resp.getStatusLine().getStatusCode());
			}
			InputStream is = resp.getEntity().getContent();
			BufferedReader br=new BufferedReader(new InputStreamReader(is,"utf-8"));
			String line = br.readLine();
			String res="";
			// Each line gets a "\n", so "\r\n" endings become "\n" and a final newline is added: a
			// body "a\r\nb" comes back as "a\nb\n", and an empty body as "".
			while(line!=null){
				res+=line+"\n";
				line = br.readLine();
			}
		
			// Consumes the rest of the entity so the pooled connection can be reused; the finally
			// below closes the response, also when reading throws.
			EntityUtils.consume(resp.getEntity());
			return res;
		}finally{
			resp.close();
		}
	}
	
	/**请求，并获取发送和接收的报文信息.如果要获取发送的报文，key=REQ_MSG,如果要获取接收的报文，key=RESP_MSG<br>
	 * @param uri
	 * @param method
	 * @param headers
	 * @param body 如果是post请求，则必须要传入body，用于传入参数
	 * @return
	 * @throws Exception
	 */
	public Map<String,String> requestForMsg(String uri,String method,Map<String,String> headers,byte[] body) throws Exception{
		HttpRequestBase hb=_request(uri, method, headers,body);
		Map<String,String> map=new HashMap<String,String>();
		//获取请求报文
		String req_msg=hb.getMethod().toUpperCase()+" "+hb.getURI().getPath()+(hb.getURI().getQuery()==null?"":"?"+hb.getURI().getQuery())+" "+hb.getProtocolVersion()+"\r\n";
		Header[] hds=hb.getAllHeaders();
		for(Header header:hds){
			req_msg+=header.getName()+":"+header.getValue()+"\r\n";
		}
		req_msg+="\n";
		// The body is shown for every method but GET and DELETE, decoded with the platform
		// charset, so body must be non-null for POST and PUT.
		if(!method.equalsIgnoreCase("GET") && !method.equalsIgnoreCase("DELETE")){
			req_msg+=new String(body);
		}
		map.put(REQ_MSG, req_msg);
		
		//执行请求，获取响应报文
		CloseableHttpResponse resp=null;
		try{
			// Any failure from here on is printed and thrown on to the caller.
			resp = client.execute(hb);
			String resp_msg=resp.getProtocolVersion()+" "+resp.getStatusLine().getStatusCode()+" "+resp.getStatusLine().getReasonPhrase()+"\r\n";
			Header[] rhds=resp.getAllHeaders();
			for(Header header:rhds){
				resp_msg+=header.getName()+":"+header.getValue()+"\r\n";
			}
			resp_msg+="\n";
			
			//TODO 下面的代码是否需要进一步封装？
	        if(resp.getStatusLine().getStatusCode()!=HttpStatus.SC_OK){
	        	EntityUtils.consume(resp.getEntity());
	            throw new Exception("请求失败，错误码："+resp.getStatusLine().getStatusCode());
	        }
	        InputStream is = resp.getEntity().getContent();
			BufferedReader br=new BufferedReader(new InputStreamReader(is,"utf-8"));
			String line = br.readLine();
			String res="";
			while(line!=null){
				res+=line+"\n";
				line = br.readLine();
			}
			EntityUtils.consume(resp.getEntity());
			resp_msg+=res;
			// A returned map thus always holds both REQ_MSG and RESP_MSG, since any failure leaves
			// by the rethrow instead of the return.
			map.put(RESP_MSG, resp_msg);
		}catch(Exception e){
			e.printStackTrace();
			//TODO 异常处理需要再完善
			throw e;
		}finally{
			if(resp!=null){
				resp.close();
			}
		}
		return map;
	}
	
	/**
	 * Matches method case-insensitively; POST and PUT wrap body in a byte entity, and any name
	 * other than get, post, put or delete leaves the request null.
	 */
	private HttpRequestBase _request(String uri,String method,Map<String,String> headers,byte[] body) throws Exception{
		HttpRequestBase o=null;
		if("get".equalsIgnoreCase(method)){
			o=new HttpGet(uri);
		}else if("post".equalsIgnoreCase(method)){
			HttpPost hp=new HttpPost(uri);
			ByteArrayEntity be=new ByteArrayEntity(body);
			hp.setEntity(be);
			o=hp;
		}else if("put".equalsIgnoreCase(method)){
			HttpPut hp=new HttpPut(uri);
			ByteArrayEntity be=new ByteArrayEntity(body);
			hp.setEntity(be);
			o=hp;
		}else if("delete".equalsIgnoreCase(method)){
			o=new HttpDelete(uri);
		}
		
		// Map entries replace any header of the same name already on the request.
		if(headers!=null){
			Set<Map.Entry<String,String>> set=headers.entrySet();
			Iterator<Map.Entry<String,String>> ir=set.iterator();
			while(ir.hasNext()){
				Map.Entry<String,String> entry=ir.next();
				o.setHeader(entry.getKey(), entry.getValue());
			}
		}
		
		return o;
	}
	
	
	/**
	 * Posts an empty body to a local address and prints any error.
	 */
	public static void main(String[] args){
		try{
			getInstance().requestForMsg("http://localhost:8027/DxOpen/ability/queryPage1.do?page=1&rows=5", "post", null, new byte[]{});
		}catch(Exception e){
			e.printStackTrace();
			//TODO 异常处理需要再完善
		}
	}
}
