/*
 * Abstract binding for the rock light video player layout; it declares no view fields or bindable
 * variables, and inflate builds the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class FragmentRockLightVideoPlayerBinding extends ViewDataBinding {

  public FragmentRockLightVideoPlayerBinding(@Nullable Object _bindingComponent,
      @NonNull View _root) {
    // No observed-field slots, since nothing here is watched.
    super(_bindingComponent, _root, 0);
  }

  @NonNull
  public static FragmentRockLightVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_video_player, root, attachToRoot, null);
  }
}
