/*
 * Collects a request's context, queue, URL, JSON body and success and failure listeners through
 * chained setters; a subclass's build() turns them into a BaseRequest, whose constructor copies
 * the fields it needs.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * T is the concrete request type and R the response type handed to the success listener.
 */
public abstract class BaseBuilder<T extends BaseRequest<T, R>, R> {

    protected final Context context;
    protected final RequestQueue requestQueue;
    protected String url;
    protected JSONObject bodyJSON;
    protected Response.Listener<R> successListener;
    protected Response.ErrorListener errorListener;

    protected BaseBuilder(Context context, RequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    /**
     * Each setter returns this builder, typed as BaseBuilder, so calls chain in any order before
     * build().
     */
    public BaseBuilder<T, R> url(String url) {
        this.url = url;
        return this;
    }

    public BaseBuilder<T, R> body(JSONObject body) {
        this.bodyJSON = body;
        return this;
    }

    public BaseBuilder<T, R> success(Response.Listener<R> listener) {
        this.successListener = listener;
        return this;
    }

    public BaseBuilder<T, R> fail(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public abstract T build();
}
