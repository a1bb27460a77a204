/*
 * Drives the home screen: a banner carousel, a reorderable vehicle/device list and an options
 * menu. The view model's drawerOpen value is shared by edit mode, back handling and the up button.
 * Firebase sign-in state is watched only between onStart and onStop. Signing out sends the user to
 * login unless the stored login type is 9. When the list is reordered, each device's list position
 * is saved as its status through the database.
 */
package com.zennolia.projectx.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.ActionOnlyNavDirections;

import app.base.BindingFragment;
import androidx.core.content.ContextCompat;
import app.databinding.HomeFragmentBinding;
import app.home.HomeDialogObserver;
import app.home.HomeObserver;
import app.home.HomeStateObserver;
import app.util.LayoutFitter;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.ih.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.device.DeviceInfo;
import schedulers.SchedulerProvider;

public class HomeFragment extends BindingFragment<HomeViewModel, HomeFragmentBinding> {
	public static final int DEFAULT_FLAGS = 0;
	public final FirebaseAuth auth = FirebaseAuth.getInstance();
	/**
	 * Registered in onStart and removed in onStop, so it only runs while the fragment is started.
	 */
	public final FirebaseAuth.AuthStateListener authListener = new FirebaseAuth.AuthStateListener() {

		@Override
		public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
			// loginType is refreshed in onStart before the listener is added, so this check sees
			// the current preference.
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
	public androidx.appcompat.app.AlertDialog dialog;
	public android.app.Dialog loadingDialog;
	public HomeItemAdapter itemAdapter;
	public TextItemAdapter bannerAdapter;
	/**
	 * Read from preferences, with 0 when the key is absent.
	 */
	public int loginType;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		bannerAdapter = new TextItemAdapter(item -> {
			// Banners whose label is null are ignored. Others are posted to bannerClickEvent,
			// which onViewCreated observes.
			if (item.label != null) getViewModel().bannerClickEvent.post(item);
		});
		itemAdapter = new HomeItemAdapter(new HomeItemAdapter.HomeAdapterListener() {
			@Override
			public final void onEditMode() {
				// Opening the drawer here makes onBackPressed close it and makes the up button do
				// nothing.
				getViewModel().drawerOpen.setValue(true);
			}

			@Override
			public final void onOrderChanged() {
				// Each device takes its position in the list as its priority, the order home loads in.
				final List<HomeItemAdapter.HomeItem> items = itemAdapter.items;
				final List<DeviceInfo> devices = new ArrayList<>();
				// The index counts every row, including rows without a device. For [A, no device,
				// B], A gets status 0 and B gets status 2, and only A and B are written.
				for (int i = 0; i < items.size(); i++) {
					final DeviceInfo device = items.get(i).device;
					if (device != null) {
						device.status = i;
						devices.add(device);
					}
				}
				// The insert runs on the background scheduler, and its subscription is registered
				// with the view model through addDisposable.
				getViewModel().addDisposable(getViewModel().database.getCarMakerDao()
						.insertDevicesAsync(devices.toArray(new DeviceInfo[0]))
						.subscribeOn(SchedulerProvider.BACKGROUND)
						.subscribe());
			}

			@Override
			public final void onItemFocusChanged(final View view, final boolean hasFocus) {
				// Gaining focus shows the keyboard for that view. Losing focus hides it using the
				// window token of the root view from requireView().
				if (hasFocus) {
					Objects.requireNonNull(view, "view is null");
					((InputMethodManager) requireContext().getSystemService("input_method")).showSoftInput(view, 0);
				} else {
					InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService("input_method");
					View rootView = requireView();
					// The keyboard is hidden only when the input method is active and the root
					// view has a window token; a detached view returns null.
					if (inputMethodManager.isActive()) {
						IBinder windowToken = rootView.getWindowToken();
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
		// drawerOpen starts as false in the view model, so this throws only if null was set
		// explicitly.
		Objects.requireNonNull(value);

		// Returning true consumes the back press by closing the drawer; false leaves back handling
		// to the caller.
		if (value) {
			model.drawerOpen.setValue(false);
			return true;
		}

		return false;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add("Menu").setIcon(R.drawable.shape_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem mi) {

		final int menuId = mi.getItemId();
		if (menuId == android.R.id.home) {
			Boolean value = getViewModel().drawerOpen.getValue();
			Objects.requireNonNull(value);

			// While the drawer is open the up button is not consumed and does not navigate.
			if (value) {
				return false;
			}

			final HomeViewModel model = getViewModel();
			Objects.requireNonNull(model);

			model.navigate(new ActionOnlyNavDirections(R.id.action_home_to_select_vehicle));
			return true;
		}

		// Matched by title because the item was added without an id; this text must stay identical
		// to the one in onCreateOptionsMenu.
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

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// configure indicator.
		final IndicatorView indicator = getBinding().indicator;
		LayoutFitter fitter = layoutFitUtils;
		if (fitter == null) {
			throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
		}
		// Radius is fit(scale * 10); with scale 1.5 that is fit(15). The selected radius below
		// uses the same product, so both states are the same size.
		indicator.setIndicatorRadius(fitter.fit(fitter.scale * 10.0F));
		LayoutFitter selectedFitter = layoutFitUtils;
		if (selectedFitter == null) {
			throw new IllegalStateException("getLayoutFitUtils() must be called after onViewCreated() and getLayoutScaleMode() cannot return null.");
		}
		indicator.setIndicatorSelectedRadius(selectedFitter.fit(10.0F * selectedFitter.scale));
		indicator.setIndicatorStyle(IndicatorView.INDICATOR_CIRCLE_RECT);
		indicator.setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.light));
		indicator.setIndicatorSelectorColor(ContextCompat.getColor(requireContext(), R.color.primary));

		// replace the banner's current indicator.
		final Banner banner = getBinding().banner;
		banner.setIndicator(indicator, false);
		// The indicator is configured and attached before the adapter is set.
		banner.setAdapter( bannerAdapter);

		getBinding().list.setAdapter( itemAdapter);

		// Every observer below is bound to getViewLifecycleOwner() and stops with its lifecycle.
		((livedata.LiveValue<Void>) getViewModel().vehicleNotSelectedEvent).observeSticky( getViewLifecycleOwner(), new HomeDialogObserver( this, 0) );

		getViewModel().banners.observe( getViewLifecycleOwner(), new HomeStateObserver( this, 0) );

		getViewModel().vehicles.observe( getViewLifecycleOwner(), new HomeObserver( this, 0) );

		getViewModel().drawerOpen.observe( getViewLifecycleOwner(), new HomeDialogObserver( this, 1) );

		getViewModel().messageEvent.observeEvent( getViewLifecycleOwner(), new HomeStateObserver( this, 1) );

		getViewModel().bannerClickEvent.observeEvent( getViewLifecycleOwner(), new HomeObserver( this, 1) );

		getViewModel().deleteCheckEvent.observeEvent( getViewLifecycleOwner(), new HomeDialogObserver( this, 2) );

		getViewModel().loading.observe( getViewLifecycleOwner(), new HomeStateObserver( this, 2) );
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Reads the "LoginType" key of the private "Login" preferences before the auth listener is
		// registered, so the listener's first callback already uses this value.
		loginType =  requireContext().getSharedPreferences("Login",Context.MODE_PRIVATE).getInt("LoginType",0);
		auth.addAuthStateListener(authListener);
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Paired with addAuthStateListener in onStart, so a stopped fragment never navigates on
		// auth changes.
		auth.removeAuthStateListener(authListener);
	}
}
