/*
 * Sends GET, POST and PUT requests over HttpURLConnection and packs the status code, body and
 * rate-limit headers into a ResponseWrapper. The public methods all go through sendWithRetry,
 * which calls the static execute and repeats it after certain socket timeouts, up to the
 * instance's retry limit. execute opens one connection per call. For https URLs it installs a
 * process-wide socket factory backed by SystemTrustManager. It writes the body for POST and PUT,
 * reads the success or error stream, and throws ResponseStatusException for 4xx and 5xx replies.
 * Log tags, fixed log text and header names are looked up by index in a table decoded once when
 * the class loads.
 */
package cn.jpush.im.android.common.http;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.common.resp.RequestException;
import cn.jpush.im.android.common.resp.ResponseStatusException;
import cn.jpush.im.android.common.resp.ResponseWrapper;
import cn.jpush.im.android.utils.Logger;
import cn.jpush.im.android.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class HttpRequester {
    
    /**
     * Shared, read-only table that the static initializer fills; the code below refers to entries
     * only by fixed index.
     */
    private static final String[] strings;
    /**
     * Limit on extra attempts that sendWithRetry makes after a retryable timeout; the constructor
     * sets it to 3.
     */
    private int retryCount = 0;
    private String name;

    static {
        // Each entry is decoded in place at class load, so positions are fixed and reordering or
        // removing an entry would shift every index lookup below.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    // Each character is XORed with a key that cycles every five positions.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning makes equal decoded entries share one String instance.
        return new String(chars).intern();
    }

    public HttpRequester(String moduleName) {
        // Every new instance gets three retries, and that value is logged under the shared tag.
        this.retryCount = 3;
        Logger.info(strings[1], new StringBuilder(strings[0]).append(this.retryCount).toString());
        this.name = moduleName;
    }

    public final ResponseWrapper get(String url, String authorization) throws RequestException, ResponseStatusException {
        // A null body also tells execute not to open an output stream.
        return sendWithRetry(url, null, HttpMethod.GET, authorization);
    }

    public final ResponseWrapper post(String url, String body, String authorization) throws RequestException, ResponseStatusException {
        // body must be non-null, because execute calls getBytes on it for POST and PUT.
        return sendWithRetry(url, body, HttpMethod.POST, authorization);
    }

    public final ResponseWrapper put(String url, String body, String authorization) throws RequestException,ResponseStatusException {
        return sendWithRetry(url, body, HttpMethod.PUT, authorization);
    }

    private ResponseWrapper sendWithRetry(String url, String body, HttpMethod method, String authorization) throws RequestException, ResponseStatusException {
        // This local counter shadows the field: the field is the limit, and this counts the
        // retries made so far.
        int retryCount = 0;
        while (true) {
            try {
                return execute(url, body, method, authorization);
            } catch (SocketTimeoutException e) {
                // A timeout whose message equals the entry that execute uses for its rebuilt
                // timeout is not retried and is reported with a retry count of 0.
                if (strings[30].equals(e.getMessage())) {
                    throw new RequestException(strings[36], e, 0);
                } else if (retryCount >= this.retryCount) {
                    throw new RequestException(strings[37], e, retryCount);
                } else {
                    Logger.debug(strings[1], new StringBuilder(strings[38]).append(retryCount + 1).toString());
                    retryCount++;
                }
            }
        }
    }

    private static ResponseWrapper execute(String url, String body, HttpMethod method, String authorization) throws RequestException, ResponseStatusException, SocketTimeoutException {
        HttpURLConnection conn = null;
        OutputStream os = null;
        StringBuffer result = new StringBuffer();
        ResponseWrapper responseWrapper = new ResponseWrapper();
        try {
            Logger.debug(strings[1], new StringBuilder(strings[11]).append(method.toString()).append(" ").append(url).toString());
            if (body != null) {
                Logger.debug(strings[1], new StringBuilder(strings[22]).append(body).toString());
            }
            // Each https call builds a new SSLContext and sets its factory as the default for new
            // HttpsURLConnection instances in the whole process; if setup fails, the error is only
            // logged and the previous default stays.
            if (StringUtils.isHttpsUrl(url)) {
                TrustManager[] trustManagers = { new SystemTrustManager() };
                try {
                    SSLContext sc = SSLContext.getInstance(strings[3]);
                    sc.init(null, trustManagers, null);
                    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                } catch (Exception e) {
                    Logger.debug(strings[1], strings[16], e);
                }
            }
            URL _url = new URL(url);
            conn = (HttpURLConnection) _url.openConnection();
            // Connecting may take up to 10 s and each read up to 30 s; going over either raises
            // SocketTimeoutException, which the catch below sorts into retryable or not.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            conn.setRequestMethod(method.name());
            conn.setRequestProperty(strings[29], strings[8]);
            conn.setRequestProperty(strings[4], strings[6]);
            conn.setRequestProperty(strings[27], strings[2]);
            conn.setRequestProperty(strings[10], strings[2]);
            conn.setRequestProperty(strings[21], authorization);
            conn.setRequestProperty(strings[26], strings[13]);
            conn.setRequestProperty(strings[35], JCoreInterface.getAppKey());
            // GET and DELETE write nothing; PUT and POST encode the body with the table's charset
            // entry and send its byte length as a header before writing.
            if (HttpMethod.GET == method || HttpMethod.DELETE == method) {
                conn.setDoOutput(false);
            } else if (HttpMethod.PUT == method || HttpMethod.POST == method) {
                conn.setDoOutput(true);
                byte[] bytes = body.getBytes(strings[2]);
                conn.setRequestProperty(strings[32], String.valueOf(bytes.length));
                os = conn.getOutputStream();
                os.write(bytes);
                os.flush();
            }
            int responseCode;
            // A failed first read of the status code is retried once.
            try {
                responseCode = conn.getResponseCode();
            } catch (IOException e2) {
                // If this second read also fails, the IOException reaches the outer handler and
                // becomes a RequestException.
                responseCode = conn.getResponseCode();
            }
            InputStream is;
            // Non-2xx bodies come from the error stream, which can be null; the content then stays
            // an empty string.
            if (responseCode < 200 || responseCode >= 300) {
                is = conn.getErrorStream();
            } else {
                is = conn.getInputStream();
            }
            if (is != null) {
                // When one particular response header is non-empty, the body is kept as raw bytes
                // and responseContent stays empty; otherwise it is decoded as text.
                if (!TextUtils.isEmpty(conn.getHeaderField(strings[18]))) {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int len = is.read(buffer, 0, buffer.length);
                        // read returns -1 at end of stream; a 0 also ends the loop.
                        if (len <= 0) {
                            break;
                        }
                        outStream.write(buffer, 0, len);
                    }
                    outStream.close();
                    responseWrapper.responseBytes = outStream.toByteArray();
                } else {
                    InputStreamReader isr = new InputStreamReader(is, strings[2]);
                    char[] buffer2 = new char[1024];
                    while (true) {
                        int len2 = isr.read(buffer2);
                        if (len2 <= 0) {
                            break;
                        }
                        result.append(buffer2, 0, len2);
                    }
                }
                is.close();
            }
            String processedResult = result.toString();
            responseWrapper.responseCode = responseCode;
            responseWrapper.responseContent = processedResult;
            String rateLimitQuota = conn.getHeaderField(strings[17]);
            String rateLimitLimit = conn.getHeaderField(strings[7]);
            String rateLimitRemaining = conn.getHeaderField(strings[15]);
            // Limits are parsed only when the first header is present; a missing or non-numeric
            // later header throws NumberFormatException, which is logged and leaves the earlier
            // fields set.
            if (rateLimitQuota != null) {
                try {
                    responseWrapper.rateLimitQuota = Integer.parseInt(rateLimitQuota);
                    responseWrapper.rateLimitLimit = Integer.parseInt(rateLimitLimit);
                    responseWrapper.rateLimitRemaining = Integer.parseInt(rateLimitRemaining);
                    Logger.debug(strings[31], new StringBuilder(strings[12]).append(rateLimitQuota).append(strings[5]).append(rateLimitLimit).append(strings[34]).append(rateLimitRemaining).toString());
                } catch (NumberFormatException e3) {
                    Logger.debug(strings[31], strings[20]);
                }
            }
            // 2xx replies are returned. A 3xx such as 302 fails both tests, is logged in the last
            // branch and is still returned. Any other code, such as 404 or 500, is thrown.
            if (responseCode >= 200 && responseCode < 300) {
                Logger.debug(strings[1], new StringBuilder(strings[33]).append(responseCode).toString());
                Logger.debug(strings[1], new StringBuilder(strings[28]).append(processedResult).toString());
            } else if (responseCode < 300 || responseCode >= 400) {
                Logger.warn(strings[1], new StringBuilder(strings[23]).append(responseCode).append(strings[9]).append(processedResult).toString());
                // parseError runs only for 400, 401, 403, 410 and 429; other error codes carry the
                // wrapper unparsed.
                switch (responseCode) {
                    case 400:
                        responseWrapper.parseError();
                        break;
                    case 401:
                        responseWrapper.parseError();
                        break;
                    case 403:
                        responseWrapper.parseError();
                        break;
                    case 410:
                        responseWrapper.parseError();
                    case 429:
                        responseWrapper.parseError();
                        break;
                }
                // The wrapper travels with the exception, so callers can still read the code and
                // body.
                throw new ResponseStatusException(responseWrapper);
            } else {
                Logger.warn(strings[1], new StringBuilder(strings[14]).append(responseCode).append(strings[9]).append(processedResult).toString());
            }
            return responseWrapper;
        } catch (SocketTimeoutException e5) {
            // Timeouts whose message contains one entry are rethrown unchanged and retried. Those
            // containing another become a timeout with exactly that entry, which sendWithRetry
            // stops on. Any other timeout becomes a RequestException, which ends retries.
            if (e5.getMessage() != null && e5.getMessage().contains(strings[25])) {
                throw e5;
            } else if (e5.getMessage() != null && e5.getMessage().contains(strings[30])) {
                throw new SocketTimeoutException(strings[30]);
            } else {
                Logger.error(strings[1], strings[24], e5);
                throw new RequestException(strings[24], e5);
            }
        } catch (IOException e6) {
            // Any other I/O failure, including a second failed status read, is wrapped and not
            // retried.
            Logger.error(strings[1], strings[24], e6);
            throw new RequestException(strings[24], e6);
        } finally {
            // Runs after success and failure alike; a failed close is only logged so that
            // disconnect still happens.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e7) {
                    Logger.debug(strings[1], strings[19], e7);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
