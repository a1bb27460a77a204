/*
 * Displays one keypad key as a composite button: an icon and title, three level indicators, a
 * disconnect overlay, edit and delete overlays, and a stroke border. setKeyPadKey and
 * setDeviceState are the entry points. They choose icon, label, colours, level mode and blinking
 * from the key's fields and the stored device state, and setDeviceState re-renders through
 * setKeyPadKey once the state is no longer connecting. A main-thread handler blinks the content
 * tint while the key asks for it, and attach and detach resume and pause that loop. setListener
 * wires the listener callbacks to the inner views.
 */
package com.zennolia.projectx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.actions2.ClickDispatcher;
import app.device.DeviceSettings;
import app.evdedor.step.TouchListener;
import pairing.PairState;
import app.ui.GhostButtonClickListener;
import app.ui.GhostButtonLongClickListener;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.EvdeDorIcon;

public class GhostButton extends ConstraintLayout {

    /**
     * Levels 1 to 3 select that many indicator views cumulatively; MODE_OFF and MODE_MASTER clear
     * all three, and MODE_NOT_PAIR also leaves the content area unselected.
     */
    public enum GhostMode {
        MODE_OFF,
        MODE_1,
        MODE_2,
        MODE_3,
        MODE_NOT_PAIR,
        MODE_MASTER,
    }

    public interface GhostButtonListener {
        void onClick(GhostButton self);

        void onLongClick(GhostButton self);

        void onEdit(GhostButton self);

        void onConfirm(GhostButton self);

        void onCancel();

        /** The edit icon's click: the button's menu (onConfirm); the delete confirm is onEdit. */
        default void onSecondaryClick(GhostButton self) {
            onConfirm(self);
        }
    }

    /**
     * Order matters: ColorStateList takes the first matching set, and setModeTintColor pairs these
     * four sets by position with its four colours.
     */
    public static final int[][] stateColors = new int[][]{
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed},
            new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed},
            new int[]{-android.R.attr.state_selected, android.R.attr.state_pressed},
            new int[]{-android.R.attr.state_selected, -android.R.attr.state_pressed}
    };
    /**
     * Same array under a second name.
     */
    public static final int[][] STATE_SETS = stateColors;

    public final View mode1View;
    public final View mode2View;
    public final View mode3View;
    public final View clickView;
    public final View disconnectView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final View editView;
    public final ImageView editIcon;
    public final ConstraintLayout deleteLayout;
    public final TextView confirmView;
    public final ImageView deleteIcon;
    public final View strokeView;

    /**
     * Starts as MODE_NOT_PAIR, so a first setGhostMode(MODE_NOT_PAIR) returns early without
     * touching the views.
     */
    public GhostMode ghostMode = GhostMode.MODE_NOT_PAIR;

    public boolean editMode;

    /**
     * Null until setKeyPadKey is given a key; the blink loop and the edit overlays check for it.
     */
    public DeviceSettings keyPadKey = null;
    public int contentTintColor, modeTintColor;
    /**
     * True while a blink loop should run; it stays set across detach so the loop resumes on
     * reattach.
     */
    public boolean animating;
    /**
     * Current blink phase: true shows the key's colour, false shows grey.
     */
    public boolean blinkOn;
    /**
     * Only message 0 is used, and every start first removes pending ones so a single loop runs.
     * Each message flips the phase, repaints, and schedules the next in 500 ms, so one on-off
     * cycle takes a second. A null key ends the loop and clears animating.
     */
    public final Handler blinkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(keyPadKey==null){animating=false;return;}
            blinkOn=!blinkOn;
            setContentTintColor(blinkOn?Color.argb(255,keyPadKey.colorRed,keyPadKey.colorGreen,keyPadKey.colorBlue):Color.argb(255,128,128,128));
            sendEmptyMessageDelayed(0,500);
        }
    };

    /**
     * Null until setDeviceState is called; setKeyPadKey compares it with the connected and
     * connecting states, so null counts as not connected.
     */
    public DeviceState deviceState;

    public GhostButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        View.inflate(context, R.layout.view_ghost_button, this);

        mode1View = findViewById(R.id.view_mode1);
        mode2View = findViewById(R.id.view_mode2);
        mode3View = findViewById(R.id.view_mode3);

        clickView = findViewById(R.id.view_click);
        disconnectView = findViewById(R.id.view_disconnect);

        contentLayout = findViewById(R.id.cl_content);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.txt_title);


        editView = findViewById(R.id.view_edit);
        editIcon = findViewById(R.id.img_edit);
        deleteLayout = findViewById(R.id.cl_delete);
        TextView cancelView = findViewById(R.id.txt_cancel);
        confirmView = findViewById(R.id.txt_confirm);
        deleteIcon = findViewById(R.id.img_delete);
        strokeView = findViewById(R.id.view_stroke);

        // Default tints shown until a key is rendered.
        setModeTintColor(ContextCompat.getColor(context, R.color.light));
        setContentTintColor(ContextCompat.getColor(context, R.color.primary));

        deleteIcon.setOnClickListener(new ClickDispatcher(this, 16));
        cancelView.setOnClickListener(new app.dialog.ClickDispatcher(this, 17));
    }

    public int getContentTintColor() {
        return contentTintColor;
    }

    public GhostMode getGhostMode() {
        return ghostMode;
    }

    public DeviceSettings getKeyPadKey() {
        return keyPadKey;
    }

    public int getModeTintColor() {
        return modeTintColor;
    }

    /**
     * Also resets the content background to black. The stroke takes the tint except in MODE_OFF,
     * where it is black; the mode is read at call time, so a later setGhostMode does not repaint
     * the stroke.
     */
    public void setContentTintColor(int tintColor) {
        contentTintColor = tintColor;

        iconView.setColorFilter(tintColor);
        titleView.setTextColor(tintColor);

        contentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        if (getGhostMode() == GhostMode.MODE_OFF)
            strokeView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black)));
        else
            strokeView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
    }

    public void setDeleteMode(boolean isDeleteMode) {
        deleteLayout.setVisibility(isDeleteMode ? VISIBLE : GONE);
    }

    /**
     * Restarts the blink loop that onDetachedFromWindow stopped, continuing from the current
     * phase.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(animating){
            blinkHandler.removeMessages(0);
            blinkHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only pending messages are removed; animating stays set for onAttachedToWindow.
        blinkHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Starting a blink while one already runs leaves the running loop and its phase alone.
     * Stopping removes pending messages and paints the key's solid colour, so s must be non-null
     * when doBlink is false.
     */
    public final void updateBlink(DeviceSettings s,boolean doBlink){
        if(doBlink){
            if(!animating){
                blinkHandler.removeMessages(0);
                blinkHandler.sendEmptyMessage(0);
            }
        }else{
            blinkHandler.removeMessages(0);
            setContentTintColor(Color.argb(255,s.colorRed,s.colorGreen,s.colorBlue));
        }
        animating=doBlink;
    }
    /**
     * The key is stored even when nothing is drawn. A null key leaves the current display and
     * skips the edit-mode refresh. While connecting, setDeviceState owns the display and calls
     * back here once the state changes.
     */
    public void setKeyPadKey(DeviceSettings keyPadKey) {
        this.keyPadKey = keyPadKey;
        if(keyPadKey==null)return;if(deviceState==DeviceState.STATE_CONNECTING)return;
        // A vibrate key is drawn as the master key in its own colour, whatever its pair state.
        if(keyPadKey.vibrate){
            updateBlink(keyPadKey,false);
            titleView.setVisibility(VISIBLE);
            disconnectView.setVisibility(GONE);
            EvdeDorIcon icon=EvdeDorIcon.ICON_MASTER;
            setIcon(R.drawable.gb_btn_01);
            setName(icon.getLabel(getContext()));
            setContentTintColor(Color.argb(255,keyPadKey.colorRed,keyPadKey.colorGreen,keyPadKey.colorBlue));
            setGhostMode(GhostMode.MODE_MASTER);
        }else {
            titleView.setVisibility(VISIBLE);
            // branches by the position of the pair state
            switch (keyPadKey.pairState.ordinal()) {
                // Add-device cross in a dim tint; the icon and title turn primary only while
                // connected, and use dark3 and dark4 otherwise.
                case 0: {
                    updateBlink(keyPadKey,false);
                    disconnectView.setVisibility(GONE);
                    EvdeDorIcon icon=EvdeDorIcon.ICON_ADD_DEVICE;
                    setIcon(R.drawable.gb_btn_adddevice_cross);
                    setName(icon.getLabel(getContext()));
                    setContentTintColor(ContextCompat.getColor(getContext(), R.color.dark4));
                    setGhostMode(GhostMode.MODE_NOT_PAIR);
                    setColors(
                            deviceState != DeviceState.STATE_CONNECTED ? ContextCompat.getColor(getContext(), R.color.dark3) : ContextCompat.getColor(getContext(), R.color.primary),
                            deviceState != DeviceState.STATE_CONNECTED ? ContextCompat.getColor(getContext(), R.color.dark4) : ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.black),
                            ContextCompat.getColor(getContext(), R.color.black)
                    );
                    break;
                }
                // Animated loading icon in primary on black.
                case 1: {
                    updateBlink(keyPadKey,false);
                    disconnectView.setVisibility(GONE);
                    EvdeDorIcon icon=EvdeDorIcon.ICON_LOADING;
                    setIcon(R.drawable.animation_load);
                    setName(icon.getLabel(getContext()));
                    setGhostMode(GhostMode.MODE_NOT_PAIR);
                    setColors(
                            ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.primary),
                            ContextCompat.getColor(getContext(), R.color.black),
                            ContextCompat.getColor(getContext(), R.color.black)
                    );
                    break;
                }
                // The key's own icon and label, with the description preferred over the icon's
                // label.
                case 2: {
                    setIcon(keyPadKey.icon.iconRes);
                    setName(keyPadKey.description != null ? keyPadKey.description : keyPadKey.icon.getLabel(getContext()));
                    // The title hides only for a non-toggleable icon without a description.
                    titleView.setVisibility(keyPadKey.icon.toggleable || keyPadKey.description != null ? VISIBLE : GONE);
                    GhostMode newGhostMode=GhostMode.MODE_OFF;
                    // Disabled keys, and ledIndex values outside 1 to 3, stay in MODE_OFF.
                    if(keyPadKey.enabled)switch(keyPadKey.ledIndex){
                        case 1: newGhostMode=GhostMode.MODE_1;
                            break;
                        case 2: newGhostMode=GhostMode.MODE_2;
                            break;
                        case 3:newGhostMode=GhostMode.MODE_3;
                            break;
                    }
                    // Set before updateBlink so the tint it applies colours the stroke for the new
                    // mode; for example, MODE_OFF keeps a black stroke.
                    setGhostMode(newGhostMode);
                    // Blinks only for an inverted key on a connected device; otherwise updateBlink
                    // paints the key's solid colour.
                    updateBlink(keyPadKey,keyPadKey.inverted&&deviceState == DeviceState.STATE_CONNECTED);
                    // The disconnect overlay covers this key whenever the device is not connected,
                    // including a null state.
                    if (deviceState == DeviceState.STATE_CONNECTED) {
                        disconnectView.setVisibility(GONE);
                    } else {
                        disconnectView.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // Reapplies the edit overlays, which depend on the pair state just rendered.
        setEditMode(editMode);
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        // The connecting display overrides the key: blinking stops and the loading animation
        // replaces the icon until another state arrives.
        if (deviceState == DeviceState.STATE_CONNECTING) {
            blinkHandler.removeMessages(0);
            animating=false;
            EvdeDorIcon icon=EvdeDorIcon.ICON_CONNECTING;
            setIcon(R.drawable.animation_load);
            setName(icon.getLabel(getContext()));
            titleView.setVisibility(VISIBLE);
            setGhostMode(GhostMode.MODE_OFF);
            setColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.black),
                    ContextCompat.getColor(getContext(), R.color.black)
            );
            disconnectView.setVisibility(GONE);
        } else {
            // Any other state, null included, redraws from the stored key, which returns early if
            // none is set.
            setKeyPadKey(keyPadKey);
        }
    }

    /**
     * The edit layer shows for any key, but the edit and delete icons only for a paired one;
     * without a key all three hide.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        editView.setVisibility(isEditMode&&keyPadKey!=null ? VISIBLE : GONE);
        editIcon.setVisibility(isEditMode && keyPadKey != null&&keyPadKey.pairState==PairState.STATE_PAIRED ? VISIBLE : GONE);
        deleteIcon.setVisibility(isEditMode && keyPadKey != null&&keyPadKey.pairState==PairState.STATE_PAIRED ? VISIBLE : GONE);
    }

    /**
     * An unchanged mode returns at once, so view selection is not reapplied.
     */
    public void setGhostMode(GhostMode ghostMode) {
        if (ghostMode == this.ghostMode) return;
        this.ghostMode = ghostMode;
        switch (ghostMode) {
            case MODE_OFF:
                mode1View.setSelected(false);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                break;
            case MODE_3:
                mode1View.setSelected(true);
                mode2View.setSelected(true);
                mode3View.setSelected(true);
                break;
            case MODE_2:
                mode1View.setSelected(true);
                mode2View.setSelected(true);
                mode3View.setSelected(false);
                break;
            case MODE_1:
                mode1View.setSelected(true);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                break;
            case MODE_NOT_PAIR:
                mode1View.setSelected(false);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                contentLayout.setSelected(false);
                // Returns before the shared step below, leaving the content area unselected; every
                // other mode selects it.
                return;
            case MODE_MASTER:
                mode1View.setSelected(false);
                mode2View.setSelected(false);
                mode3View.setSelected(false);
                break;
        }
        contentLayout.setSelected(true);
    }

    /**
     * Animation drawables such as the loading icon do not play until started, so starting them
     * here makes them run; one already running is left alone.
     */
    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
        Drawable drawable=iconView.getDrawable();
        if(drawable instanceof AnimationDrawable){
            AnimationDrawable animation=(AnimationDrawable)drawable;
            if(!animation.isRunning()){
                animation.start();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListener(final GhostButtonListener listener) {
        // A null listener removes click and long-click handling, yet the touch listener is
        // installed either way.
        contentLayout.setOnClickListener(listener != null ? new GhostButtonClickListener(this, listener, 0) : null);

        contentLayout.setOnTouchListener(new TouchListener(this, 1));
        contentLayout.setOnLongClickListener(listener != null ? new GhostButtonLongClickListener(this, listener, 0) : null);

        editIcon.setOnClickListener(listener != null ? new GhostButtonClickListener(this, listener, 1) : null);
        confirmView.setOnClickListener(listener != null ? view -> listener.onEdit(this) : null);
    }

    public void setModeTintColor(int tintColor) {
        modeTintColor = tintColor;
        // With the state order of stateColors, a selected indicator shows the tint unless it is
        // pressed, and an unselected one is black unless it is pressed. For example, MODE_2 shows
        // the first two indicators in the tint and the third in black.
        ColorStateList colorStateList = new ColorStateList(stateColors, new int[]{Color.BLACK, tintColor, tintColor, Color.BLACK});

        mode1View.setBackgroundTintList(colorStateList);
        mode2View.setBackgroundTintList(colorStateList);
        mode3View.setBackgroundTintList(colorStateList);
    }

    public void setName(String name) {
        titleView.setText(name);
    }

    /**
     * Unlike setContentTintColor, this sets the title, background and stroke separately and
     * ignores the mode; it still stores the icon colour for getContentTintColor.
     */
    public final void setColors(int contentTintColor, int titleTintColor, int bgColor, int strokeColor) {
        this.contentTintColor = contentTintColor;
        iconView.setColorFilter(contentTintColor);
        titleView.setTextColor(titleTintColor);
        contentLayout.setBackgroundColor(bgColor);
        strokeView.setBackgroundTintList(ColorStateList.valueOf(strokeColor));
    }
}
