/*
 * Gathers the operations that handling the auth domain response calls on: getting a context, URL
 * encoding, redirecting, opening HTTP connections, building a URI from an intent and reporting a
 * status.
 */
package auth.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger;

/** Handles the backend response of the auth domain task. */
public interface AuthDomainResponseHandler {
  /**
   * Fields in an interface are implicitly static and final, so every implementer shares this one
   * logger.
   */
  public static final Logger LOGGER = new Logger("FirebaseAuth", "GetAuthDomainTaskResponseHandler");

  Context getContext();

  String encodeUrl(String str);

  void redirect(Uri targetUri, String str);

  HttpURLConnection openConnection(URL url);

  Uri.Builder buildUri(Intent intent, String str, String str2);

  void reportStatus(Status status);
}
