/*
 * Abstract binding for the synchronization dialog layout; it declares no view fields or variables,
 * and inflate has the runtime build the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class DialogSynchronizationBinding extends ViewDataBinding {

  public DialogSynchronizationBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    // Zero observed-field slots, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static DialogSynchronizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_synchronization, root, attachToRoot, null);
  }
}
