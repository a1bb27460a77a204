/*
 * Acts as one callback for an EditFunctionViewModel in three roles. As a Function it maps an
 * EvdeDorChannel to an upper-case label string from the view model's resources. As either consumer
 * type it branches on the kind fixed at construction: kind 1 sets isVisible to true, and any other
 * kind sends a throwable's message through messageEvent.
 */
package app.evdedor.step;

import androidx.arch.core.util.Function;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.EvdeDorChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;

import util.function.ThrowingConsumer;

public final class EditFunctionChannelCallback implements Function, ThrowingConsumer, io.reactivex.functions.Consumer {

  public final EditFunctionViewModel viewModel;
  public final int kind;

  // Maps the channel's ordinal to its label text.
  @Override
  public Object apply(Object evdeDorChannel) {
    int resId = -1;
    switch (((EvdeDorChannel) evdeDorChannel).ordinal()) {
      case 0:
        resId = R.string.label_ch1_upper;
        break;
      case 1:
        resId = R.string.label_ch2_upper;
        break;
      case 2:
        resId = R.string.label_all_upper;
        break;
    }

    if (resId != -1) {
      return viewModel.getString(resId);
    }

    return null;
  }

  // Kind 1 marks the view model busy; any other kind reports the error's message.
  @Override
  public void accept(Object value) {
    switch (kind) {
      case 1:
        viewModel.isVisible.setValue(true);
        break;

      default:
        // Every kind other than 1 casts the value to Throwable, so any other value type throws
        // ClassCastException.
        viewModel.messageEvent.send(((Throwable)value).getMessage());
        break;
    }
  }

  public EditFunctionChannelCallback(EditFunctionViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

}
