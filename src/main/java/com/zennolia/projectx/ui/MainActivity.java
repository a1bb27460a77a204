package com.zennolia.projectx.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BindingActivity;
import app.base.NavigationFragment;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.widget.AppToolbar;

import compat.InsetsControllerApi20;
import compat.InsetsControllerApi23;
import compat.InsetsControllerApi26;
import compat.InsetsControllerApi30;
import compat.WindowCompatApi30;
import compat.WindowCompatLegacy;

import app.databinding.ToolbarNavHostBinding;

import events.LiveEventFactory;

import insets.InsetsController;

import java.util.HashSet;
import java.util.Objects;

import navigationui.ActionBarOnDestinationChangedListener;
import navigationui.AppBarConfiguration;

/**
 * Requires a NavHostFragment with id nav_host_fragment in the layout; onCreate throws if it or its
 * controller is absent.
 */
public class MainActivity extends BindingActivity<ViewModel, ToolbarNavHostBinding> {
  public NavController navController;

  @Override
  public final boolean V() {
    // Checks run left to right and stop at the first true. navController is only set in onCreate,
    // so this must not run before that.
    return NavigationFragment
      .containsLoginFragment(
        Q())
      || navController
        .m()
    || super
      .V()
    ;
  }

  @Override
  public final void onCreate(
    final Bundle savedInstanceState
  ) {
    super
      .onCreate(
        savedInstanceState
      )
    ;
    final Window window = getWindow();
    // Requested before the content draws behind the system bars.
    window.setSoftInputMode(
      240
    );
    // Let the content draw behind the system bars
    if (
      Build.VERSION.SDK_INT >= 30
    ) {
      WindowCompatApi30.setDecorFitsSystemWindows(
        window,
        false
      );
    } else {
      WindowCompatLegacy.setDecorFitsSystemWindows(
        window,
        false
      );
    }
    final View decorView = window
      .getDecorView();
    final int sdk = Build.VERSION.SDK_INT;
    // SDK ranges: 30 and up, 26 to 29, 23 to 25, and below 23. Each range gets its own controller.
    final InsetsController insetsController;
    if (sdk >= 30) {
      insetsController = new InsetsControllerApi30(
        window
      );
    } else if (sdk >= 26) {
      insetsController = new InsetsControllerApi26(
        window,
        decorView
      );
    } else if (sdk >= 23) {
      insetsController = new InsetsControllerApi23(
        window,
        decorView
      );
    } else {
      insetsController = new InsetsControllerApi20(
        window
      );
    }
    // Hides the bars first, then sets the immersive behavior for them.
    insetsController
      .hideSystemBars();
    insetsController
      .applyImmersiveBehavior();
    // The binding is filled in by super.onCreate, so this check must stay after that call.
    final ViewDataBinding binding = this.binding;
    if (
      binding == null
    ) {
      throw new IllegalStateException("getBinding() must be called after onCreate() and set the second generic class that extends the ViewDataBinding class.");
    }
    final AppToolbar toolbar = (
      (ToolbarNavHostBinding) binding
    )
      .toolbar;
    S().w(
      toolbar
    );
    final NavHostFragment navHostFragment = (NavHostFragment)
      Q()
        .G(
          R.id.nav_host_fragment
        )
    ;
    Objects.requireNonNull(
      navHostFragment,
      "navHostFragment is null"
    );
    // The controller is read from the host fragment and stored; every later use goes through
    // navController.
    final NavController controller = navHostFragment
      .o0;
    if (
      controller == null
    ) {
      throw new IllegalStateException("NavController is not available before onCreate()");
    }
    navController = controller;
    final NavGraph graph = controller
      .i();
    // The start destination is the only top-level destination
    final HashSet<Integer> topLevelIds = new HashSet<>();
    topLevelIds.add(
      NavGraph.C
        .a(graph)
        .v_2
    );
    // Only the IDs in this set count as top-level destinations for the action bar.
    final AppBarConfiguration config = new AppBarConfiguration(
      topLevelIds
    );
    final ActionBarOnDestinationChangedListener listener = new ActionBarOnDestinationChangedListener(
      this,
      config
    );
    controller
      .q
      .add(
        listener
      )
    ;
    // Apply the current destination right away
    if(
      !controller
        .g_4
        .isEmpty()
    ) {
      // The top of the back stack is the destination currently shown. An empty stack skips this
      // and waits for the first navigation.
      final NavBackStackEntry last = controller
        .g_4
        .o()
      ;
      listener
        .a(
          controller,
          last.p,
          last.q
        )
      ;
    }
  }

  @Override
  public final void onStop() {
    // Posted on every stop, including when the activity is covered by another one or recreated.
    super
      .onStop();
    (
      LiveEventFactory
        .get("LIVE_EVENT_ENTER_BACKGROUND")
    )
      .post();
  }
}
