/*
 * Hosts the app's navigation graph under a toolbar and runs it full screen. onCreate makes the
 * window draw edge to edge with the system bars hidden, sets the binding's toolbar as the action
 * bar and links the nav host's NavController to it, so the title and Up arrow follow each
 * destination. The controller is stored in navController, which onSupportNavigateUp uses, so
 * onCreate must run first. onStop posts a background event on the shared live-event bus.
 */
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

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.databinding.ToolbarNavHostBinding;

import events.LiveEventFactory;


import java.util.HashSet;
import java.util.Objects;

import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

public class MainActivity extends BindingActivity<ViewModel, ToolbarNavHostBinding> {
  /**
   * Null until onCreate assigns it from the nav host.
   */
  public NavController navController;

  @Override
  public final boolean onSupportNavigateUp() {
    // Stops at the first true: a login fragment found by NavigationFragment consumes Up without
    // navigating, then the controller tries to pop, and only then does the base class decide.
    return NavigationFragment
      .containsLoginFragment(
        getSupportFragmentManager())
      || navController
        .navigateUp()
    || super
      .onSupportNavigateUp()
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
    window.setSoftInputMode(
      240
    );
    // Let the content draw behind the system bars
    if (
      Build.VERSION.SDK_INT >= 30
    ) {
      WindowCompat.setDecorFitsSystemWindows(
        window,
        false
      );
    } else {
      WindowCompat.setDecorFitsSystemWindows(
        window,
        false
      );
    }
    final View decorView = window
      .getDecorView();
    final int sdk = Build.VERSION.SDK_INT;
    final WindowInsetsControllerCompat insetsController;
    if (sdk >= 30) {
      insetsController = new WindowInsetsControllerCompat(
        window, decorView
      );
    } else if (sdk >= 26) {
      insetsController = new WindowInsetsControllerCompat(
        window,
        decorView
      );
    } else if (sdk >= 23) {
      insetsController = new WindowInsetsControllerCompat(
        window,
        decorView
      );
    } else {
      insetsController = new WindowInsetsControllerCompat(
        window, decorView
      );
    }
    // Status and navigation bars are hidden together; with the behaviour set next, an edge swipe
    // shows them for a while and they hide again.
    insetsController
      .hide(WindowInsetsCompat.Type.systemBars());
    insetsController
      .setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    // A null binding stops onCreate here with an explicit message instead of failing later on the
    // toolbar cast.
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
    // Must come before the destination listener is added, because that listener writes the title
    // and Up arrow to the support action bar.
    setSupportActionBar(
      toolbar
    );
    final NavHostFragment navHostFragment = (NavHostFragment)
      getSupportFragmentManager()
        .findFragmentById(
          R.id.nav_host_fragment
        )
    ;
    Objects.requireNonNull(
      navHostFragment,
      "navHostFragment is null"
    );
    final NavController controller = navHostFragment
      .getNavController();
    if (
      controller == null
    ) {
      throw new IllegalStateException("NavController is not available before onCreate()");
    }
    navController = controller;
    // getGraph throws if the nav host has not set a graph yet.
    final NavGraph graph = controller
      .getGraph();
    // The start destination is the only top-level destination
    final HashSet<Integer> topLevelIds = new HashSet<>();
    // findStartDestination goes down through nested graphs, so the id is a real destination; with
    // only it in the set, the action bar shows no Up arrow there and shows one everywhere else.
    topLevelIds.add(
      NavGraph.Companion
        .findStartDestination(graph)
        .getId()
    );
    final AppBarConfiguration config = new AppBarConfiguration.Builder(
      topLevelIds
    ).build();
    final ActionBarOnDestinationChangedListener listener = new ActionBarOnDestinationChangedListener(
      this,
      config
    );
    controller
      .addOnDestinationChangedListener(
        listener
      )
    ;
    // Apply the current destination right away
    if(
      controller
        .getCurrentBackStackEntry() != null
    ) {
      final NavBackStackEntry last = controller
        .getCurrentBackStackEntry()
      ;
      listener
        .onDestinationChanged(
          controller,
          last.getDestination(),
          last.getArguments()
        )
      ;
    }
  }

  /**
   * The post follows super.onStop and happens on each stop, including when another activity covers
   * this one or the activity is recreated for a configuration change.
   */
  @Override
  public final void onStop() {
    super
      .onStop();
    (
      LiveEventFactory
        .get("LIVE_EVENT_ENTER_BACKGROUND")
    )
      .post();
  }
}
