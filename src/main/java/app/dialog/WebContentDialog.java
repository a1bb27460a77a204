package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.sdk.SdkException;

/**
 * A dialog showing web content; its owner hears the outcome through a ResultListener.
 */
public class WebContentDialog extends Dialog {
    public interface ResultListener {
        void onResult(Bundle values, SdkException error);
    }

    /** The class's static holder (FocusOnTouchListener touches it); it has no members. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public WebContentDialog(Context context) {
        super(context);
    }
}
