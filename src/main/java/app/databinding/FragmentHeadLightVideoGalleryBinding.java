/*
 * Abstract binding for the head light video gallery screen. It holds the two lists, the two tab
 * labels and the tab indicator, plus the view model that the concrete binding reads. inflate
 * creates the concrete binding for the gallery layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryViewModel;

public abstract class FragmentHeadLightVideoGalleryBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final TextView textFirstTab;

  @NonNull
  public final TextView textSecondTab;

  @NonNull
  public final View viewIndicator;

  /**
   * setVariable in the concrete binding assigns this and flags a rebind; assigning the field
   * directly flags nothing.
   */
  @Bindable
  public HeadLightVideoGalleryViewModel viewModel;

  public FragmentHeadLightVideoGalleryBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
      TextView textFirstTab, TextView textSecondTab, View viewIndicator) {
    // One observed-field slot, used for the view model's loadingState LiveData at index 0.
    super(_bindingComponent, _root, 1);
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.textFirstTab = textFirstTab;
    this.textSecondTab = textSecondTab;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static FragmentHeadLightVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light_video_gallery, root, attachToRoot, null);
  }
}
