/*
 * Backs a two-item list: position 0 is a menu of move, rename and group selection, and position 1
 * is an edit row whose layout follows the adapter's mode field. Menu clicks set that field, tell
 * the listener through onModeChanged, and call notifyDataSetChanged, which rebinds the edit row in
 * the new mode. Clicks in the edit row go to the listener, which must also implement
 * RockLightListener because every handler casts it to that type.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

import app.dialog.ClickDispatcher;

import app.home.ShareCodeClickListener;

import com.zennolia.projectx.ui.rock_light.RockLightListener;

/**
 * Provides the menu row and the edit row (move, rename or group selection) of the rock light edit list
 */
public final class RockLightEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    /**
     * These values match the mode numbers passed to onModeChanged and the first argument of
     * onSave.
     */
    private static final int MODE_MOVE = 0;
    private static final int MODE_RENAME = 1;
    private static final int MODE_GROUP_SELECTION = 2;

    /**
     * Has no methods; it only types the listener field.
     */
    public interface RockLightEditCallback {

    }

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Starts at 3, which no case matches. Until a menu click changes it, the edit row is bound by
     * the default branch and shows group selection. Click listeners in this package write the
     * field directly before notifying the adapter.
     */
    public int mode = 3;

    /**
     * Declared with the empty callback type but cast to RockLightListener in each click handler,
     * so an object without that interface fails with ClassCastException on the first click.
     */
    public final RockLightEditCallback listener;

    public RockLightEditAdapter(Context context, RockLightEditCallback listener) {
        // Save inflater
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With two items this gives exactly one menu row at position 0 and one edit row at
        // position 1.
        return (position % 2 == 0) ? TYPE_HEADER : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_HEADER) {
            return new MenuViewHolder(inflater.inflate(R.layout.adapter_rock_light_edit_menu, parent, false));
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.adapter_rock_light_edit_sub, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are created anew on each bind, replacing any set earlier on the same recycled
        // views.
        if (holder.getItemViewType() == TYPE_HEADER) {
            final MenuViewHolder menuHolder = (MenuViewHolder) holder;
            // Move and rename share one listener class, told apart by modes 0 and 1. Group
            // selection uses another class, which sets the adapter's mode to 2.
            menuHolder.moveText.setOnClickListener(new RockLightSelectClickListener(this, 0));
            menuHolder.renameText.setOnClickListener(new RockLightSelectClickListener(this, 1));
            menuHolder.groupSelectionText.setOnClickListener(new RockLightEditClickListener(this, 0));
        } else {
            // Only the group for the current mode is made visible and the other two are hidden, so
            // a rebind after a mode change never leaves two edit groups showing.
            switch (mode) {
                case MODE_MOVE:
                    final SubViewHolder subHolder = (SubViewHolder) holder;
                    subHolder.title.setText(context.getString(R.string.label_move_upper));

                    subHolder.moveGroup.setVisibility(View.VISIBLE);
                    subHolder.renameGroup.setVisibility(View.GONE);
                    subHolder.groupSelectionGroup.setVisibility(View.GONE);

                    subHolder.moveCancel.setOnClickListener(new ClickDispatcher(this, 18));
                    // Move save ends as onSave(0, null) through that listener's default branch.
                    subHolder.moveSave.setOnClickListener(new RockLightSelectClickListener(this, 2));
                    break;

                case MODE_RENAME: {
                    final SubViewHolder subHolderRename = (SubViewHolder) holder;
                    subHolderRename.title.setText(context.getString(R.string.label_rename_upper));

                    subHolderRename.moveGroup.setVisibility(View.GONE);
                    subHolderRename.renameGroup.setVisibility(View.VISIBLE);
                    subHolderRename.groupSelectionGroup.setVisibility(View.GONE);

                    subHolderRename.renameCancel.setOnClickListener(new RockLightEditClickListener(this, 1));
                    // The text is read at click time, not at bind time, and is sent with mode 1;
                    // an empty field arrives as an empty string.
                    subHolderRename.renameSave.setOnClickListener(v -> ((RockLightListener) listener).onSave(MODE_RENAME, subHolderRename.renameEdit.getText().toString()));
                    break;
                }
                // Any mode other than 0 or 1, including the initial 3, shows group selection.
                default: {
                    final SubViewHolder subHolderGroupSelect = (SubViewHolder) holder;
                    subHolderGroupSelect.title.setText(context.getString(R.string.label_group_selection_upper));

                    subHolderGroupSelect.moveGroup.setVisibility(View.GONE);
                    subHolderGroupSelect.renameGroup.setVisibility(View.GONE);
                    subHolderGroupSelect.groupSelectionGroup.setVisibility(View.VISIBLE);

                    final TextView first = subHolderGroupSelect.group1Text;
                    final TextView second = subHolderGroupSelect.group2Text;
                    final TextView third = subHolderGroupSelect.group3Text;
                    // These replace the listeners set in the SubViewHolder constructor, since a
                    // view keeps only one click listener. All handlers share the same three views,
                    // so picking one choice can clear the others.
                    first.setOnClickListener(new ShareCodeClickListener(this, first, second, third));
                    second.setOnClickListener(new RockLightSelectionClickListener(this, first, second, third, 1));
                    third.setOnClickListener(new RockLightDeselectClickListener(this, first, second, third, 1));

                    // Cancel first clears an existing selection and cancels only when none is
                    // selected; save reports group selection and clears all three choices.
                    subHolderGroupSelect.groupCancel.setOnClickListener(new RockLightSelectionClickListener(this, first, second, third, 0));
                    subHolderGroupSelect.groupSave.setOnClickListener(new RockLightDeselectClickListener(this, first, second, third, 0));
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the list holds the menu row and the edit row whatever the mode.
        return 2;
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView moveText;

        public final TextView renameText;

        public final TextView groupSelectionText;

        public MenuViewHolder(View view) {
            super(view);

            moveText = view.findViewById(R.id.txt_move);
            renameText = view.findViewById(R.id.txt_rename);
            groupSelectionText = view.findViewById(R.id.txt_group_selection);
        }
    }

    /**
     * Holds the views for all three edit modes at once; binding decides which group is visible.
     */
    public static final class SubViewHolder extends RecyclerView.ViewHolder {
        public final Group moveGroup;

        public final TextView moveCancel;

        public final TextView moveSave;

        public final Group renameGroup;

        public final TextView renameCancel;

        public final TextView renameSave;

        public final EditText renameEdit;

        public final Group groupSelectionGroup;

        public final TextView groupCancel;

        public final TextView groupSave;

        public final TextView group1Text;

        public final TextView group2Text;

        public final TextView group3Text;

        // The three group choices as the shared click dispatcher names them.
        public final TextView firstButton, secondButton, thirdButton;

        public final TextView title;

        public SubViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.txt_title);

            moveGroup = view.findViewById(R.id.group_move);
            renameGroup = view.findViewById(R.id.group_rename);
            groupSelectionGroup = view.findViewById(R.id.group_group_selection);

            moveCancel = view.findViewById(R.id.txt_move_cancel);
            moveSave = view.findViewById(R.id.txt_move_save);

            renameCancel = view.findViewById(R.id.txt_rename_cancel);
            renameSave = view.findViewById(R.id.txt_rename_save);
            renameEdit = view.findViewById(R.id.edt_rename);

            groupCancel = view.findViewById(R.id.txt_group_cancel);
            groupSave = view.findViewById(R.id.txt_group_save);

            group1Text = view.findViewById(R.id.txt_group1);
            group2Text = view.findViewById(R.id.txt_group2);
            group3Text = view.findViewById(R.id.txt_group3);
            // These aliases refer to the same TextView objects as group1Text to group3Text; they
            // are not copies.
            firstButton = group1Text;
            secondButton = group2Text;
            thirdButton = group3Text;

            // These listeners stay in effect only until the row is bound in group selection mode,
            // which replaces them on all three views.
            group1Text.setOnClickListener(new app.evdedor.ui.ClickDispatcher(this, 19));
            group2Text.setOnClickListener(new app.ui.actions2.ClickDispatcher(this, 17));
            group3Text.setOnClickListener(new ClickDispatcher(this, 19));
        }
    }
}
