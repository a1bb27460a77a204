/*
 * Result listener that passes each bundle and SdkException from the web dialog unchanged to its
 * ResultFragment's handleResult method.
 */
package app.dialog;

import android.os.Bundle;

import app.sdk.SdkException;

public final class ResultForwarder implements WebContentDialog.ResultListener
{
   
   public final ResultFragment host;
   
   public ResultForwarder(final ResultFragment host) {
      this.host = host;
   }
   
   @Override
   public final void onResult(final Bundle arguments, final SdkException error) {
      ResultFragment f = this.host;
      int defaultValue = ResultFragment.DEFAULT_VALUE;
      f.handleResult(arguments, error);
   }
}
