package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.wp.core.lifecycle.BaseAndroidViewModel;

import events.LiveEventFactory;

import livedata.ObservableValue;

/**
 * The {@link BaseAndroidViewModel} subclass for the head light screen.
 */
public class HeadLightViewModel extends BaseAndroidViewModel {
	/**
	 * The device name represented by this ViewModel.
	 */
	public final MutableLiveData<String> deviceName = new MutableLiveData<>("DEVICE NAME");

	/**
	 * Starts false, so the screen opens in the not-connecting state.
	 */
	public final MutableLiveData<Boolean> connecting;

	public final MutableLiveData<Boolean> enabled;

	public final ObservableValue<String> messageEvent;

	/**
	 * Creates a new instance from the given {@code application}.
	 * @param application the application object.
	 */
	public HeadLightViewModel( final Application application ) {
		super( application);
		// unused holder, created but never stored
		new MutableLiveData<>(false);
		// Initial state is not connecting and enabled, so the screen starts idle and usable.
		connecting = new MutableLiveData<>(false);
		enabled = new MutableLiveData<>(true);
		// The event key is the class's toString plus "mMessageEvent", giving each view model class
		// its own key.
		messageEvent = LiveEventFactory.create(getClass() +
				"mMessageEvent");
	}
}
