/*
 * Performs one SOAP call and turns its JSON text reply into a ServiceResult. The constructor
 * copies RequestParams into a SoapObject. requestData sends it and reads the first response
 * property as JSON. parseResult then either sets flags on the given result or replaces it with a
 * Gson-built object of the same class. IOExceptions are retried by recursion, and successful
 * replies can be kept in SharedPreferences when the cache flag is set.
 */
package com.garvaza.cruise.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.util.ToastUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 服务接口的网络请求器
 */
public class SoapRequester {
	public final String errorNetwork = "网络异常";
	public final String errorUnknownData = "未知返回数据，类型转换错误";
	public final String errorUnknown = "未知错误";

	private final String errorCast = "类型转换错误";
	/**
	 * Read once when the requester is created, so a later change to the cruise.host property only
	 * affects requesters built afterwards.
	 */
	private String url = getServiceUrl();
	/**
	 * retryCount grows on each IOException, and a new attempt runs only while it stays below this
	 * limit. That allows at most five calls: the fifth failure leaves the count at 5 and ends the
	 * retries.
	 */
	private final int maxRetry = 5;
	private final String noData = "暂无数据";
    private final Gson gson = new Gson();
    private int timeout = 20000;
    // 缓存
	private String cacheFileName = "httpCache";
	private boolean useCache = false;
	private String cacheKey = null;
	private SoapObject response = null;
	private int retryCount = 0;
    private String resultJson = null;
    private RequestParams params;
    private SoapObject request = null;

	/**
	 * 服务器地址: JVM 系统属性 cruise.host, 默认 http://203.0.113.10:1428
	 */
	public static String getHost() {
		return System.getProperty("cruise.host", "http://203.0.113.10:1428");
	}

	public static String getServiceUrl() {
		return getHost() + "/Service.asmx";
	}

	public SoapRequester(RequestParams params) {
		this.params = params;
		this.request = new SoapObject(params.getNamespace(), params.getMethodName());

		Map<String, Object> pp = params.getProperties();
		// HashMap iteration order, not the order of addProperty calls, decides the order of
		// properties in the request.
		for (Object p : pp.keySet())
			request.addProperty((String) p, pp.get(p));
	}

	@Deprecated
	public SoapRequester(SoapObject request) {
		this.request = request;
	}

	private <T extends ServiceResult> T parseResult(String jsonstr, T result) {
		try {
			JSONArray jsonArray = new JSONArray(jsonstr);
            // Only the first object in the reply array is read, and success requires its success
            // value to read exactly true.
            if (jsonArray.getJSONObject(0).getString("success").equals("true")) {
				result.setSuccess(true);
				JSONArray dataJArray = jsonArray.getJSONObject(0)
						.getJSONArray("data");
				// The data array must be non-empty and its first object must have at least one
				// key; an empty array or an empty first object gives success false with the
				// no-data text.
				if (dataJArray.length() > 0 && dataJArray.getJSONObject(0).length() > 0) {
						@SuppressWarnings("unchecked")
						T typeResult = fromJson(
								jsonArray.getJSONObject(0).toString(),
								(Class<T>) result.getClass());
						// Gson builds a new object from the whole first JSON object, and it
						// replaces the passed-in result, so success is set again on the new object
						// below.
						result = typeResult;
					result.setSuccess(true);
				} else {
					result.setSuccess(false);
					result.setError(noData);
				}

			} else {
				result.setError(jsonArray.getJSONObject(0).getString("error"));
			}
		} catch (JSONException e) {
			result.setSuccess(false);
			result.setError("数据解析错误");
			e.printStackTrace();
		}
		return result;
	}

	private <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	private SoapSerializationEnvelope buildEnvelope(SoapObject request,
			HttpTransportSE ht) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = ht;
		SoapApi.addAuthHeader(envelope);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		return envelope;
	}

	private HttpTransportSE createTransport(String url, int timeout) {
		HttpTransportSE ht = new HttpTransportSE(url, timeout);
		ht.debug = true;
		return ht;
	}

	private void saveToCache(Context context, String fileName, String key,
			String value) {
		SharedPreferences preferances = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferances.edit();
		editor.putString(key, value);
		editor.commit();
	}
	private String loadFromCache(Context context, String fileName, String key,
                                 String dft) {
		SharedPreferences preferances = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
		return preferances.getString(key, dft);
	}

	/**
	 * The returned object may differ from the one passed in. Cast, network and XML parse failures
	 * are written onto the result as success false plus an error text instead of being thrown.
	 */
	public <T extends ServiceResult> T requestData(T result) {

		HttpTransportSE ht = createTransport(url, timeout);
		SoapSerializationEnvelope envelope = buildEnvelope(request, ht);
		try
		{
            long starTime = System.currentTimeMillis();
            ht.call(request.getNamespace() + request.getName(), envelope);
            // A body of any other type throws ClassCastException and is reported as unknown data.
            response = (SoapObject) envelope.bodyIn;
            resultJson = response.getProperty(0).toString();
            long resulTime = System.currentTimeMillis();
            ToastUtils.logDebug("resultTime:", resulTime - starTime + "ms");
            result = parseResult(resultJson, result);
            ToastUtils.logDebug("resolveTime:",
                    System.currentTimeMillis() - resulTime + "ms");
        }
        catch (ClassCastException e)
        {
            result.setSuccess(false);
            result.setError(errorUnknownData);
        }
		catch (IOException e)
		{
			// 网络异常时重试，超过次数后尝试读取缓存
			retryCount++;
			// Each retry recurses with the same result object, building a fresh transport and
			// envelope.
			if (retryCount < maxRetry)
			{
				result = requestData(result);
			}
			else
			{
				result.setSuccess(false);
				result.setError(errorNetwork);
				if (useCache)
				{
					// Falls back to the last stored successful reply for cacheKey, or to the empty
					// default when none was saved.
					resultJson = loadFromCache(BaseApplication.getInstance(),
							cacheFileName, cacheKey, "");
					result = parseResult(resultJson, result);
					// Cleared so the step below does not write the cached text back.
					useCache = false;
				}
			}
		} catch (XmlPullParserException e)
		{
			result.setSuccess(false);
            result.setError("未知错误");
		}
		// Only successful results are stored, and what is stored is the raw JSON text, not the
		// parsed object.
		if (useCache && result.isSuccess())
			saveToCache(BaseApplication.getInstance(), cacheFileName,
					cacheKey, resultJson);
		return result;
	}
}
