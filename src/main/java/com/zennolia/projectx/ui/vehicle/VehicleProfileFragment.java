package com.zennolia.projectx.ui.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;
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
import app.vehicle.callbacks.VehicleSourceMapper;
import app.vehicle.callbacks.VehicleTransformer;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.ih.R;

import app.callbacks.c_2;

import u4.p_2;

public class VehicleProfileFragment extends BindingFragment<VehicleProfileViewModel, FragmentVehicleProfileBinding> {

    public static final int INITIAL_STATE = 0;
    public TitleListAdapter primaryAdapter;
    public TitleListAdapter secondaryAdapter;
    public TitleListAdapter tertiaryAdapter;
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * When firebaseAuth.f is null it navigates to login, unless loginType is 9.
     */
    public final FirebaseAuth.a_2 authStateListener = firebaseAuth -> {
        if (firebaseAuth.f == null) {
            if (VehicleProfileFragment.this.loginType != 9) {
                getViewModel().navigate(new androidx.navigation.a_2(R.id.action_add_device_to_login));
            }
        }
    };
    /**
     * Read from preferences in X before the auth listener is registered, so the listener sees the
     * stored value.
     */
    public int loginType;
    public final VehicleProfilePhotoClickListener actionClickListener = new VehicleProfilePhotoClickListener(this, 2);
    /**
     * Both launchers are set up while the fragment is constructed, before any view exists.
     */
    public final n_2 cameraLauncher = (n_2) d0(new d.e(0), new VehicleMakeResultCallback(this));
    public final n_2 galleryLauncher = (n_2) d0(new d.b_2(), new VehicleProfilePhotoCallback(this));
    public Uri photoUri;

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);


        // Created once per fragment and attached to the three lists each time Z builds a view.
        primaryAdapter = new TitleListAdapter(new MultiCallbackAdapter(this, 9));
        secondaryAdapter = new TitleListAdapter(new VehicleMakeResultCallback(this));
        tertiaryAdapter = new TitleListAdapter(new VehicleProfilePhotoCallback(this));
    }

    @Override
    public final void Z(View view, Bundle savedInstanceState) {
        super.Z(view, savedInstanceState);

        getSupportActionBar().o(false);

        getViewModel().isLoading.observe(y(), new VehicleProfileListObserver(this, 0));
        // Each mapped value is observed with y(), so these observers live only as long as that
        // owner.
        Transformations.map(getViewModel().modelName, new VehicleTransformer(getViewModel(), 3)).observe(y(), new VehicleProfileUpdateObserver(this, 0));
        Transformations.map(getViewModel().makerName, new VehicleSourceMapper(getViewModel(), 3)).observe(y(), new VehicleProfileMessageObserver(this, 0));
        Transformations.map(getViewModel().modelDetail, new VehicleProfileErrorHandler(getViewModel(), 2)).observe(y(), new VehicleProfileListObserver(this, 1));
        getViewModel().saveVehicleEvent.observe(y(), new VehicleProfileUpdateObserver(this, 1));
        getViewModel().messageEvent.observe(y(), new VehicleProfileMessageObserver(this, 1));
        getBinding().listOne.setAdapter(primaryAdapter);
        getBinding().listTwo.setAdapter(secondaryAdapter);
        getBinding().listThree.setAdapter(tertiaryAdapter);
        getViewModel().makerItems.observe(y(), new VehicleProfileListObserver(this, 2));
        getViewModel().modelItems.observe(y(), new VehicleProfileUpdateObserver(this, 2));
        getViewModel().yearItems.observe(y(), new VehicleProfileMessageObserver(this, 2));
        getBinding().inputOne.setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));
        getBinding().inputTwo.setOnFocusChangeListener(new VehicleProfileMakeFocusListener(this));
        getBinding().inputThree.setOnFocusChangeListener(new VehicleProfileYearFocusListener(this));



        getBinding().rootLayout.setOnClickListener(new VehicleProfileResetClickListener(this, 0));
        getBinding().closeButton.setOnClickListener(new VehicleProfilePhotoClickListener(this, 0));
        getBinding().photoButton.setOnClickListener(new VehicleProfileTypeClickListener(this, 0));
        getBinding().editButton.setOnClickListener(new VehicleProfileResetClickListener(this, 1));
        getBinding().saveButton.setOnClickListener(new VehicleProfilePhotoClickListener(this, 1));
        getBinding().deleteButton.setOnClickListener(new VehicleProfileTypeClickListener(this, 1));

        // Fetch and activate the remote config values
        u8.b_2 remoteConfig = u8.b_2.a();
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.g;
        // Falls back to the class default when no interval is stored. The key names the unit as
        // seconds.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        fetchHandler.e.b()
                .k(fetchHandler.c, new p_2(fetchHandler, minimumFetchInterval))
                .r(c_2.J)
                .s(remoteConfig.c, new u8.a_2(remoteConfig))
                .b(e0(), new VehicleProfilePhotoCallback(this));

        // The add and back buttons share one listener object.
        getBinding().addButton.setOnClickListener(actionClickListener);
        getBinding().backButton.setOnClickListener(actionClickListener);
    }

    @Override
    public final boolean onBackPressed() {
        Boolean loading = getViewModel().isLoading.getValue();

        // While loading, the back press is left unhandled and the activity stays open.
        if (loading != null && loading) {
            return false;
        }

        e0().finish();
        return true;
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new VehicleProfileViewModel.Factory(this);
    }

    @Override
    public final void X() {
        super.X();

        SharedPreferences loginPreferences = g0()
                .getSharedPreferences("Login", Context.MODE_PRIVATE);

        // Defaults to 0 when nothing was saved under "LoginType".
        loginType = loginPreferences.getInt("LoginType", 0);
        // The listener is added in X and removed in Y, so it only reacts between those two calls.
        firebaseAuth.d.add(authStateListener);
        firebaseAuth.q.execute(new com.google.firebase.auth.a_2(firebaseAuth, authStateListener));
    }

    @Override
    public final void Y() {
        super.Y();
        // Removing it here stops navigation to login from firing while the fragment is paused.
        firebaseAuth.d.remove(authStateListener);
    }
}
