/*
 * Shows a list of MenuItem2 entries in a RecyclerView, with each row inflated through
 * AdapterMenuSelectPresetItemBinding. The DiffUtil callback passed to BindingAdapter decides which
 * rows need rebinding when a new list arrives. View holders are built from the parent view group,
 * and any checked exception from that construction is rethrown unchanged. The click listener is
 * kept in a public field, and each holder keeps a reference back to this adapter.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.AdapterMenuSelectPresetItemBinding;
import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class MenuItemAdapter extends BindingAdapter {
  @NonNull
  public final OnItemClickListener itemCallbackOwner;

  public MenuItemAdapter(@NonNull OnItemClickListener itemCallbackOwner) {
    super(new DiffUtil.ItemCallback() {
      @Override
      public final boolean areContentsTheSame(Object o, Object o1) {
        // Rows count as unchanged only when both title and checked match; Objects.equals boxes the
        // two booleans before comparing them.
        final MenuItem2 oldItem = (MenuItem2) o;
        final MenuItem2 newItem = (MenuItem2) o1;
        return Objects.equals(oldItem.title, newItem.title) && Objects.equals(oldItem.checked , newItem.checked);
      }

      @Override
      public final boolean areItemsTheSame(Object o, Object o1) {
        return true;
      }
    });
    this.itemCallbackOwner = itemCallbackOwner;
  }

  @NonNull
  @Override
  public final BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    try {
      // The holder's constructor declares reflection exceptions, so they are caught here and
      // passed through sneakyThrow. This lets the override keep its signature without checked
      // exceptions.
      return new MenuItemViewHolder(parent);
    } catch (final Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows the original exception unchanged, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final class MenuItemViewHolder extends BindingViewHolder<AdapterMenuSelectPresetItemBinding> {
    /**
     * Lets code bound to a row reach the outer adapter and its itemCallbackOwner.
     */
    public final MenuItemAdapter adapter = MenuItemAdapter.this;

    public MenuItemViewHolder(@NonNull ViewGroup parent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      super(parent, AdapterMenuSelectPresetItemBinding.class);
    }
  }

  public static final class MenuItem2 {
    @NonNull
    public final String title;
    public final boolean checked;

    public MenuItem2(@NonNull String title) {
      // A null title fails here with a NullPointerException whose message is "title is null";
      // checked always starts false.
      this.title = Objects.requireNonNull(title, "title is null");
      this.checked = false;
    }
  }

  public interface OnItemClickListener {
  }
}
