package com.zennolia.projectx.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.ActionOnlyNavDirections;

import app.base.BindingFragment;
import compat.ContextColors;
import app.databinding.HomeFragmentBinding;
import holders.FragmentHolder;
import pager.PagerIndicator;
import app.home.HomeDialogObserver;
import app.home.HomeObserver;
import app.home.HomeStateObserver;
import utils.LayoutFitter;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.ih.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.Objects;

public class HomeFragment extends BindingFragment<HomeViewModel, HomeFragmentBinding> {
	public static final int DEFAULT_FLAGS = 0;
	/**
	 * The listener is added in X and removed in Y. Those calls must stay paired, or the listener
	 * is registered twice.
	 */
	public final FirebaseAuth auth = FirebaseAuth.getInstance();
	public final FirebaseAuth.AuthStateListener authListener = new FirebaseAuth.AuthStateListener() {

		@Override
		public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
			// Only a signed-out state acts here. Login type 9 stays on this screen; every other
			// type navigates to login.
			if (firebaseAuth.getCurrentUser() == null) {
				// login type 9 does not redirect to the login screen
				if (loginType == 9)
					return;
				HomeViewModel viewModel = getViewModel();
				Objects.requireNonNull(viewModel);
				viewModel.navigate(
						new ActionOnlyNavDirections(R.id.action_home_to_login)
				);
			}
		}
	};
	public androidx.appcompat.app.b_2 dialog;
	public HomeItemAdapter itemAdapter;
	public TextItemAdapter bannerAdapter;
	public int loginType;

	@Override
	public final void K(final Bundle savedInstanceState) {
		super.K(savedInstanceState);
		m0();

		bannerAdapter = new TextItemAdapter(new FragmentHolder(this, 24));
		itemAdapter = new HomeItemAdapter(new HomeItemAdapter.HomeAdapterListener() {
			@Override
			public final void onDrawerOpenRequested() {
				getViewModel().drawerOpen.setValue(true);
			}

			@Override
			public final void onFocusChange(final View view, final boolean hasFocus) {
				// Gaining focus shows the keyboard for that view. Losing focus hides it using the
				// window token of the root view from h0().
				if (hasFocus) {
					Objects.requireNonNull(view, "view is null");
					((InputMethodManager) g0().getSystemService("input_method")).showSoftInput(view, 0);
				} else {
					InputMethodManager inputMethodManager = (InputMethodManager) g0().getSystemService("input_method");
					View rootView = h0();
					if (inputMethodManager.isActive()) {
						IBinder windowToken = rootView.getWindowToken();
						// The token is null while the view is detached, and then the hide call is
						// skipped.
						if (windowToken != null) {
							inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
						}
					}
				}
			}
		});
	}

	@Override
	public final boolean onBackPressed() {
		final HomeViewModel model = getViewModel();
		Boolean value = model.drawerOpen.getValue();
		// drawerOpen starts false in HomeViewModel; this throws only if it was set to null.
		Objects.requireNonNull(value);

		// An open drawer is closed and the back press is consumed. Returning false leaves the
		// press to default handling.
		if (value) {
			model.drawerOpen.setValue(false);
			return true;
		}

		return false;
	}

	@Override
	public final void L(Menu menu) {
		// The title "Menu" is also what S matches on, so the two strings must change together.
		menu.add("Menu").setIcon(R.drawable.shape_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public final boolean S(MenuItem mi) {

		final int menuId = mi.getItemId();
		// The home button is ignored while the drawer is open; otherwise it opens vehicle
		// selection.
		if (menuId == android.R.id.home) {
			Boolean value = getViewModel().drawerOpen.getValue();
			Objects.requireNonNull(value);

			if (value) {
				return false;
			}

			final HomeViewModel model = getViewModel();
			Objects.requireNonNull(model);

			model.navigate(new ActionOnlyNavDirections(R.id.action_home_to_select_vehicle));
			return true;
		}

		if (Objects.equals(mi.getTitle(), "Menu")) {
			final HomeViewModel model = getViewModel();
			Objects.requireNonNull(model);

			model.navigate(new ActionOnlyNavDirections(R.id.action_home_to_home_setting));
			return true;
		}

		return false;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getSupportActionBar().o(true);

		// configure indicator.
		final IndicatorView indicator = getBinding().indicator;
		LayoutFitter fitter = layoutFitUtils;
		// The fitter must exist before sizing the indicator; a null one fails fast with this
		// message.
		if (fitter == null) {
			throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
		}
		// The radius is 10 times the fitter scale, fitted and then passed through indicator.a. For
		// example, scale 1.5 gives fit(15.0F).
		int radius = indicator.a(fitter.fit(fitter.scale * 10.0F));
		if (indicator.A == indicator.C) {
			indicator.C = radius;
		}
		indicator.A = radius;
		LayoutFitter selectedFitter = layoutFitUtils;
		if (selectedFitter == null) {
			throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
		}
		indicator.C = indicator.a(selectedFitter.fit(10.0F * selectedFitter.scale));
		indicator.z = 1;
		indicator.u = ContextColors.getColor(g0(), R.color.light);
		indicator.v = ContextColors.getColor(g0(), R.color.primary);

		// replace the banner's current indicator.
		final Banner banner = getBinding().banner;
		// The old indicator's view is removed before replacing the field, so it is not left inside
		// the banner.
		PagerIndicator currentIndicator = banner.q;
		if (currentIndicator != null) {
			banner.removeView(currentIndicator.getView());
		}
		banner.q = indicator;
		banner.setAdapter( bannerAdapter);

		getBinding().list.setAdapter( itemAdapter);

		// Every observer below is bound to the owner from y() and stops with its lifecycle.
		getViewModel().vehicleNotSelectedEvent.observeEvent( y(), new HomeDialogObserver( this, 0) );

		getViewModel().banners.observe( y(), new HomeStateObserver( this, 0) );

		getViewModel().vehicles.observe( y(), new HomeObserver( this, 0) );

		getViewModel().drawerOpen.observe( y(), new HomeDialogObserver( this, 1) );

		getViewModel().messageEvent.observeEvent( y(), new HomeStateObserver( this, 1) );

		getViewModel().bannerClickEvent.observeEvent( y(), new HomeObserver( this, 1) );

		getViewModel().deleteCheckEvent.observeEvent( y(), new HomeDialogObserver( this, 2) );

		getViewModel().loading.observe( y(), new HomeStateObserver( this, 2) );
	}

	@Override
	public final void X() {
		super.X();
		// loginType is read before the listener is added, because FirebaseAuth calls a newly added
		// listener with the current state.
		loginType =  g0().getSharedPreferences("Login",Context.MODE_PRIVATE).getInt("LoginType",0);
		auth.addAuthStateListener(authListener);
	}

	@Override
	public final void Y() {
		T = true;
		// Removes the listener added in X.
		auth.removeAuthStateListener(authListener);
	}
}
