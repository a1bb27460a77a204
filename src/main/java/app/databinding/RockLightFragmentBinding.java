/*
 * Declares the binding type for the rock-light fragment layout, holding sixteen views, two
 * variables and an abstract setListener for the concrete binding to implement. The constructor
 * stores each view twice, once under a layout-based name and once under a second name, so both
 * fields of a pair refer to the same view object. inflate builds the concrete binding from the
 * fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;
import com.zennolia.projectx.widget.RockLightGroupButton;

public abstract class RockLightFragmentBinding extends ViewDataBinding {

  /**
   * Same object as rootView, taken from the constructor argument rather than from the root passed
   * to super.
   */
  public final View background;

  public final Button buttonSendRockLightInstructions;

  public final Button buttonSetColorMode;

  /**
   * The six group buttons are aliased as groupButton1 to groupButton6 in declaration order: Fade,
   * Flash, LightOff, Single, Strobe, Wave.
   */
  public final RockLightGroupButton buttonFade;

  public final RockLightGroupButton buttonFlash;

  public final RockLightGroupButton buttonLightOff;

  public final RockLightGroupButton buttonSingle;

  public final RockLightGroupButton buttonStrobe;

  public final RockLightGroupButton buttonWave;

  public final CheckBox checkBoxTurnSignals;

  public final AppCompatImageView image;

  public final TextView textHelp;

  public final TextView textSubtitle;

  public final TextView textTitle;

  /**
   * viewPagerLeft is also reachable as pagerTop, and viewPagerRight as pagerBottom.
   */
  public final ViewPager2 viewPagerLeft;

  public final ViewPager2 viewPagerRight;

  // names the fragment and the Impl use for the same views
  public final View rootView;
  /**
   * buttonPrimary is buttonSendRockLightInstructions and buttonSecondary is buttonSetColorMode.
   */
  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final RockLightGroupButton groupButton1;
  public final RockLightGroupButton groupButton2;
  public final RockLightGroupButton groupButton3;
  public final RockLightGroupButton groupButton4;
  public final RockLightGroupButton groupButton5;
  public final RockLightGroupButton groupButton6;
  public final CheckBox checkBox;
  public final AppCompatImageView imageView;
  /**
   * textView1 to textView3 are textHelp, textSubtitle and textTitle, in that order.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final ViewPager2 pagerTop;
  public final ViewPager2 pagerBottom;

  /**
   * Nothing in this class assigns this field; only the abstract setListener takes a listener.
   */
  public RockLightGroupButton.ItemListener listener;

  public RockLightViewModel viewModel;

  public RockLightFragmentBinding(Object _bindingComponent, View _root, View background,
                                  Button buttonSendRockLightInstructions,
                                  Button buttonSetColorMode, RockLightGroupButton buttonFade,
                                  RockLightGroupButton buttonFlash,
                                  RockLightGroupButton buttonLightOff,
                                  RockLightGroupButton buttonSingle,
                                  RockLightGroupButton buttonStrobe,
                                  RockLightGroupButton buttonWave, CheckBox checkBoxTurnSignals,
                                  AppCompatImageView image, TextView textHelp,
                                  TextView textSubtitle, TextView textTitle,
                                  ViewPager2 viewPagerLeft, ViewPager2 viewPagerRight) {
    // 9 is the number of local field slots the concrete binding can register for observed data.
    super(_bindingComponent, _root, 9);
    this.background = background;
    this.buttonSendRockLightInstructions = buttonSendRockLightInstructions;
    this.buttonSetColorMode = buttonSetColorMode;
    this.buttonFade = buttonFade;
    this.buttonFlash = buttonFlash;
    this.buttonLightOff = buttonLightOff;
    this.buttonSingle = buttonSingle;
    this.buttonStrobe = buttonStrobe;
    this.buttonWave = buttonWave;
    this.checkBoxTurnSignals = checkBoxTurnSignals;
    this.image = image;
    this.textHelp = textHelp;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewPagerLeft = viewPagerLeft;
    this.viewPagerRight = viewPagerRight;
    // These assignments copy references, so each alias is the very view stored above; both sets
    // are final, so a pair cannot drift apart after construction.
    this.rootView = background;
    this.buttonPrimary = buttonSendRockLightInstructions;
    this.buttonSecondary = buttonSetColorMode;
    this.groupButton1 = buttonFade;
    this.groupButton2 = buttonFlash;
    this.groupButton3 = buttonLightOff;
    this.groupButton4 = buttonSingle;
    this.groupButton5 = buttonStrobe;
    this.groupButton6 = buttonWave;
    this.checkBox = checkBoxTurnSignals;
    this.imageView = image;
    this.textView1 = textHelp;
    this.textView2 = textSubtitle;
    this.textView3 = textTitle;
    this.pagerTop = viewPagerLeft;
    this.pagerBottom = viewPagerRight;
  }

  public abstract void setListener(RockLightGroupButton.ItemListener listener);

  public static RockLightFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper so it is initialized before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
    // No binding component is passed; the generic result for fragment_rock_light is cast to this
    // type.
    return ((RockLightFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light, root, attachToRoot, null));
  }
}
