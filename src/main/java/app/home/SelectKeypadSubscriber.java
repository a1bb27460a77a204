/*
 * RxJava Consumer for SelectKeypadViewModel. Kind 0 rebuilds keypadValues from a list of keypad
 * states, mapping each address to its config's iconData. Kind 1 and any other kind post the
 * throwable's message to messageEvent.
 */
package app.home;

import com.zennolia.projectx.ui.home.SelectKeypadViewModel;

import state.KeypadState;

import java.util.List;

public final class SelectKeypadSubscriber implements io.reactivex.functions.Consumer {

	public final int kind;
	public final SelectKeypadViewModel viewModel;

	public SelectKeypadSubscriber(SelectKeypadViewModel viewModel, int kind) {
		super();
		this.kind = kind;
		this.viewModel = viewModel;
	}

	// kind 0 receives the stored keypads, the other kinds receive an error
	@Override
	@SuppressWarnings("unchecked")
	public void accept(Object value) {
		switch (kind) {
			case 0:
				this.accept((List<KeypadState>) value);
				break;
			case 1:
				this.reportError((Throwable) value);
				break;
			default:
				this.reportDefaultError((Throwable) value);
				break;
		}
	}

	public final void accept(List<KeypadState> keypadStates) {
		// Cleared before refilling, so keypads absent from the newest list drop out.
		viewModel.keypadValues.clear();
		for (KeypadState keypadState : keypadStates) {
			viewModel.keypadValues.put(keypadState.address, keypadState.config.iconData);
		}
	}

	/**
	 * reportError and reportDefaultError post the same message, and the kind only chooses which
	 * one runs.
	 */
	public final void reportError(Throwable throwable) {
		viewModel.messageEvent.post(throwable.getMessage());
	}

	public final void reportDefaultError(Throwable throwable) {
		viewModel.messageEvent.post(throwable.getMessage());
	}
}
