/*
 * Holds one request's settings, copied from a BaseBuilder, and enqueues it on the builder's Volley
 * queue. The method defaults to POST and encrypted to true; a subclass makes the actual Volley
 * request in createRequest.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * 描述: 网络请求基类，由BaseBuilder构建
 */
public abstract class BaseRequest<T extends BaseRequest<T, R>, R> {

    protected final RequestQueue requestQueue;
    protected final String url;
    protected final JSONObject bodyJSON;
    protected final Response.Listener<R> successListener;
    protected final Response.ErrorListener errorListener;
    protected int method = Request.Method.POST;
    protected boolean encrypted = true;
    protected RetryPolicy retryPolicy;
    protected int successCode;

    protected BaseRequest(BaseBuilder<T, R> builder) {
        requestQueue = builder.requestQueue;
        url = builder.url;
        bodyJSON = builder.bodyJSON;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    public abstract Request<?> createRequest(String tag, JSONObject body);

    /**
     * 创建请求并加入队列，tag随请求头发送
     */
    public Request<?> request(String tag) {
        // Each call builds and adds a new request from the same body; Volley's add returns that
        // request, so the caller can cancel it later.
        return requestQueue.add(createRequest(tag, bodyJSON));
    }
}
