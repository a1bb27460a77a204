/*
 * Shows the vehicle profile form, with three text inputs, each paired with a suggestion list fed
 * from makerItems, modelItems and yearItems. onCreate builds the three list adapters.
 * onViewCreated wires the view model's LiveData, mapped filters, focus listeners and button
 * handlers to the binding, and starts a remote config fetch. Between onStart and onStop a Firebase
 * auth listener watches for sign-out and navigates to login unless the stored login type is 9. A
 * back press is refused while loading and otherwise finishes the activity.
 */
package com.zennolia.projectx.ui.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.databinding.FragmentVehicleProfileBinding;
import app.home.FocusChangeDispatcher;
import ui.headlight.support.MultiCallbackAdapter;

import app.vehicle.callbacks.VehicleMakeResultCallback;
import app.vehicle.callbacks.VehicleProfileErrorHandler;
import app.vehicle.callbacks.VehicleProfileListObserver;
import app.vehicle.callbacks.VehicleProfileMakeFocusListener;
import app.vehicle.callbacks.VehicleProfileMessageObserver;
import app.vehicle.callbacks.VehicleProfilePhotoCallback;
import app.vehicle.callbacks.VehicleProfilePhotoClickListener;
import app.vehicle.callbacks.VehicleProfileResetClickListener;
import app.vehicle.callbacks.VehicleProfileTypeClickListener;
import app.vehicle.callbacks.VehicleProfileUpdateObserver;
import app.vehicle.callbacks.VehicleProfileYearFocusListener;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.ih.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class VehicleProfileFragment extends BindingFragment<VehicleProfileViewModel, FragmentVehicleProfileBinding> {

    public static final int INITIAL_STATE = 0;
    public TitleListAdapter primaryAdapter;
    public TitleListAdapter secondaryAdapter;
    public TitleListAdapter tertiaryAdapter;
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * When no user is signed in it navigates to login, unless loginType is 9.
     */
    public final FirebaseAuth.AuthStateListener authStateListener = firebaseAuth -> {
        if (firebaseAuth.getCurrentUser() == null) {
            if (VehicleProfileFragment.this.loginType != 9) {
                // The redirect goes through the view model's navigate call with an action-only
                // direction, so it carries no arguments.
                getViewModel().navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_add_device_to_login));
            }
        }
    };
    /**
     * Read from preferences in onStart before the auth listener is registered, so the listener sees the
     * stored value.
     */
    public int loginType;
    /**
     * One instance serves both the add and back buttons.
     */
    public final VehicleProfilePhotoClickListener actionClickListener = new VehicleProfilePhotoClickListener(this, 2);
    /**
     * registerForActivityResult runs during field initialisation, which the AndroidX API requires
     * before the fragment is created; TakePicture is launched with a target Uri, and its boolean
     * result goes to VehicleMakeResultCallback.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new VehicleMakeResultCallback(this));
    /**
     * GetContent is launched with a MIME type string, and the picked content Uri is delivered to
     * VehicleProfilePhotoCallback.
     */
    public final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new VehicleProfilePhotoCallback(this));
    public Uri photoUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created once per fragment and attached to the three lists each time onViewCreated builds a view.
        primaryAdapter = new TitleListAdapter(new MultiCallbackAdapter(this, 9));
        secondaryAdapter = new TitleListAdapter(new VehicleMakeResultCallback(this));
        tertiaryAdapter = new TitleListAdapter(new VehicleProfilePhotoCallback(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        getViewModel().isLoading.observe(getViewLifecycleOwner(), new VehicleProfileListObserver(this, 0));
        // Each mapped value is observed with getViewLifecycleOwner(), so these observers live only as long as that
        // owner.
        Transformations.map(getViewModel().makerName, getViewModel()::filterMakers).observe(getViewLifecycleOwner(), new VehicleProfileUpdateObserver(this, 0));
        // Each new modelName value is passed through filterModels before the observer sees it, and
        // each modelDetail value is mapped by a VehicleProfileErrorHandler.
        Transformations.map(getViewModel().modelName, getViewModel()::filterModels).observe(getViewLifecycleOwner(), new VehicleProfileMessageObserver(this, 0));
        Transformations.map(getViewModel().modelDetail, new VehicleProfileErrorHandler(getViewModel(), 2)).observe(getViewLifecycleOwner(), new VehicleProfileListObserver(this, 1));
        getViewModel().saveVehicleEvent.observe(getViewLifecycleOwner(), new VehicleProfileUpdateObserver(this, 1));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new VehicleProfileMessageObserver(this, 1));
        getBinding().listOne.setAdapter(primaryAdapter);
        getBinding().listTwo.setAdapter(secondaryAdapter);
        getBinding().listThree.setAdapter(tertiaryAdapter);
        getViewModel().makerItems.observe(getViewLifecycleOwner(), new VehicleProfileUpdateObserver(this, 2));
        getViewModel().modelItems.observe(getViewLifecycleOwner(), new VehicleProfileListObserver(this, 2));
        // Year items go straight to submitList, while maker and model items pass through observers
        // first.
        getViewModel().yearItems.observe(getViewLifecycleOwner(), tertiaryAdapter::submitList);
        // Each of the three inputs gets its own focus listener.
        getBinding().inputOne.setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));
        getBinding().inputTwo.setOnFocusChangeListener(new VehicleProfileMakeFocusListener(this));
        getBinding().inputThree.setOnFocusChangeListener(new VehicleProfileYearFocusListener(this));



        // The root layout and edit button share the reset listener class with different numbers,
        // and close and save use the photo click listener class the same way.
        getBinding().rootLayout.setOnClickListener(new VehicleProfileResetClickListener(this, 0));
        getBinding().closeButton.setOnClickListener(new VehicleProfilePhotoClickListener(this, 0));
        getBinding().photoButton.setOnClickListener(new VehicleProfileTypeClickListener(this, 0));
        getBinding().editButton.setOnClickListener(new VehicleProfileResetClickListener(this, 1));
        getBinding().saveButton.setOnClickListener(new VehicleProfilePhotoClickListener(this, 1));
        getBinding().deleteButton.setOnClickListener(new VehicleProfileTypeClickListener(this, 1));

        // Fetch and activate the remote config values
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(getActivity(), new VehicleProfilePhotoCallback(this));

        getBinding().addButton.setOnClickListener(actionClickListener);
        getBinding().backButton.setOnClickListener(actionClickListener);
    }

    @Override
    public final boolean onBackPressed() {
        // A null loading value is treated as not loading.
        Boolean loading = getViewModel().isLoading.getValue();

        if (loading != null && loading) {
            // Returning false leaves the back press unhandled while the view model reports
            // loading.
            return false;
        }

        // Otherwise the whole activity is finished, not only this fragment.
        getActivity().finish();
        return true;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // Passes this fragment to VehicleProfileViewModel.Factory, which builds the view model.
        return new VehicleProfileViewModel.Factory(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // MODE_PRIVATE keeps the file private to this app; it is reread on every start, so a
        // changed login type takes effect on the next start.
        SharedPreferences loginPreferences = requireContext()
                .getSharedPreferences("Login", Context.MODE_PRIVATE);

        // Defaults to 0 when the preferences have no LoginType entry; only the value 9 suppresses
        // the login redirect.
        loginType = loginPreferences.getInt("LoginType", 0);
        // The listener is added in onStart and removed in onStop, so it only reacts between those two calls.
        firebaseAuth.addAuthStateListener(authStateListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Once removed, sign-outs while the fragment is stopped no longer trigger the login
        // navigation.
        firebaseAuth.removeAuthStateListener(authStateListener);
    }
}
