package app.request;

import bits.Response;

import java.util.Map;

/**
 * Request handler
 */
public interface RequestHandler {
    /**
     * Handle request
     *
     * @param name     request name
     * @param params   request params
     * @param fields   request fields
     * @return response
     */
    Response handle(String name, RequestParams params, Map<String, Object> fields) throws RequestException;
}
