/*
 * Rock light editing screen built from two ViewPager2 pagers with swiping disabled, so pages
 * change only from code. The top pager follows the view model's selected flag, and the bottom
 * pager moves between page 0 and edit page 1 as the RockLightListener callbacks fire. Saving reads
 * the six group buttons, either their selected states or their translations, and sends a command
 * through DeviceConnectionManager as a Completable observed on the main thread. Each subscription
 * joins the view model's disposables. Success resets the connection state or runs a view model
 * action, and an error puts its message into messageEvent.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.evdedor.ui.SwitchObserver;
import app.ui.observers.LiveDataObserver;
import app.databinding.RockLightFragmentBinding;
import app.host.ViewModelActionRunnable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import app.keypad.DeviceConnectionManager;
import app.keypad.DeviceTask;
import app.keypad.KeyPositions;
import app.keypad.KeypadCommand;
import model.RockLightPagerAdapter;
import app.ui.RockLightEditAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RockLightFragment extends BindingFragment<RockLightViewModel, RockLightFragmentBinding> {

    public static final int defaultPage = 0;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().pagerTop.setAdapter(new RockLightPagerAdapter(this, getViewModel().groupId, getViewModel().address));
        // Users cannot swipe here; only the selected observer below changes the page.
        getBinding().pagerTop.setUserInputEnabled(false);

        // true shows top page 0, and false shows page 1.
        getViewModel().selected.observe(getViewLifecycleOwner(), selected -> getBinding().pagerTop.setCurrentItem(selected ? 0 : 1));

        getViewModel().menuOpen.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 18));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new SwitchObserver(this, 15));

        // true clears all six group buttons, and false sends their current positions to the light;
        // onSave with index 0 posts false.
        getViewModel().transBackEvent.observe(getViewLifecycleOwner(), this::applyLightLayout);

        getBinding().setListener(getViewModel().groupListener);

        getBinding().buttonSecondary.setOnClickListener(v -> { });


        RockLightListener callback = new RockLightListener() {

            @Override
            public void onCancel() {
                // Cancelling discards the connection state and leaves the edit page.
                getViewModel().resetConnectionState();
                getBinding().pagerBottom.setCurrentItem(0);
            }

            @Override
            public void onGroupSelected(int count) {
                // The count replaces the selected index, and the group command in onSave later
                // reads this value as selected. A count of 0 also clears the six buttons.
                if (count == 0) {
                    applyLightLayout(true);
                    getViewModel().syncing.setValue(false);
                    getViewModel().selectedIndex.setValue(0);
                } else {
                    getViewModel().syncing.setValue(true);
                    getViewModel().selectedIndex.setValue(count);
                }
            }

            @Override
            public void onModeChanged(int index) {
                RockLightViewModel viewModel = getViewModel();
                // Indices 0 and 1 raise their own flag; 2, the group selection, starts with syncing
                // cleared, as no group is selected yet. Every index is then stored and the edit
                // page is shown.
                switch (index) {
                    case 0:
                        viewModel.busy.setValue(true);
                        break;
                    case 1:
                        viewModel.linked.setValue(true);
                        break;
                    case 2:
                        viewModel.syncing.setValue(false);
                        break;
                }
                viewModel.selectedIndex.setValue(index);
                getBinding().pagerBottom.setCurrentItem(1);
            }

            @Override
            public void onSave(int index, String transLabel) {
                switch (index) {
                    case 0:
                        // Goes through transBackEvent, whose observer calls
                        // applyLightLayout(false) to send the button positions.
                        getViewModel().transBackEvent.setValue(Boolean.FALSE);
                        break;
                    case 2: {
                        // Collects the indices of the pressed group buttons in order. For example,
                        // buttons 1, 3 and 6 selected give groups {0, 2, 5}; none selected gives
                        // an empty array.
                        List<Boolean> pressedList = new ArrayList<>();
                        pressedList.add(getBinding().groupButton1.isSelected());
                        pressedList.add(getBinding().groupButton2.isSelected());
                        pressedList.add(getBinding().groupButton3.isSelected());
                        pressedList.add(getBinding().groupButton4.isSelected());
                        pressedList.add(getBinding().groupButton5.isSelected());
                        pressedList.add(getBinding().groupButton6.isSelected());
                        RockLightViewModel viewModel = getViewModel();
                        List<Integer> selectedButtons = new ArrayList<>();
                        for (int i = 0; i < 6; i++) {
                            if (pressedList.get(i)) {
                                selectedButtons.add(i);
                            }
                        }
                        int[] groups = new int[selectedButtons.size()];
                        for (int i = 0; i < selectedButtons.size(); i++) {
                            groups[i] = selectedButtons.get(i);
                        }
                        DeviceConnectionManager manager = viewModel.deviceManager;
                        int groupId = viewModel.groupId;
                        String address = viewModel.address;
                        // Unboxed here, so selectedIndex must already hold a value, as set by
                        // onModeChanged or onGroupSelected.
                        int selected = viewModel.selectedIndex.getValue();
                        Objects.requireNonNull(address, "rockLightAddress is null");
                        // observeOn moves both callbacks to the main thread, where
                        // LiveData.setValue must be called; the subscription is kept by the view
                        // model through addDisposable.
                        viewModel.addDisposable(DeviceConnectionManager.runCompletable(new KeypadCommand(manager, address, groupId, selected, groups))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(viewModel::resetConnectionState, e -> viewModel.messageEvent.setValue(e.getMessage())));
                        break;
                    }
                    case 1: {
                        RockLightViewModel viewModel = getViewModel();
                        DeviceConnectionManager manager = viewModel.deviceManager;
                        int groupId = viewModel.groupId;
                        String address = viewModel.address;
                        // Sends the index of the device's current light together with the given
                        // label; deviceInfo must already hold a value.
                        int lightId = viewModel.deviceInfo.getValue().getCurrentLight().index;
                        Objects.requireNonNull(address, "rockLightAddress is null");
                        viewModel.addDisposable(DeviceConnectionManager.runCompletable(new KeypadCommand(manager, groupId, address, lightId, transLabel, 3))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ViewModelActionRunnable(viewModel, 3), e -> viewModel.messageEvent.setValue(e.getMessage())));
                        break;
                    }
                }

                // Index 2 keeps the edit page open; every other index, including ones no case
                // handles, returns to page 0.
                if (index != 2) {
                    getBinding().pagerBottom.setCurrentItem(0);
                }
            }
        };

        RockLightEditAdapter adapter = new RockLightEditAdapter(getContext(), callback);
        getBinding().pagerBottom.setAdapter(adapter);
        getBinding().pagerBottom.setUserInputEnabled(false);
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new RockLightViewModel.RockLightViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }


    @Override
    public final boolean isLoginScreen() {
        // The bottom pager always goes back to page 0. With no request running and the menu closed
        // this returns false; with the menu open, all states reset first.
        getBinding().pagerBottom.setCurrentItem(0);
        RockLightViewModel viewModel = getViewModel();
        // While a request is running, this returns true without resetting anything.
        if (viewModel.requestTracker.isIdle()) {
            if (!viewModel.menuOpen.getValue()) {
                return false;
            }
            viewModel.resetAllStates();
        }
        return true;
    }

    public final void applyLightLayout(boolean bool) {
        if (bool) {
            getBinding().groupButton1.reset();
            getBinding().groupButton2.reset();
            getBinding().groupButton3.reset();
            getBinding().groupButton4.reset();
            getBinding().groupButton5.reset();
            getBinding().groupButton6.reset();
        } else {
            KeyPositions.Builder builder = new KeyPositions.Builder();
            // Keys 0 to 5 follow buttons 1 to 6. Translations are cast to int, truncating toward
            // zero, so (12.7, -3.4) becomes (12, -3).
            builder.addPoint(0, (int) getBinding().groupButton1.getTranslationX(), (int) getBinding().groupButton1.getTranslationY());
            builder.addPoint(1, (int) getBinding().groupButton2.getTranslationX(), (int) getBinding().groupButton2.getTranslationY());
            builder.addPoint(2, (int) getBinding().groupButton3.getTranslationX(), (int) getBinding().groupButton3.getTranslationY());
            builder.addPoint(3, (int) getBinding().groupButton4.getTranslationX(), (int) getBinding().groupButton4.getTranslationY());
            builder.addPoint(4, (int) getBinding().groupButton5.getTranslationX(), (int) getBinding().groupButton5.getTranslationY());
            builder.addPoint(5, (int) getBinding().groupButton6.getTranslationX(), (int) getBinding().groupButton6.getTranslationY());

            // A copy of the builder's map is passed, so later changes to the builder do not reach
            // positions.
            KeyPositions positions = new KeyPositions(new HashMap<>(builder.points), null);

            RockLightViewModel viewModel = getViewModel();
            DeviceConnectionManager manager = viewModel.deviceManager;
            int groupId = viewModel.groupId;
            String address = viewModel.address;
            // A missing address fails here with a named message before any task is built.
            Objects.requireNonNull(address, "rockLightAddress is null");
            Completable completable = DeviceConnectionManager.runCompletable(new DeviceTask(manager, groupId, address, positions))
                    .observeOn(AndroidSchedulers.mainThread());
            // The observer takes the error handler first and the completion action second. Because
            // it is also a Disposable, it can be handed to the view model after subscribing.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(e -> viewModel.messageEvent.setValue(e.getMessage()), viewModel::resetConnectionState);
            completable.subscribe(observer);

            viewModel.addDisposable(observer);
        }
    }

}
