/*
 * Receives the two outcomes of a user lookup and hands them to a login handler. On success it
 * copies the JSON "id" into the supplied bundle under the user-id extra, then passes the stored
 * request and that bundle to onTokenReceived. On a JSON failure or a reported error it instead
 * completes the handler's client with an ERROR result for the client's pending request.
 */
package app.ui.actions2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.c0_2;
import v2.o_2;

public final class ShareCallback implements c0_2.a_2 {

    public final Bundle parameters;
    public final TokenLoginHandler loginManager;
    public final AuthClient.Request request;

    public ShareCallback(Bundle parameters, TokenLoginHandler loginManager, AuthClient.Request request) {
        this.parameters = parameters;
        this.loginManager = loginManager;
        this.request = request;
    }

    @Override
    public final void a(JSONObject jsonObject) {
        try {
            // A null JSON object stores a null id; an object without an "id" string throws
            // JSONException and takes the error path below, so onTokenReceived is not called.
            parameters.putString("com.facebook.platform.extra.USER_ID", jsonObject == null ? null : jsonObject.getString("id"));
            TokenLoginHandler loginManager = this.loginManager;
            loginManager.onTokenReceived(this.request, parameters);
        } catch (JSONException e) {
            AuthClient client = loginManager.getClient();
            // The error result targets the client's pending request, not the request stored in
            // this callback.
            AuthClient.Request pendingRequest = loginManager.getClient().pendingRequest;
            String message = e.getMessage();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("Caught exception");
            if (message != null) {
                arrayList.add(message);
            }
            // Produces "Caught exception: <detail>", or just "Caught exception" when the exception
            // has no message.
            String join = TextUtils.join(": ", arrayList);
            AuthClient.Result result = new AuthClient.Result(pendingRequest, AuthClient.Result.Code.ERROR, null, join, null);
            client.complete(result);
        }
    }

    @Override
    public final void b(o_2 error) {
        AuthClient client = loginManager.getClient();
        AuthClient.Request pendingRequest = loginManager.getClient().pendingRequest;
        // A null error, or one without a message, yields the bare "Caught exception" text, built
        // the same way as in a.
        String message = (error == null) ? null : error.getMessage();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Caught exception");
        if (message != null) {
            arrayList.add(message);
        }
        String join = TextUtils.join(": ", arrayList);
        AuthClient.Result result = new AuthClient.Result(pendingRequest, AuthClient.Result.Code.ERROR, null, join, null);
        client.complete(result);
    }
}
