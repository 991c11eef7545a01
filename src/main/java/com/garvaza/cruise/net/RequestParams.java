/*
 * Holds the namespace, method name and a map of named values for one service call; SoapRequester
 * reads all three to build its SOAP request.
 */
package com.garvaza.cruise.net;

import java.util.HashMap;
import java.util.Map;

/**
 * server请求参数,提供namespace、方法名和request参数
 */
public class RequestParams {
	private String baseUrl = "http://api.example/";
	private String namespace;
    private String methodName;
    private Map<String, Object> properties;

	public RequestParams(String namespace, String methodName) {
		this.namespace = namespace;
		this.methodName = methodName;
        this.properties = new HashMap<>();
	}

	public String getNamespace() {
		return this.namespace;
	}

	/**
	 * Keys are unique, so adding a value under a key that is already present replaces the earlier
	 * value.
	 */
	public void addProperty(String key, Object value) {
		this.properties.put(key, value);
	}

	public String getMethodName() {
		return methodName;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

}
