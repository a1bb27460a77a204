/*
 * Shows one RockLight group as an image button whose selected, activated, visibility, background
 * and position states come from that group through updateState. Callers attach a group with
 * setRockLightGroup and switch modes with setIsMoveMode, setEditMultiMode and setMultipleId. The
 * group's brightness and speed values serve as the stored X and Y translation. In move mode
 * onTouchEvent drags the button inside its parent, and a release without movement becomes a click
 * that reaches the listener installed by setListener.
 */
package com.zennolia.projectx.widget;


import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennolia.projectx.ih.R;

import gestures.DragTracker;

import app.device.RockLight;

public class RockLightGroupButton extends AppCompatImageView {
   public static final int NONE = 0;
   public boolean editMultiMode;
   public DragTracker dragTracker;
   public int groupIndex;
   public RockLight group;
   public boolean moveMode;
   public int multipleId;
   public float touchOffsetX;
   public float touchOffsetY;

   public RockLightGroupButton(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.editMultiMode = false;
      this.moveMode = false;
      this.multipleId = 0;
      this.groupIndex = 0;
   }

   /**
    * Does nothing until a group is set. Move mode takes priority over edit-multi mode. Only normal
    * mode updates visibility, background and position, so the other two modes keep whatever those
    * were last set to.
    */
   public final void updateState() {
      if (this.group != null) {
         boolean selected;
         if (!this.moveMode) {
            if (this.editMultiMode) {
               // The button is selected when the group's delay equals multipleId: delay 2 with
               // multipleId 2 selects it, while multipleId 3 does not.
               if (this.group.delay == this.multipleId) {
                  selected = true;
               } else {
                  selected = false;
               }

               this.setSelected(selected);
               this.setActivated(true);
            } else {
               this.setActivated(this.group.hasActiveLed());
               this.setSelected(this.group.hasSelection());
               int visibility;
               if (this.group.enabled) {
                  visibility = View.VISIBLE;
               } else {
                  visibility = View.GONE;
               }

               this.setVisibility(visibility);
               int background;
               if (this.group.pulsing) {
                  background = R.drawable.selector_rocklight_cam;
               } else {
                  background = R.drawable.selector_rocklight;
               }

               this.setBackgroundResource(background);
               this.setTranslationX(this.group.brightness);
               this.setTranslationY(this.group.speed);
            }
         } else {
            // While dragging, the button is shown activated but never selected
            selected = false;

            this.setSelected(selected);
            this.setActivated(true);
         }
      }

   }

   /**
    * Moves the button back to its group's stored position, dropping an unsaved drag.
    */
   public final void reset() {
      if (this.group != null) {
         this.setTranslationX(this.group.brightness);
         this.setTranslationY(this.group.speed);
      }
   }

   public int getGroupIndex() {
      return this.groupIndex;
   }

   public int getMultipleId() {
      return this.multipleId;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Calling super first keeps the normal click and long-click handling. Because true is
      // returned for every event, this view consumes the whole gesture.
      super.onTouchEvent(event);
      if (this.moveMode) {
         float rawX = event.getRawX();
         float rawY = event.getRawY();
         ViewGroup parent = (ViewGroup)this.getParent();
         int parentWidth = parent.getWidth();
         int parentHeight = parent.getHeight();
         switch(event.getAction()) {
         // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. A fresh tracker is
         // created only here, so the up and move cases depend on a preceding down.
         case 0:
            this.bringToFront();
            this.dragTracker = new DragTracker(this.getContext());
            this.dragTracker.trackTouch(event);
            // Storing raw minus translation means rawX minus this offset later equals the old
            // translation plus the finger's movement, so the button keeps its grip point under the
            // finger.
            this.touchOffsetX = rawX - this.getTranslationX();
            this.touchOffsetY = rawY - this.getTranslationY();
            break;
         case 1:
            DragTracker upTracker = this.dragTracker;
            boolean dragged;
            // When neither of the tracker's moved flags is set, the touch is treated as a tap
            // rather than a drag.
            if (upTracker.movedHorizontallyOrVertically || upTracker.movedVertically) {
               dragged = true;
            } else {
               dragged = false;
            }

            // A release without any drag counts as a click
            if (!dragged) {
               this.performClick();
            }
            break;
         case 2:
            this.dragTracker.trackTouch(event);
            DragTracker moveTracker = this.dragTracker;
            boolean moving;
            if (moveTracker.movedHorizontallyOrVertically || moveTracker.movedVertically) {
               moving = true;
            } else {
               moving = false;
            }

            if (moving) {
               // Keep the button inside the parent's bounds
               if (rawX - this.touchOffsetX + (float)this.getLeft() < 0.0F) {
                  this.setTranslationX(-((float)this.getLeft()));
               } else if (rawX - this.touchOffsetX + (float)this.getLeft() + (float)this.getWidth() > (float)parentWidth) {
                  this.setTranslationX((float)parentWidth - (float)this.getLeft() - (float)this.getWidth());
               } else {
                  this.setTranslationX(rawX - this.touchOffsetX);
               }

               float translationY;
               // Applies the same clamp vertically, using the top edge, the height and the
               // parent's height.
               if (rawY - this.touchOffsetY + (float)this.getTop() < 0.0F) {
                  translationY = (float)(-this.getTop());
               } else if (rawY - this.touchOffsetY + (float)this.getTop() + (float)this.getHeight() > (float)parentHeight) {
                  translationY = (float)parentHeight - (float)this.getTop() - (float)this.getHeight();
               } else {
                  translationY = rawY - this.touchOffsetY;
               }

               this.setTranslationY(translationY);
            }
         }
      }

      return true;
   }

   @Override
   public final boolean performClick() {
      return super.performClick();
   }

   /**
    * Only stores the flag. updateState must run afterwards, for example through setMultipleId,
    * before the button shows the change.
    */
   public void setEditMultiMode(boolean editMultiMode) {
      this.editMultiMode = editMultiMode;
   }

   public void setIsMoveMode(boolean moveMode) {
      this.moveMode = moveMode;
      this.updateState();
   }

   public void setListener(RockLightGroupButton.ItemListener listener) {
      View.OnClickListener clickListener;
      // A null listener clears both the click and the long-click handlers.
      if (listener != null) {
         clickListener = view -> listener.onItemClick();
      } else {
         clickListener = null;
      }

      this.setOnClickListener(clickListener);
      View.OnLongClickListener longClickListener;
      if (listener != null) {
         longClickListener = view -> {
            listener.onItemLongClick(this);
            // Returning true consumes the long press, so no click follows it.
            return true;
         };
      } else {
         longClickListener = null;
      }

      this.setOnLongClickListener(longClickListener);
   }

   public void setMultipleId(int multipleId) {
      this.multipleId = multipleId;
      this.updateState();
   }

   public void setRockLightGroup(RockLight rockLightGroup) {
      // A null group is ignored, and the previously set group and index stay in place.
      if (rockLightGroup != null) {
         this.group = rockLightGroup;
         this.groupIndex = rockLightGroup.index;
         this.updateState();
      }

   }

   public interface ItemListener {
      void onItemClick();

      void onItemLongClick(RockLightGroupButton button);
   }
}
