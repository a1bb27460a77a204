/*
 * Builds request URLs by joining a base URL, an API name and a key query parameter.
 */
package auth.internal;

public class AuthUrlBuilder {
    /**
     * 基础域名。
     */
    public final String baseUrl;

    public final AuthSettings settings;

    public AuthUrlBuilder(String baseUrl, AuthSettings settings) {
        this.baseUrl = baseUrl;
        this.settings = settings;
    }

    public final String buildUrl(String apiName, String apiKey) {
        // The parts are joined as they are, with no encoding: base "B/", name "lookup" and key "K"
        // give "B/lookup?key=K".
        return baseUrl + apiName + "?key=" + apiKey;
    }
}
