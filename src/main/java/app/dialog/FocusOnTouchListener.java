/*
 * Shared touch listener that gives the touched view focus if it lacks it, then returns false so
 * the touch still reaches the view's own handling.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
   
   public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();
   
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      WebContentDialog.Companion companion = WebContentDialog.Companion;
      if (!view.hasFocus()) {
         view.requestFocus();
      }
      
      return false;
   }
}
