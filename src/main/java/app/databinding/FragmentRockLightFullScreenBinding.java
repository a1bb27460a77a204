/*
 * Declares the abstract binding for the rock light full-screen view: one check box, six images and
 * the view model, stored for a concrete subclass, with inflate creating it from its layout.
 * imgPaused and imgStopped are second names for imageView3 and imageView5, not separate views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightFullScreenViewModel;

public abstract class FragmentRockLightFullScreenBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  public RockLightFullScreenViewModel mViewModel;
  // The two bound images under the names the binding uses.
  public final AppCompatImageView imgPaused;
  public final AppCompatImageView imgStopped;

  public FragmentRockLightFullScreenBinding(Object _bindingComponent, View _root,
      CheckBox checkBox, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
      AppCompatImageView imageView5, AppCompatImageView imageView6) {
    // Two local field slots are reserved for observable sources of the concrete binding.
    super(_bindingComponent, _root, 2);
    this.checkBox = checkBox;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    // Plain reference copies: anything set through imgPaused shows on imageView3, and the same
    // holds for imgStopped and imageView5.
    this.imgPaused = imageView3;
    this.imgStopped = imageView5;
  }

  public static FragmentRockLightFullScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentRockLightFullScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_full_screen, root, attachToRoot, null);
  }
}
