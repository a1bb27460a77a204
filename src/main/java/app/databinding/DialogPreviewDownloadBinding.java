/*
 * Empty binding for the preview download dialog: the constructor marks one pending pass and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_preview_download: the layout has no variables and no bound views, so a rebind only clears the
 * dirty flag.
 */
public final class DialogPreviewDownloadBinding extends ViewDataBinding {

    /**
     * Starts all-dirty; the constructor sets it to 1 so the first pass has exactly one flag to
     * clear.
     */
    private long mDirtyFlags = -1;

    public DialogPreviewDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
