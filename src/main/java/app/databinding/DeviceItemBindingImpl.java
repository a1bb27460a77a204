/*
 * Binds one device row. The bound item sets the icon drawable, whether the icon is visible, the
 * row's selected state and the name text. A click on the row goes to the list adapter's listener.
 * setVariable stores the item or the view holder and raises dirty bits, which executeBindings
 * later takes under the lock. A click does not use the bound item; it uses the adapter's current
 * item at the holder's position.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.databinding.ClickListener;
import compat.DrawableCompatHelper;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.BroadcastListAdapter.BroadcastItem;
import com.zennolia.projectx.ui.home.BroadcastListAdapter.BroadcastViewHolder;

public final class DeviceItemBindingImpl extends SelectKeypadItemBinding implements ClickListener.ClickHandler {

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * The single listener on the row root forwards clicks to onClick, which never reads the source
   * id 1 given here.
   */
  @Nullable
  public final ClickListener mCallback4;

  @NonNull
  public final TextView textName;

  /**
   * Bits: 0x1 keyClickHandler replaced, 0x2 keyHoldHandler replaced, 0x4 initial pass. The
   * constructor replaces the starting -1 with 0x4.
   */
  public long dirtyFlags = -1L;

  /**
   * Instantiates a new DeviceItemBindingImpl.
   *
   * @param bindingComponent the binding component
   * @param root the root view
   */
  public DeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three tagged views: index 0 is the root layout, 1 the name text and 2
    // the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2]);
    this.icon.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.textName = (TextView) bindings[1];
    this.textName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback4 = new ClickListener(this, 1);
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    // Schedules the first executeBindings, which with bit 0x4 binds the views and installs the
    // click listener.
    requestRebind();
  }

  /** {@inheritDoc} */
  @Override
  public final void onClick(final int sourceId, final View view) {
    // Reads the field once into a local so the null check and the use see the same holder. Nothing
    // happens if no holder is set, the holder has no adapter position, or the adapter has no
    // listener.
    final BroadcastViewHolder handler = keyHoldHandler;
    if (handler != null) {
      final BroadcastListAdapter adapter = (BroadcastListAdapter) handler.getBindingAdapter();

      final int position = handler.getAdapterPosition();

      // A holder that is being removed or is not yet laid out reports NO_POSITION, and that value
      // would fail as a list index.
      if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
        adapter.listener.onItemClick((BroadcastItem) adapter.getCurrentList().get(position));
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      this.keyClickHandler = (BroadcastItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      requestRebind();
    }
    else if (4 == variableId) {
      // Bit 0x2 is outside the 0x5 mask that executeBindings checks, so a new holder changes no
      // view; onClick reads this field only at click time.
      this.keyHoldHandler = (BroadcastViewHolder) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /** {@inheritDoc} */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setVariable during the pass sets new
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final BroadcastItem key = keyClickHandler;
    boolean key1Active = false;
    Drawable iconDrawable = null;
    boolean key1Selected = false;
    String key1Title = null;
    boolean key1HasData = false;

    // Runs when the item changed (0x1) or on the first pass (0x4). With a null item every value
    // keeps its default: icon hidden, paired-device drawable, row not selected, null text.
    if((dirtyFlags & 0x5L) != 0) {
      if (key != null) {
        key1Active = key.active;
        key1Selected = key.selected;
        key1Title = key.title;
        key1HasData = key.hasData;
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (key1Active) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      iconDrawable = DrawableCompatHelper.getDrawable(this.icon.getContext(),
          key1Active ? R.drawable.ic_shared_device : R.drawable.ic_paired_device);
    }

    if((dirtyFlags & 0x5L) != 0) {
      ViewStateBindings.setVisible(this.icon, key1HasData);
      ImageBindingAdapter.setImage(this.icon, iconDrawable);

      ViewStateBindings.setSelected(this.layoutRoot, key1Selected);

      // Bind text binding
      TextBindingAdapter.setText(this.textName, key1Title);
    }

    // Only the first pass carries 0x4, so the listener is set once and later item changes leave it
    // in place.
    if((dirtyFlags & 0x4L) != 0) {
      // Bind on click listener
      this.layoutRoot.setOnClickListener(this.mCallback4);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
