/*
 * Finishes the host fragment's activity with result code -1, which is Activity.RESULT_OK, carrying
 * the result bundle as intent extras; the error argument is ignored.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.SdkException;

public final class ActivityResultFinisher implements WebContentDialog.ResultListener
{
   public final ResultFragment host;
   
   public ActivityResultFinisher(final ResultFragment host) {
      this.host = host;
   }

   @Override
   public final void onResult(final Bundle bundle, final SdkException error) {
      androidx.fragment.app.Fragment f = this.host;
      int defaultValue = ResultFragment.DEFAULT_VALUE;
      final Activity k = f.getActivity();
      // A detached fragment has no activity, so the result is dropped and nothing finishes.
      if (k != null) {
         final Intent intent = new Intent();
         // A null bundle is swapped for an empty one.
         intent.putExtras(bundle == null ? new Bundle() : bundle);
         k.setResult(-1, intent);
         k.finish();
      }

   }
}
