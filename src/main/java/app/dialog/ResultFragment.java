package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.sdk.SdkException;

/**
 * Hosts a WebContentDialog and hands its outcome back to the activity as the activity result.
 */
public class ResultFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public void handleResult(Bundle values, SdkException error) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (values != null) {
            intent.putExtras(values);
        }
        activity.setResult(error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
