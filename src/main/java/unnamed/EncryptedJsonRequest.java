/*
 * Sends a JSON body encrypted with EncodeUtils over Volley and turns the reply back into a
 * JSONObject for the caller. The builder, tied to the queue from RequestQueueProvider, fills in
 * body and URL; createRequest wraps them in an EncryptedStringRequest with a retry policy. That
 * inner request may decrypt the raw bytes, checks the result code against successCode, and passes
 * one reply field as a string to a listener that parses it and forwards it through notifySuccess;
 * each failure path ends in notifyError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的数据加密的JsonRequest请求类
 */
public final class EncryptedJsonRequest extends BaseRequest<EncryptedJsonRequest, JSONObject> {


    public EncryptedJsonRequest(BaseBuilder<EncryptedJsonRequest, JSONObject> builder) {
        super(builder);
        // Fixes the expected result code at 0 after the base constructor runs, replacing any value
        // it set.
        successCode = EncryptedStringRequest.SUCCESS_CODE;
    }

    public static BaseBuilder<EncryptedJsonRequest, JSONObject> newBuilder(Context context) {
        return new Builder(context, RequestQueueProvider.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(final String tag, JSONObject body) {

        Response.Listener<JSONObject> listener = response ->

                notifySuccess(response);

        Response.ErrorListener errorListener = error ->

                notifyError(error);

        Request<String> request = new EncryptedStringRequest(method, url, body,
                tag, encrypted, listener, errorListener, successCode);

        // Without a caller policy the request gets a 10000 ms timeout and one retry; Volley grows
        // the timeout by the 1.0 multiplier, so the retry waits 10000 + 10000 × 1.0 = 20000 ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // 默认重试策略
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        return request;
    }


    public static class Builder extends BaseBuilder<EncryptedJsonRequest, JSONObject> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public EncryptedJsonRequest build() {

            // An absent body becomes an empty object, because the request later calls toString on
            // it to encrypt it.
            if (bodyJSON == null) {
                bodyJSON = new JSONObject();
            }

            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new EncryptedJsonRequest(this);
        }
    }

    /**
     * 返回数据是String类型<br>
     * 可自动解密服务器返回的数据
     */
    public static class EncryptedStringRequest extends JsonRequest<String> {

        public static final int SUCCESS_CODE = 0;
        /**
         * 服务器返回的数据是否使用AES加密
         */
        private boolean encrypted;

        private String requestBody;

        private int successCode = SUCCESS_CODE;

        public EncryptedStringRequest(int method, String url, JSONObject jsonRequest,
                                      String tag,
                                      boolean encrypted,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
            // The JSON body is encrypted before sending; the wrapping listener parses each
            // delivered string into a JSONObject, routes a parse failure to the error listener,
            // and drops the reply when no listener is given.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), responseStr -> {
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        listener.onResponse(jsonObject);
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);
            this.encrypted = encrypted;
            this.successCode = successCode;
            this.requestBody = tag;
            // The tag is sent as a header, not in the body; when it is JSON containing the decoded
            // key, that entry is removed and the rest re-serialized first.
            try {
                JSONObject object = new JSONObject(requestBody);
                if (object.has(StringDecoder.decode(""))) {
                    object.remove(StringDecoder.decode(""));
                    requestBody = object.toString();
                }
            } catch (JSONException e) {
                // 不是JSON时保持原值
            }
        }


        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            // Any exception while turning bytes into text becomes a ParseError instead of escaping
            // to Volley.
            try {
                String jsonString;
                if (encrypted) {
                    // Bytes are read with the platform default charset; an empty encrypted body
                    // whose decryption gives null stays null and reaches the null branch of
                    // deliverResponse.
                    jsonString = EncodeUtils.decryptAesBody(new String(response.data));
                    if (response.data.length > 0 && jsonString == null) {
                        // 如果jsonString==null 那么可能服务器直接返回未加密的数据
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(String response) {
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(""));
                return;
            }
            try {
                JSONObject result = new JSONObject(response);
                // optInt gives 0 for a missing or non-numeric code, which equals SUCCESS_CODE, so
                // a reply without a code field counts as success.
                int code = result.optInt(StringDecoder.decode(""));
                //与成功码比较
                if (code == successCode) {
                    String content = result.optString(StringDecoder.decode(""));
                    // An empty field, or one equal to the decoded sentinel, is replaced by a fixed
                    // decoded string before delivery.
                    if (content != null && !StringDecoder.decode("").equals(content) && !"".equals(content)) {
                        super.deliverResponse(result.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {//错误

                    // Any other code is reported as a StarbabaServerError carrying that code and
                    // the reply's message field.
                    String msg = result.optString(StringDecoder.decode(""));

                    StarbabaServerError serverError = new StarbabaServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(msg);

                    deliverError(serverError);
                }
            } catch (Exception e) {
                // Also reached by exceptions thrown from downstream success listeners, which
                // become a ParseError keeping the original stack trace.
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty tag makes that single entry the whole header map, replacing whatever the
            // parent supplies.
            if (!TextUtils.isEmpty(requestBody)) {
                Map<String, String> requestBodyMap = new HashMap<String, String>();
                requestBodyMap.put(StringDecoder.decode(""), requestBody);
                return requestBodyMap;
            }
            return super.getHeaders();
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }
    }

    /**
     * Both notifiers ignore the event when the matching listener was never set.
     */
    private void notifySuccess(JSONObject response) {
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    private void notifyError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
