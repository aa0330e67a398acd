package app.theme.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ParsedRequest extends Request {
    private final Class responseClass;
    private final Response.Listener successListener;
    private final JsonResponseParser parser = new JsonResponseParser();
    private final Map headers;

    public ParsedRequest(String url, Class responseClass, Map headers,
                         Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.responseClass = responseClass;
        this.headers = headers;
        this.successListener = listener;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(Object response) {
        successListener.onResponse(response);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        Response parsed;
        try {
            String input = new String(response.data, "UTF-8");
            parsed = Response.success(parser.parse(input, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            parsed = Response.error(new ParseError(e));
        } catch (ResponseParseException e) {
            parsed = Response.error(new ParseError(e));
        }
        return parsed;
    }
}
