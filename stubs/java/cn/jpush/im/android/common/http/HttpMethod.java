/* Stand-in for the IM SDK (not served here): the request methods its HTTP client sends. */
package cn.jpush.im.android.common.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
