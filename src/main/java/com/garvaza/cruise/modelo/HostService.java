/*
 * Calls a SOAP web service whose replies carry JSON text, and turns each reply into the app's
 * model objects or lists. Apart from the two-argument CommonMethod, which delegates, each public
 * method does the same steps. It builds a SoapObject named NAMESPACE plus a service method and
 * sends it over a new HttpTransportSE. It then casts the envelope's bodyIn to SoapObject, reads
 * property 0 as a JSON array, and reads the success flag, error text and data array from that
 * array's first object. The static fields hold the latest call's method name, action, transport,
 * envelope and response, and retryCount is one counter shared by every method. Most methods call
 * themselves again on IOException until that counter reaches five, then reset it and return their
 * default result.
 */
package com.garvaza.cruise.modelo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.garvaza.cruise.net.SoapRequester;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HostService {
	/**
	 * Prefix for every request's namespace and for SOAP_ACTION, which is always this value
	 * followed by the service method name.
	 */
	private static final String NAMESPACE = "http://service.example/";//云服务命名空间
	/**
	 * Written by each method just before its request is built; because it is static, after any
	 * call it holds whatever the latest call wrote.
	 */
	private static String METHOD_NAME;//云服务方法名
	/**
	 * Recomputed on every call as NAMESPACE + METHOD_NAME and passed to transport.call as the
	 * action header value.
	 */
	private static String SOAP_ACTION;																		//web-service交互地址
	/**
	 * Replaced with a new HttpTransportSE on each call, built from SoapRequester.getServiceUrl()
	 * and a timeout in milliseconds; GetCompanionList uses a local transport instead and leaves
	 * this field untouched.
	 */
	private static HttpTransportSE transport;
	/**
	 * SOAP 1.1 envelope rebuilt on every call; its bodyIn is read only after transport.call has
	 * returned.
	 */
	private static SoapSerializationEnvelope envelope;
	// 请求的入口。
	private static SoapObject response = null;//服务器响应
	/**
	 * 5000 ms, used by every call except the two photo uploads, which pass 60000 ms directly to
	 * the transport.
	 */
	private static int timeout = 5000;//超时时间
	/**
	 * Sent as PageSize by most paged list calls. GetGoodsListByStoreljk and
	 * GetTradeRatingListByStoreGoods send their own page-size argument instead,
	 * GetStoreTradeListByStatus sends a literal 16 and GetTradeDeliveryListByOwner sends 999.
	 */
	private static int PAGESIZE = 16;//每页返回记录数
	/**
	 * Goes up by one on each IOException. It returns to 0 once a reply body is cast successfully,
	 * or when a method gives up at five. Because it is shared, a retry chain counts on from
	 * whatever value the counter holds when it starts.
	 */
	private static int retryCount = 0;//断线重连次数
	/**
	 * Default error text written into each CommonModel or WinModel before the request, so it stays
	 * on any failure path that does not overwrite it.
	 */
	private static String error = "出错啦！";//错误提示

	// 调用指定方法，只返回成功标志及错误信息
	public static CommonModel CommonMethod(Map<String, Object> parameters,
			String method) {
		// Passing an empty DataPattern makes the three-argument overload record only success or
		// the server's error message, leaving Ret as the empty string it was given at the start.
		return CommonMethod(parameters, method, "");
	}

	/**
	 * Sends only ident_owner to storeRandController_PushToStoreRandomController and, on success,
	 * reads left and level from the first data record. Unlike the CommonMethod family it never
	 * retries: an IOException or XmlPullParserException returns the model still holding the
	 * default error text, and retryCount is not changed on those paths.
	 */
	public static WinModel PushToRandomController(int ownerID) {
		WinModel commonModel = new WinModel();
		// Preset so that every early return carries the default error text; a failure reported by
		// the server replaces it with the reply's own error field.
		commonModel.setError(error);

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;//调试
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// bodyOut briefly holds the transport, but setOutputSoapObject below assigns the request
		// to the envelope, and that SoapObject is what transport.call serializes.
		envelope.bodyOut = transport;
		// ksoap2's dotNet flag changes how parameters are encoded to suit .NET-style SOAP
		// services; every method here sets it before sending.
		envelope.dotNet = true;

		METHOD_NAME = "storeRandController_PushToStoreRandomController";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ownerID);
		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				// If bodyIn is not a SoapObject the cast throws, and the method returns the preset
				// model at once without touching retryCount.
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			// Reaching this point means a reply body arrived, so the shared retry counter starts
			// over from zero for the next chain.
			retryCount = 0;

			// Property 0 is expected to be JSON text shaped like [{"success":..., "error":...,
			// "data":[...]}]; every parse below looks only at index 0 of that outer array.
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				if (succ) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					// A fresh WinModel replaces the preset one, so a successful result carries
					// none of the default error text.
					commonModel = new WinModel();
					commonModel.setSuccess(true);
					// left and level come from the first data record only. If data is empty,
					// getJSONObject(0) throws after setSuccess(true) has run. The catch below
					// swallows the error, so the caller gets a model that reports success but has
					// no left, level or error text.
					commonModel.setLeft(ArrayList.getJSONObject(0).getInt("left"));
					commonModel.setLevel(ArrayList.getJSONObject(0).getInt("level"));
				} else {
					commonModel.setError(js_array.getJSONObject(0).getString(
							"error"));
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
		} catch (XmlPullParserException e) {
		}
		// All exits that do not return early end here, holding whatever the model contained when
		// parsing or the transport stopped.
		return commonModel;
	}

	// 返回上传后结果代码：
	public static CommonModel TogetherPhotoUploadAndAddnew(
			Map<String, Object> parameters) {
		// Forwards every entry of parameters as a request property under its own key, in the map's
		// iteration order, and reports only success or the server's error. The 60000 ms timeout is
		// twelve times the shared 5000 ms one. There is no retry: an IOException just returns the
		// preset model.
		CommonModel commonModel = new CommonModel();

		commonModel.setError(error);
		// Ret and Ret2 start empty because this call never fills them, so callers always read an
		// empty string from them here.
		commonModel.setRet("");
		commonModel.setRet2("");

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), 60000);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		METHOD_NAME = "togetherPhotoMaster_TogetherPhotoUploadAndAddnew";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// Keys are cast to String, so a map holding a non-String key fails with ClassCastException
		// before any network traffic happens.
		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}

		envelope.setOutputSoapObject(request);

		try {
			// transport.call blocks until a reply arrives or the timeout passes; a timeout or
			// connection failure surfaces as IOException, which this method swallows.
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				if (succ) {
					// Only the flag is recorded; the preset default error text is left on the
					// model even when the upload succeeds.
					commonModel.setSuccess(true);

				} else {
					commonModel.setError(js_array.getJSONObject(0).getString(
							"error"));
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {

		} catch (XmlPullParserException e) {
		}

		return commonModel;
	}

	// 返回上传后结果代码：
	public static CommonModel ActivePhotoUploadAndAddnew(
			Map<String, Object> parameters) {
		// Follows the same flow as TogetherPhotoUploadAndAddnew, against the activePhotoMaster
		// service instead. Parameters are copied as given, the timeout is 60000 ms, and an
		// IOException returns the preset model without retrying.
		CommonModel commonModel = new CommonModel();

		commonModel.setError(error);
		commonModel.setRet("");
		commonModel.setRet2("");

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), 60000);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		// This service name is the only difference from the group-photo upload above; request
		// building and reply handling match it step for step.
		METHOD_NAME = "activePhotoMaster_ActivePhotoUploadAndAddnew";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				if (succ) {
					// As in the other upload, a successful result still carries the preset error
					// text, so callers must check the success flag rather than the error string.
					commonModel.setSuccess(true);

				} else {
					commonModel.setError(js_array.getJSONObject(0).getString(
							"error"));
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {

		} catch (XmlPullParserException e) {
		}

		return commonModel;
	}

	// 调用指定方法，DataPattern 非空时取返回数据中该字段
	public static CommonModel CommonMethod(Map<String, Object> parameters,
			String method, String DataPattern) {
		// General-purpose call. method is both the SOAP method name and the action suffix, and
		// parameters become request properties. On success, a non-empty DataPattern names the
		// field of the first data record that is copied into Ret. Example: DataPattern "ident"
		// with data [{"ident":"42"}] gives Ret "42"; with DataPattern "" only success is set.
		CommonModel commonModel = new CommonModel();

		commonModel.setError(error);
		commonModel.setRet("");
		commonModel.setRet2("");

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;//调试
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		METHOD_NAME = method;
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}

		envelope.setOutputSoapObject(request);

		try {
			// An IOException here starts the retry branch below, while a SOAP XML parse failure
			// falls into the XmlPullParserException catch, which neither retries nor resets
			// retryCount.
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				// Success is read with getBoolean here, so the field must be a JSON boolean or the
				// text "true"/"false"; anything else throws JSONException and leaves the preset
				// failure model.
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				if (succ) {
					commonModel.setSuccess(true);
					// DataPattern must not be null, because equals is called on it directly.
					if (!DataPattern.equals("")) {
						// A missing data array, an empty one, or a first record without the
						// DataPattern key throws JSONException. Success is already true by then,
						// so the returned model reports success with Ret still empty.
						commonModel.setRet(js_array.getJSONObject(0)
								.getJSONArray("data").getJSONObject(0)
								.getString(DataPattern));
					}
				} else {
					commonModel.setError(js_array.getJSONObject(0).getString(
							"error"));
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			// Retry chain from a counter of 0: the first four failures raise it to 1, 2, 3 and 4,
			// and each makes a recursive call. The fifth failure raises it to 5, which stops the
			// recursion, so at most five attempts run in a row.
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				// The recursive call's model replaces this one outright, so the outermost caller
				// sees the result of whichever attempt ended the chain.
				commonModel = CommonMethod(parameters, method, DataPattern);
			} else {
				// Among all the retrying methods, only this one writes the network-failure message
				// when it gives up; the others return their plain default result.
				retryCount = 0;
				commonModel.setError("联网请求失败！");
			}
		} catch (XmlPullParserException e) {
		}

		// XmlPullParserException and JSONException paths both arrive here silently, so the caller
		// can tell failures apart only by the success flag and error text.
		return commonModel;
	}

	// 调用指定方法，返回 data 数组的 JSON 文本
	public static String CommonMethodResult(Map<String, Object> parameters,
			String method) {
		// Starts as the empty string, which is also what any failure returns: transport errors
		// after retries, a failed cast, a false success flag or unparsable JSON.
		String commonModel = "";

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		METHOD_NAME = method;
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				// Unlike CommonMethod, a false success flag is not reported: the caller gets ""
				// either way, so an empty result cannot tell a server refusal from a network
				// failure.
				if (succ) {
					// Returns the whole data array serialized again as text, e.g. data [{"a":1}]
					// comes back as the string [{"a":1}], and the caller does the parsing.
					commonModel = js_array.getJSONObject(0).getJSONArray("data")
							.toString();
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			// Same five-attempt retry as CommonMethod, but giving up keeps the empty string
			// instead of setting any message.
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				commonModel = CommonMethodResult(parameters, method);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return commonModel;
	}

	// 调用指定方法，取返回数据中的两个字段
	public static CommonModel CommonMethod2(Map<String, Object> parameters,
			String method, String dataPatten, String dataPatten2) {
		// Two-field variant: on success it copies dataPatten into Ret and dataPatten2 into Ret2,
		// both read from the first data record, and it reports the server's error text otherwise.
		CommonModel commonModel = new CommonModel();
		commonModel.setError(error);
		commonModel.setRet("");
		commonModel.setRet2("");

		// 执行服务，取数据
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		METHOD_NAME = method;
		SOAP_ACTION = NAMESPACE + METHOD_NAME;

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return commonModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				boolean succ = js_array.getJSONObject(0).getBoolean("success");
				if (succ) {
					commonModel.setSuccess(true);
					// Both keys must be present. If only the second is missing, Ret is already
					// filled and success is true when the JSONException is caught, so Ret2 stays
					// empty.
					commonModel.setRet(js_array.getJSONObject(0)
							.getJSONArray("data").getJSONObject(0)
							.getString(dataPatten));
					commonModel.setRet2(js_array.getJSONObject(0)
							.getJSONArray("data").getJSONObject(0)
							.getString(dataPatten2));
				} else {
					commonModel.setError(js_array.getJSONObject(0).getString(
							"error"));
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			// Giving up resets the counter but keeps the preset default error text rather than a
			// network-specific message.
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				commonModel = CommonMethod2(parameters, method, dataPatten, dataPatten2);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return commonModel;
	}

	// 升级检查
	public static AppUpgradeModel AppUpgradeCheckout(String AppVer) {
		// Returns a model whose success flag stays false unless the server reports success and the
		// first data record has at least one field; every other outcome returns this untouched
		// instance.
		AppUpgradeModel appUpgradeModel = new AppUpgradeModel();

		// 执行服务，取数据
		SOAP_ACTION = NAMESPACE + "appUpgrade_AppUpgradeCheckout";
		METHOD_NAME = "appUpgrade_AppUpgradeCheckout";
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// The platform id is always 1, and AppVer goes out as the current version under the
		// service's key strCurrAppVarsion.
		request.addProperty("nPlatformId", 1);
		request.addProperty("strCurrAppVarsion", AppVer);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return appUpgradeModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				// The list-style methods from here on take success as a string and compare it with
				// "true", rather than using getBoolean as CommonMethod does.
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					// length() counts the keys of the first data record. An empty data array makes
					// getJSONObject(0) throw instead, and the catch absorbs it, so the model comes
					// back with success false.
					if (ArrayList.getJSONObject(0).length() > 0) {
						JSONObject json0 = ArrayList.getJSONObject(0);
						appUpgradeModel.setAddressUri(json0
								.getString("publish_appstore"));
						appUpgradeModel
								.setHasNew(json0.getBoolean("beWantUpgrade"));
						appUpgradeModel.setPublishNotice(json0
								.getString("publish_notice"));
						appUpgradeModel.setPublisTimes(json0
								.getString("publish_times"));
						// The size text gets an "M" suffix, so a publish_fileSize of "12.5"
						// becomes "12.5M".
						appUpgradeModel.setAppSize(json0
								.getString("publish_fileSize")
								+ "M");
						appUpgradeModel.setNewVer(json0
								.getString("version_upgrade"));
						// Success is set last, so a missing key anywhere above leaves it false
						// even though the setters before that key have already run.
						appUpgradeModel.setSuccess(true);

					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				appUpgradeModel = AppUpgradeCheckout(AppVer);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return appUpgradeModel;
	}

	// 应用中心列表
	public static List<SampleModel> GetAppCenterList(int pageIndex) {
		// Fetches one page of up to PAGESIZE app-center entries; the list is never null, and an
		// empty list means either a failure or no entries.
		List<SampleModel> resultList = new ArrayList<SampleModel>();

		// 执行服务，取数据
		METHOD_NAME = "centerMaster_GetAppCenterList";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("PageIndex", pageIndex);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						// Each record becomes a SampleModel with theme in Parm1, photo in Parm2
						// and link in Parm3, added in the order the server sent them.
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							SampleModel sample = new SampleModel();
							sample.setParm3(r.getString("center_linkurl"));
							sample.setParm2(r.getString("center_photo"));
							sample.setParm1(r.getString("center_theme"));
							// A missing key in any record throws and ends the loop, but records
							// already added stay in the list, so callers of this and the other
							// list methods can receive a partial page.
							resultList.add(sample);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetAppCenterList(pageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 附近同行
	public static List<DynamicModel> GetCompanionList(String method,
			Map<String, Object> parameters) {
		// method picks which companion-list service is called and parameters supply its arguments.
		// PageSize is added after the map's entries, so a PageSize key in the map means a second
		// PageSize property is sent.
		List<DynamicModel> resultList = new ArrayList<DynamicModel>();

		// 执行服务，取数据
		METHOD_NAME = method;
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;

		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}
		request.addProperty("PageSize", PAGESIZE);

		// Unlike the other methods, this one keeps transport and envelope in locals that hide the
		// static fields, so those fields keep what the previous call left; only response is
		// shared.
		HttpTransportSE transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							DynamicModel dynamicModel = new DynamicModel();
							JSONObject r = ArrayList.getJSONObject(i);
							// The id is read through ArrayList.getJSONObject(i), which is the same
							// record r that the following setters use.
							dynamicModel.setID(ArrayList.getJSONObject(i).getInt(
									"ident"));
							dynamicModel.setAvatar(r.getString("user_face"));
							dynamicModel.setName(r.getString("user_name"));
							dynamicModel.setAge(r.getInt("user_age"));
							dynamicModel.setGender(r.getString("user_gender"));
							dynamicModel.setPostTime(r.getString("active_timeout"));
							dynamicModel.setAddress(r.getString("active_locate"));
							// beeline_distance is read as a double; getDouble also accepts integer
							// values and numeric strings in the JSON.
							dynamicModel.setDistance(r.getDouble("beeline_distance"));
							dynamicModel.setMessage(r.getString("active_remark"));
							dynamicModel.setCommentCnt(r.getInt("talkCount"));
							dynamicModel.setGoodCnt(r.getInt("supportCount"));
							dynamicModel.setImgUris(r.getString("photoDetails"));
							dynamicModel.setUserID(r.getString("ident_owner"));
							// routeName defaults to empty so that records without route data are
							// still added to the list.
							String routeName = "";
							// Route, store and goods ids are optional. The first missing one
							// throws, the catch ignores it, and ids set before that keep their
							// values. routeName stays empty unless both route-name parts are read.
							try {
								dynamicModel.setRouteID(r.getInt("ident_route"));
								dynamicModel.setStoreID(r.getInt("ident_store"));
								dynamicModel.setGoodsID(r.getInt("ident_goods"));
								// Example: active_route_cruises "Alpha" and active_route_name
								// "North Loop" give the route "Alpha·North Loop".
								routeName = r.getString("active_route_cruises")
										+ "·"
										+ r.getString("active_route_name");
							} catch (Exception e) {

							}
							dynamicModel.setRoute(routeName);
							resultList.add(dynamicModel);
						}
					}
				}
			} catch (JSONException e1) {

			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetCompanionList(method, parameters);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 按类别获取分类名称列表，firstItem 非空时置于首位
	public static List<String> GetAppClassesListByKind(int kind, int styles,
			String firstItem) {
		// null, not an empty list, signals failure; it is replaced only once the server reports
		// success.
		List<String> resultList = null;

		// 执行服务，取数据
		METHOD_NAME = "storeKindMaster_GetAppClassesListByKind";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_kind", kind);
		// The styles argument is sent under the key ident_classes, and kind under ident_kind.
		request.addProperty("ident_classes", styles);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					resultList = new ArrayList<String>();
					// firstItem goes first when it is non-null and non-empty; e.g. firstItem "All"
					// and class names A and B give [All, A, B].
					if (firstItem != null && firstItem.length() > 0) {
						resultList.add(firstItem);
					}
					// If data is empty, getJSONObject(0) throws after the list was created, so the
					// caller receives a non-null list holding only firstItem, or an empty list.
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							resultList.add(ArrayList.getJSONObject(i).getString(
									"classes_name"));
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetAppClassesListByKind(kind, styles, firstItem);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 按类别获取分类（标识、名称）列表，firstItem 非空时以标识 0 置于首位
	public static List<SampleModel> GetAppClassesListByKind2(int kind,
			int styles, String firstItem) {
		// Same service and arguments as GetAppClassesListByKind, but each entry keeps the class id
		// in Parm1 and the class name in Parm2; null again means the server did not report
		// success.
		List<SampleModel> resultList = null;

		// 执行服务，取数据
		METHOD_NAME = "storeKindMaster_GetAppClassesListByKind";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_kind", kind);
		request.addProperty("ident_classes", styles);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					resultList = new ArrayList<SampleModel>();
					if (firstItem != null && firstItem.length() > 0) {
						SampleModel sample = new SampleModel();
						// The leading entry carries "0" in Parm1, so firstItem "All" becomes the
						// pair ("0", "All") ahead of the server's classes.
						sample.setParm1("0");
						sample.setParm2(firstItem);
						resultList.add(sample);
					}
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							SampleModel sample = new SampleModel();
							// The class id is read with getString, so a numeric ident is stored as
							// its text form in Parm1.
							sample.setParm1(ArrayList.getJSONObject(i).getString(
									"ident"));
							sample.setParm2(ArrayList.getJSONObject(i).getString(
									"classes_name"));
							resultList.add(sample);

						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetAppClassesListByKind2(kind, styles, firstItem);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取镇列表
	public static List<String> GetArealistByCity(String loc1, String loc2) {
		// Returns null on failure. On success the list always begins with "全城" (whole city),
		// followed by each data record's name.
		List<String> resultList = null;

		// 执行服务，取数据
		METHOD_NAME = "disManager_GetArealistByCity";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("strLocateLoc1", loc1);
		request.addProperty("strLocateLoc2", loc2);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					resultList = new ArrayList<String>();
					resultList.add("全城");
					// With an empty data array the JSONException leaves a list holding just "全城"
					// rather than null.
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							resultList.add(ArrayList.getJSONObject(i).getString(
									"name"));
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetArealistByCity(loc1, loc2);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 行程信息
	public static List<StoreListModel> GetStoreGoodsListByRoute(
			Map<String, Object> parameters) {
		// Caller-supplied parameters are forwarded and PageSize is added after them. Each data
		// record becomes a StoreListModel with goods, store and route ids, three prices and the
		// stock-flight text.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetStoreGoodsListByRoute";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator iter = parameters.entrySet().iterator();
		Map.Entry entry;
		while (iter.hasNext()) {
			entry = (Map.Entry) iter.next();
			request.addProperty((String) entry.getKey(), entry.getValue());
		}
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");

					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel store = new StoreListModel();

							store.setID(ArrayList.getJSONObject(i).getInt("ident"));
							store.setMerchant(r.getString("goods_store_merchant"));
							store.setTheme(r.getString("goods_theme"));
							store.setStoreID(r.getInt("ident_store"));
							store.setRouteID(r.getInt("ident_route"));
							store.setFeature(r.getString("goods_feature"));
							store.setClasses(r.getInt("ident_classes"));
							store.setKind(r.getInt("ident_styles"));
							store.setSales(r.getString("goods_state_sales"));
							store.setCollects(r.getString("goods_state_collects"));
							store.setImgUri(r.getString("goods_store_photo"));
							// Prices use getDouble, which accepts numbers and numeric strings;
							// mark, sale and stock prices are kept in separate fields.
							store.setMarkPrice(r.getDouble("goods_mark_prices"));
							store.setPrice(r.getDouble("goods_prices"));
							store.setStockPrice(r.getDouble("goods_stock_prices"));
							// goods_stock_flight is required for every record here; among the
							// goods lists only this method and GetStoreGoodsListByHottestRoute
							// read it.
							store.setGoodsStockFlight(r
									.getString("goods_stock_flight"));

							resultList.add(store);
						}

					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreGoodsListByRoute(parameters);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 最热门线路商品
	public static List<StoreListModel> GetStoreGoodsListByHottestRoute(
			int page_index) {
		// Calls a fixed service with only page_index and PAGESIZE; the record mapping matches
		// GetStoreGoodsListByRoute key for key.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetStoreGoodsListByHottestRoute";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("PageIndex", page_index);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel store = new StoreListModel();

							store.setID(ArrayList.getJSONObject(i).getInt("ident"));
							store.setMerchant(r.getString("goods_store_merchant"));
							store.setTheme(r.getString("goods_theme"));
							store.setStoreID(r.getInt("ident_store"));
							store.setRouteID(r.getInt("ident_route"));
							store.setFeature(r.getString("goods_feature"));
							store.setClasses(r.getInt("ident_classes"));
							store.setKind(r.getInt("ident_styles"));
							store.setSales(r.getString("goods_state_sales"));
							store.setCollects(r.getString("goods_state_collects"));
							store.setImgUri(r.getString("goods_store_photo"));
							store.setMarkPrice(r.getDouble("goods_mark_prices"));
							store.setPrice(r.getDouble("goods_prices"));
							store.setStockPrice(r.getDouble("goods_stock_prices"));
							store.setGoodsStockFlight(r
									.getString("goods_stock_flight"));

							resultList.add(store);
						}

					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreGoodsListByHottestRoute(page_index);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 用户收藏的商品
	public static List<StoreListModel> GetStoreGoodsListByFavorites(
			String ownerID, int pageIndex) {
		// ownerID is sent as a string and ident_sotre is always 0. Records here are not read for
		// goods_stock_flight, so that field stays unset.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeMaster_GetStoreGoodsListByFavorites";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ownerID);
		request.addProperty("ident_sotre", 0);
		request.addProperty("PageIndex", pageIndex);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel store = new StoreListModel();

							// Here the id comes straight from r, the same record used by the
							// setters that follow.
							store.setID(r.getInt("ident"));
							store.setMerchant(r.getString("goods_store_merchant"));
							store.setTheme(r.getString("goods_theme"));
							store.setStoreID(r.getInt("ident_store"));
							store.setRouteID(r.getInt("ident_route"));
							store.setFeature(r.getString("goods_feature"));
							store.setClasses(r.getInt("ident_classes"));
							store.setKind(r.getInt("ident_styles"));
							store.setSales(r.getString("goods_state_sales"));
							store.setCollects(r.getString("goods_state_collects"));
							store.setImgUri(r.getString("goods_store_photo"));
							store.setMarkPrice(r.getDouble("goods_mark_prices"));
							store.setPrice(r.getDouble("goods_prices"));
							store.setStockPrice(r.getDouble("goods_stock_prices"));

							resultList.add(store);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreGoodsListByFavorites(ownerID, pageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 按类别与地区获取商品列表
	public static List<StoreListModel> GetGoodsListByKindLocate(int kind,
			int classes, int styles, String loc1, String loc2, int pageIndex) {
		// Filters by kind, classes, styles, two location levels and page. Records take their image
		// from goods_photo rather than goods_store_photo, and get no merchant or route id.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetGoodsListByKindLocate";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_kind", kind);
		request.addProperty("ident_classes", classes);
		request.addProperty("ident_styles", styles);
		request.addProperty("strLocateLoc1", loc1);
		request.addProperty("strLocateLoc2", loc2);
		request.addProperty("PageIndex", pageIndex);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel store = new StoreListModel();

							store.setID(r.getInt("ident"));
							store.setTheme(r.getString("goods_theme"));
							store.setStoreID(r.getInt("ident_store"));
							store.setFeature(r.getString("goods_feature"));
							store.setClasses(r.getInt("ident_classes"));
							store.setKind(r.getInt("ident_styles"));
							store.setSales(r.getString("goods_state_sales"));
							store.setCollects(r.getString("goods_state_collects"));
							store.setImgUri(r.getString("goods_photo"));
							store.setMarkPrice(r.getDouble("goods_mark_prices"));
							store.setPrice(r.getDouble("goods_prices"));
							store.setStockPrice(r.getDouble("goods_stock_prices"));

							resultList.add(store);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetGoodsListByKindLocate(kind, classes, styles,
						loc1, loc2, pageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取商户商品列表，数量沿用 lastLlist 中相同商品的值
	public static List<StoreListModel> GetGoodsListByStoreljk(
			List<StoreListModel> lastLlist, int ident_store,
			int ident_classes, int ident_styles, int page_index, int PAGESIZE) {
		// The PAGESIZE parameter hides the static field, so the caller's page size is what gets
		// sent. Each goods item takes the count of the lastLlist entry with the same ID, so counts
		// chosen on an earlier list carry over to this one.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetGoodsListByStore";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_store", ident_store);
		request.addProperty("ident_classes", ident_classes);
		request.addProperty("ident_styles", ident_styles);
		request.addProperty("PageIndex", page_index);
		request.addProperty("PageSize", PAGESIZE);
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");

				if (succ.equals("true")) { 
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray("data");

					if (ArrayList.getJSONObject(0).length() > 0) {
						// idx counts the records added, so Postion equals a record's index within
						// this page: 0 for the first, 1 for the second, starting again at 0 on
						// each page.
						int idx = 0;
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel store = new StoreListModel();

							store.setID(ArrayList.getJSONObject(i).getInt("ident"));
							store.setTheme(r.getString("goods_theme"));
							store.setFeature(r.getString("goods_feature"));
							store.setClasses(r.getInt("ident_classes"));
							store.setKind(r.getInt("ident_styles"));
							store.setStoreID(r.getInt("ident_store"));
							store.setSales(r.getString("goods_state_sales"));

							// goods_sale_prices is stored through setDiscount, while goods_prices
							// and goods_mark_prices go to price and mark price.
							store.setDiscount(r.getDouble("goods_sale_prices"));

							// The score arrives as text and is turned into a float with
							// Float.parseFloat.
							store.setScore(Float.parseFloat(r
									.getString("goods_state_score")));
							store.setCollects(r.getString("goods_state_collects"));
							store.setImgUri(r.getString("goods_photo"));
							store.setPrice(r.getDouble("goods_prices"));
							store.setMarkPrice(r.getDouble("goods_mark_prices"));

							store.setPostion(idx);
							// Count defaults to 0, and the scan below replaces it with the count
							// of the first lastLlist entry whose ID matches. Example: lastLlist
							// holds ID 7 with count 3 and the page returns IDs 5 and 7, giving
							// counts 0 and 3.
							store.setCount(0);
							// lastLlist must not be null because size() is called on it; an empty
							// list just skips the scan and leaves every count at 0.
							if (lastLlist.size() > 0) {
								for (int k = 0; k < lastLlist.size(); k++) {
									if (lastLlist.get(k).getID() == store.getID()) {
										store.setCount(lastLlist.get(k).getCount());
										break;
									}
								}
							}

							idx++;
							resultList.add(store);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				// The retry passes the same lastLlist, so counts carried over are kept whichever
				// attempt succeeds.
				resultList = GetGoodsListByStoreljk(lastLlist, ident_store, ident_classes,
						ident_styles, page_index, PAGESIZE);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 商品图片栏
	public static List<SampleModel> GetStoreGoodsListByPhotoBar() {
		// Sends both location strings empty and maps each record to its id, photo in Parm1 and
		// theme in Parm2.
		List<SampleModel> resultList = new ArrayList<SampleModel>();
		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetStoreGoodsListByPhotoBar";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("strLocateLoc1", "");
		request.addProperty("strLocateLoc2", "");

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							SampleModel sampleModel = new SampleModel();
							sampleModel.setID(ArrayList.getJSONObject(i).getInt(
									"ident"));
							sampleModel.setParm1(ArrayList.getJSONObject(i)
									.getString("goods_photo"));
							sampleModel
									.setParm2(ArrayList.getJSONObject(i).getString(
											"goods_theme"));
							resultList.add(sampleModel);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreGoodsListByPhotoBar();
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取区域商户
	public static List<StoreListModel> GetStoreListByFactor(
			LocationModel locationModel, String strLoc1, String strLoc2,
			String strLoc3, int nKind, String ident_classes,
			String strMerchant, String strRange, int pageOrder, int pageIndex) {

		// locationModel must not be null, since its coordinate getters run before any request is
		// sent. The filters cover three location levels, kind, classes, merchant text and range,
		// plus sort order, page index and PAGESIZE.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();
		// 执行服务，取数据
		METHOD_NAME = "storeMaster_GetStoreListByFactor";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// Concatenating with "" sends the coordinates as text rather than as numeric SOAP values.
		request.addProperty("dLocateLat", locationModel.getLatitude() + "");
		request.addProperty("dLocateLng", locationModel.getLongitude() + "");
		request.addProperty("strLocateLoc1", strLoc1);
		request.addProperty("strLocateLoc2", strLoc2);
		request.addProperty("strLocateLoc3", strLoc3);
		request.addProperty("nStoreKind", nKind);
		request.addProperty("nStoreClasses", ident_classes);
		request.addProperty("strStoreMerchant", strMerchant);
		request.addProperty("strStoreRange", strRange);
		request.addProperty("PageOrder", pageOrder);
		request.addProperty("PageIndex", pageIndex);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject json = ArrayList.getJSONObject(i);

							StoreListModel store = new StoreListModel();
							store.setID(json.getInt("ident"));
							store.setKind(json.getInt("ident_kind"));
							store.setClasses(json.getInt("ident_classes"));
							// org.json's getString throws JSONException on a missing key, so a
							// record without store_face ends the loop and keeps only the stores
							// added before it.
							store.setIcon(json.getString("store_face") != null ? json
									.getString("store_face") : "");
							store.setMerchant(json.getString("store_merchant") != null ? json
									.getString("store_merchant") : "");
							store.setRange(json.getString("store_range") != null ? json
									.getString("store_range") : "");
							store.setDiscount(json.getDouble("store_discount"));

							// store_person is read as an int and stored as Average.
							store.setAverage(json.getInt("store_person"));
							store.setLoc1(json.getString("store_loc1") != null ? json
									.getString("store_loc1") : "");
							store.setLoc2(json.getString("store_loc2") != null ? json
									.getString("store_loc2") : "");
							store.setLoc3(json.getString("store_loc3") != null ? json
									.getString("store_loc3") : "");
							store.setLocate(json.getString("store_locate") != null ? json
									.getString("store_locate") : "");

							store.setSales(json.getString("store_state_sales") != null ? json
									.getString("store_state_sales") : "");
							store.setCollects(json.getString("store_state_collects") != null ? json
									.getString("store_state_collects") : "");
							// Score arrives as text and is parsed to float, like the goods score
							// in GetGoodsListByStoreljk.
							store.setScore(Float.parseFloat(json
									.getString("store_state_score")));
							store.setImgUri(json.getString("store_photo") != null ? json
									.getString("store_photo") : "");
							// Among the store lists, only this call's records set distance;
							// freight is read as a double in both store lists.
							store.setDistance(json.getDouble("beeline_distance"));
							store.setFreight(json.getDouble("store_freight"));

							resultList.add(store);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreListByFactor(locationModel, strLoc1, strLoc2, strLoc3,
						nKind, ident_classes, strMerchant, strRange, pageOrder,
						pageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 用户收藏的商户
	public static List<StoreListModel> GetStoreListByFavorites(int ownerID,
			int pageIndex) {

		// Paged list of stores for ownerID. Unlike GetStoreListByFactor, it sets no icon, average,
		// sales or distance.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();
		// 执行服务，取数据
		METHOD_NAME = "storeMaster_GetStoreListByFavorites";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ownerID);
		request.addProperty("PageIndex", pageIndex);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject json = ArrayList.getJSONObject(i);

							StoreListModel store = new StoreListModel();
							store.setID(json.getInt("ident"));
							store.setKind(json.getInt("ident_kind"));
							store.setClasses(json.getInt("ident_classes"));
							store.setMerchant(json.getString("store_merchant"));
							store.setRange(json.getString("store_range"));
							store.setDiscount(json.getDouble("store_discount"));
							store.setLoc1(json.getString("store_loc1") != null ? json
									.getString("store_loc1") : "");
							store.setLoc2(json.getString("store_loc2") != null ? json
									.getString("store_loc2") : "");
							store.setLoc3(json.getString("store_loc3") != null ? json
									.getString("store_loc3") : "");
							store.setLocate(json.getString("store_locate") != null ? json
									.getString("store_locate") : "");
							store.setCollects(json.getString("store_state_collects"));
							store.setScore(Float.parseFloat(json
									.getString("store_state_score")));
							store.setImgUri(json.getString("store_photo") != null ? json
									.getString("store_photo") : "");
							store.setFreight(json.getDouble("store_freight"));

							resultList.add(store);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreListByFavorites(ownerID, pageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	/**
	 * Returns photo-bar stores for two location levels, with kinds passed through as
	 * strStoreKindList. Each record keeps its id, photo in Parm1, class id as text in Parm2,
	 * merchant in Parm3 and kind in ParmInt1.
	 */
	public static List<SampleModel> GetStoreListByPhotoBar(String loc1,
			String loc2, String kinds) {

		List<SampleModel> resultList = new ArrayList<SampleModel>();
		// 执行服务，取数据
		METHOD_NAME = "storeMaster_GetStoreListByPhotoBar";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("strLocateLoc1", loc1);
		request.addProperty("strLocateLoc2", loc2);
		request.addProperty("strStoreKindList", kinds);
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							SampleModel sample = new SampleModel();

							sample.setID(ArrayList.getJSONObject(i).getInt("ident"));
							sample.setParm1(ArrayList.getJSONObject(i).getString(
									"store_photo"));
							sample.setParm2(ArrayList.getJSONObject(i).getString(
									"ident_classes"));
							sample.setParm3(ArrayList.getJSONObject(i).getString(
									"store_merchant"));
							sample.setParmInt1(ArrayList.getJSONObject(i).getInt(
									"ident_kind"));
							resultList.add(sample);
						}
					}
				}
			} catch (JSONException e1) {

			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreListByPhotoBar(loc1, loc2, kinds);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取商户详细信息
	public static StoreListModel GetStoreMaster(int ident_store,
			String ownerID) {
		// null means no reply, a false flag or no record. A non-null model with Success false
		// means a key was missing partway through and the fields before it are filled.
		StoreListModel storeModel = null;

		// 执行服务，取数据
		METHOD_NAME = "storeMaster_GetStoreMaster";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_store", ident_store);
		request.addProperty("ident_owner", ownerID);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return storeModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						JSONObject json = ArrayList.getJSONObject(0);
						storeModel = new StoreListModel();
						storeModel.setID(json.getInt("ident"));
						// photoDetails is kept in ImgUri as one string; its inner format is not
						// parsed here.
						storeModel.setImgUri(json.getString("photoDetails"));
						storeModel.setClasses(json.getInt("ident_classes"));
						storeModel.setKind(json.getInt("ident_kind"));
						storeModel.setAverage(json.getInt("store_person"));
						storeModel.setRange(json.getString("store_range"));
						storeModel
								.setWorkBegin(json.getString("store_work_begin"));
						storeModel.setWorkEnd(json.getString("store_work_end"));
						storeModel.setLoc1(json.getString("store_loc1"));
						storeModel.setLoc2(json.getString("store_loc2"));
						storeModel.setLoc3(json.getString("store_loc3"));
						storeModel.setLocate(json.getString("store_locate"));
						storeModel.setIcon(json.getString("store_face"));
						storeModel.setCallPhone(json.getString("store_phone"));
						storeModel.setLat(json.getDouble("store_locate_lat"));
						storeModel.setLng(json.getDouble("store_locate_lng"));
						storeModel.setRemark(json.getString("store_remark"));
						storeModel
								.setDiscount(json.getDouble("store_discount"));
						storeModel.setSales(json.getString("store_state_sales"));
						storeModel.setCollects(json
								.getString("store_state_collects"));
						// The overall score and the three sub-scores arrive as text and are each
						// parsed to float.
						storeModel.setScore(Float.parseFloat(json
								.getString("store_state_score")));
						storeModel.setScore1(Float.parseFloat(json
								.getString("store_state_score1")));
						storeModel.setScore2(Float.parseFloat(json
								.getString("store_state_score2")));
						storeModel.setScore3(Float.parseFloat(json
								.getString("store_state_score3")));
						storeModel.setMerchant(json.getString("store_merchant"));
						storeModel.setIsCollect(json
								.getBoolean("store_been_collected"));
						storeModel.setShareUri(json
								.getString("store_share_link"));
						storeModel.setFreight(json.getDouble("store_freight"));
						storeModel.setRefundDisagree(json
								.getString("store_refund_disagree")); // 拒绝理由
						// Success is the final step, so a model with it set has every field above
						// filled.
						storeModel.setSuccess(true);
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				storeModel = GetStoreMaster(ident_store, ownerID);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return storeModel;
	}

	// 获取商品详细信息
	public static StoreListModel GetStoreGoodsMaster(int ident_goods,
			String ownerID) {
		// null means no reply, a false flag or no record; a non-null model without Success means
		// parsing stopped at a missing key.
		StoreListModel storeModel = null;

		// 执行服务，取数据
		METHOD_NAME = "storeGoodsMaster_GetStoreGoodsMaster";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_goods", ident_goods);
		request.addProperty("ident_owner", ownerID);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return storeModel;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						// Each pass builds a new model and overwrites storeModel, so when data
						// holds several records the last one is returned.
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject json = ArrayList.getJSONObject(i);
							storeModel = new StoreListModel();
							storeModel.setID(json.getInt("ident"));
							// photoStoreDetails, attrOptDetails, batchDetails and lottedDetails
							// are kept as raw strings for the caller to parse.
							storeModel.setImgUri(json
									.getString("photoStoreDetails"));
							storeModel.setClasses(json.getInt("ident_classes"));
							storeModel.setKind(json.getInt("ident_styles"));
							storeModel.setTheme(json.getString("goods_theme"));
							storeModel.setFeature(json.getString("goods_feature"));
							storeModel.setPrice(json.getDouble("goods_prices"));
							storeModel.setRange(json.getString("store_range"));
							storeModel.setLoc1(json.getString("store_loc1"));
							storeModel.setLoc2(json.getString("store_loc2"));
							storeModel.setLoc3(json.getString("store_loc3"));
							storeModel.setLocate(json.getString("store_locate"));
							storeModel.setIcon(json.getString("store_face"));
							storeModel.setCallPhone(json.getString("store_phone"));
							storeModel.setLat(json.getDouble("store_locate_lat"));
							storeModel.setLng(json.getDouble("store_locate_lng"));
							storeModel.setStoreID(json.getInt("ident_store"));
							storeModel.setRemark(json.getString("goods_remark"));
							storeModel
									.setDiscount(json.getDouble("goods_sale_prices"));
							storeModel.setSales(json
									.getString("goods_state_sales"));
							storeModel.setCollects(json
									.getString("goods_state_collects"));
							storeModel.setMarkPrice(json
									.getDouble("goods_mark_prices"));
							storeModel
									.setMerchant(json.getString("store_merchant"));
							storeModel.setIsCollect(json
									.getBoolean("goods_been_collected"));
							storeModel.setShareUri(json
									.getString("goods_share_link"));
							storeModel.setGoodsUnit(json.getString("goods_unit")); // 单位
							storeModel.setGoodsPkgUnit(json
									.getString("goods_pkg_unit")); // 包装单位
							storeModel.setAttrOptCount(json
									.getInt("attrOptCount")); // 属性选项项目数量
							storeModel.setAttrOptDetails(json
									.getString("attrOptDetails")); // 属性选项json
							storeModel.setGoodsCode(json.getString("goods_code"));
							storeModel.setBatchCount(json.getInt("batchCount")); // 批次商品项目数量
							storeModel.setBatchDetails(json
									.getString("batchDetails")); // 批次json
							storeModel.setRouteID(json.getInt("ident_route")); // 路线id
							storeModel
									.setLotDetails(json.getString("lottedDetails"));
							storeModel.setSuccess(true);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				storeModel = GetStoreGoodsMaster(ident_goods, ownerID);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return storeModel;
	}
	// 获取交易随机兑换列表
	public static List<RanderModel> GetStoreRandExchangeList(int ident_owner,
			int ident_store, String goods_list, boolean finished, int index) {
		// Paged list of exchange offers for one owner and store; goods_list and finished are
		// passed through to the service as given.
		List<RanderModel> resultList = new ArrayList<RanderModel>();

		METHOD_NAME = "storeRandController_GetStoreRandExchangeList";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ident_owner);
		request.addProperty("ident_store", ident_store);
		request.addProperty("goods_list", goods_list);
		request.addProperty("finished", finished);
		request.addProperty("PageIndex", index);
		request.addProperty("PageSize", PAGESIZE);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							RanderModel order = new RanderModel();
							order.setID(ArrayList.getJSONObject(i).getInt("ident"));
							order.setStoreID(r.getInt("ident_store"));
							order.setGoodsID(r.getInt("ident_goods"));
							order.setKind(r.getInt("ident_kind"));
							order.setClasses(r.getInt("ident_classes"));
							order.setMerchant(r.getString("store_merchant"));
							order.setRange(r.getString("store_range"));

							order.setStorePhoto(r.getString("store_photo"));
							order.setGoodsPhoto(r.getString("goods_photo"));
							order.setTheme(r.getString("goods_theme"));
							order.setFeature(r.getString("goods_feature"));
							// exchange_amount and exchange_goods_prices are separate doubles; the
							// freight comes from the store's store_freight.
							order.setExchangeAmount(r.getDouble("exchange_amount"));
							order.setExchangePrice(r
									.getDouble("exchange_goods_prices"));
							order.setFreight(r.getDouble("store_freight"));
							order.setRemark(r.getString("exchange_remark"));
							order.setValidDay(r.getString("exchange_valid_day"));
							order.setValidUntil(r
									.getString("exchange_valid_until"));

							resultList.add(order);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreRandExchangeList(ident_owner, ident_store, goods_list,
						finished, index);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}
	// 获取评论列表
	public static List<CommentModel> GetTalkList(int sources, int styles) {
		// Not paged: only the source id and talk style are sent, with no PageIndex or PageSize.
		List<CommentModel> resultList = new ArrayList<CommentModel>();

		METHOD_NAME = "talkMaster_GetTalkList";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_sources", sources);
		request.addProperty("talk_styles", styles);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							CommentModel comment = new CommentModel();
							comment.setID(ArrayList.getJSONObject(i).getInt("ident"));
							comment.setUserID(ArrayList.getJSONObject(i).getInt(
									"ident_owner"));
							comment.setName(ArrayList.getJSONObject(i).getString(
									"user_name"));
							comment.setToUserName(ArrayList.getJSONObject(i)
									.getString("taker_name"));
							comment.setToUserID(ArrayList.getJSONObject(i).getInt(
									"ident_taker"));
							comment.setImgUri(ArrayList.getJSONObject(i).getString(
									"user_face"));
							comment.setComment(ArrayList.getJSONObject(i).getString(
									"talk_remark"));
							comment.setCommentTime(ArrayList.getJSONObject(i)
									.getString("talk_timeout"));
							// user_age is read as a string here, unlike the int age read by
							// GetCompanionList and GetTradeRatingListByStoreGoods.
							comment.setAge(ArrayList.getJSONObject(i).getString(
									"user_age"));
							comment.setGender(ArrayList.getJSONObject(i).getString(
									"user_gender"));

							resultList.add(comment);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetTalkList(sources, styles);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 按状态获取交易列表
	public static List<StoreListModel> GetStoreTradeListByStatus(
			String ident_owner, int ident_kind, int trade_status,
			boolean trade_rating, boolean trade_refunding, int PageIndex) {
		// Lists the owner's trades filtered by kind, status, rating and refunding flags, one page
		// at a time.
		List<StoreListModel> resultList = new ArrayList<StoreListModel>();

		METHOD_NAME = "storeTradeMaster_GetStoreTradeListByStatus";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ident_owner);
		request.addProperty("ident_kind", ident_kind);
		request.addProperty("trade_status", trade_status);
		request.addProperty("trade_rating", trade_rating);
		request.addProperty("trade_refunding", trade_refunding);
		request.addProperty("PageIndex", PageIndex);
		// PageSize is the literal 16, equal to PAGESIZE, so changing PAGESIZE does not change this
		// call.
		request.addProperty("PageSize", 16);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							StoreListModel order = new StoreListModel();

							order.setID(ArrayList.getJSONObject(i).getInt("ident"));
							order.setStoreID(ArrayList.getJSONObject(i).getInt(
									"ident_store"));
							order.setIcon(r.getString("store_face"));

							order.setMerchant(r.getString("store_merchant"));
							order.setRange(r.getString("store_range"));
							// trade_cash_amount is stored through setPrice, while the refund
							// amount has its own field.
							order.setPrice(r.getDouble("trade_cash_amount"));
							order.setTradeStatus(r.getInt("trade_status"));
							order.setTradeStatusInfo(r
									.getString("trade_status_info"));
							order.setRefundAmount(r.getDouble("trade_refund_amount"));
							order.setTradeRefundStatus(r
									.getInt("trade_refund_status"));
							order.setTradeRefundStatusInfo(r
									.getString("trade_refund_status_info"));
							order.setTradeRating(r.getBoolean("trade_rating"));
							order.setTradeDate(r.getString("trade_times"));// 交易日期
							// Kind is not read from the record but copied from the ident_kind
							// argument, so every model carries the kind used as the filter.
							order.setKind(ident_kind);
							// 商品
							order.setTheme(r.getString("trade_goods_theme"));
							order.setFeature(r.getString("trade_goods_feature"));

							resultList.add(order);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetStoreTradeListByStatus(ident_owner, ident_kind,
						trade_status, trade_rating, trade_refunding, PageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取交易详细信息
	public static OrderDetailModel GetStoreTradeMaster(String ident_owner,
			int ident_store_trade) {
		// null means no reply, a false flag or no record; a non-null model without Success means a
		// key was missing partway through.
		OrderDetailModel orderModel = null;

		METHOD_NAME = "storeTradeMaster_GetStoreTradeMaster";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		// The trade id is sent under the key ident_trade, next to the owner id.
		request.addProperty("ident_trade", ident_store_trade);
		request.addProperty("ident_owner", ident_owner);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return orderModel;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						JSONObject r = ArrayList.getJSONObject(0);
						orderModel = new OrderDetailModel();
						orderModel.setID(r.getInt("ident"));
						orderModel.setStoreID(r.getInt("ident_store"));// 商户
						orderModel.setStoreFace(r.getString("store_face"));
						orderModel.setMerchant(r.getString("store_merchant"));
						orderModel.setRange(r.getString("store_range"));
						orderModel.setStorePhone(r.getString("store_phone"));
						orderModel.setLoc1(r.getString("store_loc1"));
						orderModel.setLoc2(r.getString("store_loc2"));
						orderModel.setLoc3(r.getString("store_loc3"));
						orderModel.setLocate(r.getString("store_locate"));
						orderModel.setLat(r.getDouble("store_locate_lat"));
						orderModel.setLng(r.getDouble("store_locate_lng"));
						orderModel.setStorePhoto(r.getString("store_photo"));
						// tradeGoodsDetails and QrcodeDetails stay raw strings, and their item
						// counts arrive as separate ints.
						orderModel.setTradeGoodsCount(r
								.getInt("tradeGoodsCount"));// 商品
						orderModel.setTradeGoodsDetails(r
								.getString("tradeGoodsDetails"));
						orderModel.setTradeAmount(r.getDouble("trade_amount"));
						orderModel.setTradeCashAmount(r
								.getDouble("trade_cash_amount"));
						orderModel.setTradeGoodsAmount(r
								.getDouble("trade_goods_amount"));
						orderModel.setTradeExchange(r
								.getDouble("trade_exchange"));
						orderModel.setTradeFreightAmount(r
								.getDouble("trade_freight_amount"));
						orderModel.setTradeRating(r
								.getBoolean("trade_rating"));
						orderModel.setTradeRatingStar(r
								.getDouble("trade_rating_star"));
						orderModel.setTradeRefundStatus(r
								.getInt("trade_refund_status"));
						orderModel.setTradeRefundStatusInfo(r
								.getString("trade_refund_status_info"));
						orderModel.setTradeRefundAmount(r
								.getDouble("trade_refund_amount"));
						orderModel.setTradeRefundRemark(r
								.getString("trade_refund_remark"));
						orderModel.setTradeStatus(r.getInt("trade_status"));
						orderModel.setTradeStatusInfo(r
								.getString("trade_status_info"));
						orderModel.setTradeRemark(r.getString("trade_remark"));
						orderModel.setTradeRemarkPeople(r
								.getInt("trade_remark_people"));
						orderModel.setTradeRemarkTimes(r
								.getString("trade_remark_times"));
						orderModel.setTradeRemarkTips(r
								.getString("trade_remark_tips"));
						orderModel.setTradeLinkman(r
								.getString("trade_linkman"));
						orderModel.setTradeLinkrank(r
								.getString("trade_linkrank"));
						orderModel.setTradeLinkphone(r
								.getString("trade_linkphone"));
						orderModel.setTrade_Loc1(r.getString("trade_loc1"));
						orderModel.setTrade_Loc2(r.getString("trade_loc2"));
						orderModel.setTrade_Loc3(r.getString("trade_loc3"));
						orderModel.setTrade_Locate(r
								.getString("trade_locate"));
						orderModel.setTradeDeliver(r
								.getBoolean("trade_deliver"));
						orderModel.setTradeExpress(r
								.getBoolean("trade_express"));
						orderModel.setTradeExpressName(r
								.getString("trade_express_name"));
						orderModel.setTradeExpressCode(r
								.getString("trade_express_code"));
						orderModel.setTradeOutNumber(r
								.getString("trade_out_number"));
						orderModel.setTradeTimes(r.getString("trade_times"));
						orderModel.setQrcodeCount(r.getInt("QrcodeCount"));// 二维码
						orderModel
								.setQrcodeDetails(r.getString("QrcodeDetails"));
						// store_discount is stored as the trade's discount, and trade_exchange is
						// read as a double.
						orderModel.setTradeDiscount(r
								.getDouble("store_discount"));
						orderModel
								.setTradeExchange(r.getDouble("trade_exchange"));
						orderModel.setRefundDisagree(r
								.getString("trade_refund_disagree"));
						orderModel.setSuccess(true);
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				orderModel = GetStoreTradeMaster(ident_owner, ident_store_trade);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return orderModel;
	}

	// 获取用户收货地址
	public static List<AddressModel> GetTradeDeliveryListByOwner(
			int ident_owner, int PageIndex) {
		// PageSize is fixed at 999, so one page holds up to 999 addresses for the owner.
		List<AddressModel> resultList = new ArrayList<AddressModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeTradeMaster_GetTradeDeliveryListByOwner";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_owner", ident_owner);
		request.addProperty("PageIndex", PageIndex);
		request.addProperty("PageSize", 999);
		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;
			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject r = ArrayList.getJSONObject(i);
							AddressModel addressModel = new AddressModel();

							addressModel.setID(ArrayList.getJSONObject(i).getInt(
									"ident"));
							addressModel.setUserName(r
									.getString("delivery_linkman"));
							addressModel.setUserPhone(r
									.getString("delivery_linkphone"));
							// delivery_loc1, loc2 and loc3 go to the province, city and area
							// names, and delivery_locate to the street address.
							addressModel.setProviceName(r.getString("delivery_loc1"));
							addressModel.setCityName(r.getString("delivery_loc2"));
							addressModel.setAreaName(r.getString("delivery_loc3"));
							addressModel.setAddress(r.getString("delivery_locate"));

							resultList.add(addressModel);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetTradeDeliveryListByOwner(ident_owner, PageIndex);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

	// 获取商户、商品的交易评价列表
	public static List<StoreCommentModel> GetTradeRatingListByStoreGoods(
			int ident_store, int ident_goods, int PageIndex, int PageSize) {
		// Sends both the store id and the goods id with the caller's own page index and page size,
		// and maps each rating record.
		List<StoreCommentModel> resultList = new ArrayList<StoreCommentModel>();

		// 执行服务，取数据
		METHOD_NAME = "storeRatingMaster_GetTradeRatingListByStoreGoods";
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("ident_store", ident_store);
		request.addProperty("ident_goods", ident_goods);
		request.addProperty("PageIndex", PageIndex);
		request.addProperty("PageSize", PageSize);

		transport = new HttpTransportSE(SoapRequester.getServiceUrl(), timeout);
		transport.debug = true;
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = transport;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);

		try {
			transport.call(SOAP_ACTION, envelope);

			try {
				response = (SoapObject) envelope.bodyIn;
			} catch (Exception e) {
				return resultList;
			}
			retryCount = 0;

			String result = response.getProperty(0).toString();

			try {
				JSONArray js_array = new JSONArray(result);
				String succ = js_array.getJSONObject(0).getString("success");
				if (succ.equals("true")) {
					JSONArray ArrayList = js_array.getJSONObject(0).getJSONArray(
							"data");
					if (ArrayList.getJSONObject(0).length() > 0) {
						for (int i = 0; i < ArrayList.length(); i++) {
							JSONObject json = ArrayList.getJSONObject(i);
							StoreCommentModel circleModel = new StoreCommentModel();
							circleModel.setID(ArrayList.getJSONObject(i).getInt(
									"ident"));
							circleModel.setAvatar(json.getString("user_face"));
							circleModel.setName(json.getString("user_name"));
							circleModel.setAge(json.getInt("user_age"));
							circleModel.setGender(json.getString("user_gender"));
							circleModel
									.setPostTime(json.getString("rating_timeout"));
							circleModel.setMessage(json.getString("rating_remark"));
							circleModel.setImgUris(json.getString("photoDetails"));
							circleModel.setUserID(json.getString("ident_owner"));
							// The overall star and three sub-stars are doubles, while ident_trade
							// is kept as a string.
							circleModel.setStar(json.getDouble("rating_star"));
							circleModel.setStar1(json.getDouble("rating_star1"));
							circleModel.setStar2(json.getDouble("rating_star2"));
							circleModel.setStar3(json.getDouble("rating_star3"));
							circleModel.setProcess(json.getString("rating_process"));
							circleModel.setTrade(json.getString("ident_trade")); // 交易id

							resultList.add(circleModel);
						}
					}
				}
			} catch (JSONException e1) {
			}
		} catch (IOException e) {
			retryCount = retryCount + 1;
			if (retryCount < 5) {
				resultList = GetTradeRatingListByStoreGoods(ident_store, ident_goods,
						PageIndex, PageSize);
			} else {
				retryCount = 0;
			}
		} catch (XmlPullParserException e) {
		}

		return resultList;
	}

}
