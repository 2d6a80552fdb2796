/*
 * call builds the SOAP envelope on the caller's thread, then runs the HTTP POST and XML parsing on
 * a shared cached thread pool. It posts the outcome back to the main looper, so the listener may
 * touch views. Every failure in post or parse is logged and becomes a null result, so each call
 * yields exactly one listener invocation and never an exception. Requests run independently, so
 * replies can arrive in any order.
 */
package com.app.webservice;

import android.os.Handler;
import android.os.Looper;

import com.app.common.util.HostConfig;
import com.yy.common.util.ExceptionLogger;
import com.yy.common.util.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import a.a.a.h;

/**
 * SOAP 1.1 客户端（WebService.asmx）。请求在后台线程发出，结果在主线程交给 ResponseListener。
 * 请求发往 HostConfig 所配置的服务器上同一路径（HostConfig.toHostUrl）。
 */
public class WebServiceClient {
	private static final String NAMESPACE = "http://tempuri.org/";

	/**
	 * The cached pool reuses idle threads and creates a new one for each concurrent request, with
	 * no upper bound.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * POST 方法 method 及其参数 params（每个参数一个子元素，null 为空元素）。结果为 *Response 元素中
	 * 各子元素的文本（如 UsesLoginResult）；网络错误、非 200 应答或应答无法解析时为 null。
	 */
	public static void call(String url, String method, Map<String, ?> params, final ResponseListener listener) {
		// 方法名两端的空格不属于名称（登录页传的是 "UsesLogin "）
		final String name = method.trim();
		final String target = HostConfig.toHostUrl(url);
		// The envelope is built on the calling thread, so changing params after call returns does
		// not affect the request.
		final String envelope = envelope(name, params);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final h result = post(target, name, envelope);
				// A new main-looper Handler is made for each reply, and the listener is invoked
				// even if its screen has already closed.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onResponse(result);
					}
				});
			}
		});
	}

	private static String envelope(String name, Map<String, ?> params) {
		StringBuilder xml = new StringBuilder();
		// The method element declares the default namespace, so the parameter elements inside it
		// share that namespace.
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"")
				.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">")
				.append("<soap:Body>")
				.append('<').append(name).append(" xmlns=\"").append(NAMESPACE).append("\">");
		if (params != null) {
			for (Map.Entry<String, ?> param : params.entrySet()) {
				String key = param.getKey();
				Object value = param.getValue();
				// Null values become self-closing elements. Keys are written as given, so they
				// must be valid XML names.
				if (value == null) {
					xml.append('<').append(key).append("/>");
				} else {
					xml.append('<').append(key).append('>')
							.append(escape(String.valueOf(value)))
							.append("</").append(key).append('>');
				}
			}
		}
		xml.append("</").append(name).append('>')
				.append("</soap:Body>")
				.append("</soap:Envelope>");
		return xml.toString();
	}

	private static String escape(String text) {
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Example: the value a<b&c is sent as a&lt;b&amp;c.
			switch (c) {
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&apos;");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	private static h post(String target, String name, String envelope) {
		HttpURLConnection connection = null;
		try {
			byte[] body = envelope.getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(target).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Fixed-length streaming sends the Content-Length up front. The length is counted in
			// UTF-8 bytes, not characters.
			connection.setFixedLengthStreamingMode(body.length);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// SOAPAction is the quoted namespace followed by the method name.
			connection.setRequestProperty("SOAPAction", "\"" + NAMESPACE + name + "\"");
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
			int status = connection.getResponseCode();
			// Any non-200 reply, including a SOAP fault sent with status 500, is logged and yields
			// null without reading the body.
			if (status != HttpURLConnection.HTTP_OK) {
				Logger.error(name + ": HTTP " + status);
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				return parse(in, name);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any exception, from URL parsing to XML errors, ends as null.
			ExceptionLogger.log(e);
			return null;
		} finally {
			if (connection != null) {
				// disconnect runs on every path, after the streams are closed.
				connection.disconnect();
			}
		}
	}

	/** 取 &lt;nameResponse&gt; 元素中每个子元素的本地名与文本；没有该元素时为 null */
	private static h parse(InputStream in, String name) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the wildcard lookup match the Response element whatever prefix
		// the server uses, and it gives getLocalName() a value.
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().parse(in);
		NodeList responses = document.getElementsByTagNameNS("*", name + "Response");
		if (responses.getLength() == 0) {
			Logger.error(name + ": no " + name + "Response in the reply");
			return null;
		}
		h result = new h();
		Element response = (Element) responses.item(0);
		// Only direct element children count: text between them is skipped, and getTextContent
		// flattens any nested markup inside a child into one string.
		for (Node child = response.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				// Repeated child names each reach put, in document order.
				result.put(child.getLocalName(), child.getTextContent());
			}
		}
		return result;
	}
}
