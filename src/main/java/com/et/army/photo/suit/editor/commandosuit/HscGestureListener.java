/*
 * Turns gestures on HscView into scrolling and item events. Down and fling go back to the view's
 * own handlers, and scroll adds the finger's travel to the view's nextX and requests a new layout.
 * Tap and long press find the child under the finger by its screen bounds and report its adapter
 * position as leftViewIndex + 1 + child index.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HscGestureListener extends GestureDetector.SimpleOnGestureListener {
   final HscView view;

   HscGestureListener(HscView hscView) {
      this.view = hscView;
   }

   /**
    * Compares raw screen coordinates with the child's on-screen rectangle, so the check holds
    * wherever the view itself sits. Following Rect.contains, the right and bottom edges are
    * exclusive.
    */
   private boolean isTouchInside(MotionEvent motionEvent, View child) {
      Rect rect = new Rect();
      int[] location = new int[2];
      child.getLocationOnScreen(location);
      int left = location[0];
      int right = child.getWidth() + left;
      int top = location[1];
      rect.set(left, top, right, top + child.getHeight());
      return rect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY());
   }

   public boolean onDown(MotionEvent motionEvent) {
      return this.view.handleDown(motionEvent);
   }

   public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
      return this.view.handleFling(motionEvent, motionEvent1, velocityX, velocityY);
   }

   public void onLongPress(MotionEvent motionEvent) {
      int childCount = this.view.getChildCount();

      // Stops at the first child that contains the touch. If no long-click listener is set, the
      // loop breaks without reporting anything.
      for(int index = 0; index < childCount; ++index) {
         View child = this.view.getChildAt(index);
         if (this.isTouchInside(motionEvent, child)) {
            if (this.view.onItemLongClickListener != null) {
               // Example: with leftViewIndex 4 and the third child (index 2), the reported
               // position is 7 and the id is the adapter's item id for 7.
               this.view.onItemLongClickListener.onItemLongClick(this.view, child, this.view.leftViewIndex + 1 + index, this.view.adapter.getItemId(index + (this.view.leftViewIndex + 1)));
               return;
            }
            break;
         }
      }
   }

   public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
      // Updated under the view's lock, the same lock the data observer takes when it flags
      // changes. distanceX is positive when the finger moves left, so nextX grows then, and the
      // cast drops any fraction of a pixel.
      synchronized(this.view) {
         this.view.nextX += (int)distanceX;
      }

      this.view.requestLayout();
      return true;
   }

   /**
    * Always returns true, so the tap is consumed even when no child is hit.
    */
   public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
      int index = 0;

      while(true) {
         int childCount = this.view.getChildCount();
         if (index >= childCount) {
            return true;
         }

         View child = this.view.getChildAt(index);
         if (this.isTouchInside(motionEvent, child)) {
            if (this.view.onItemClickListener != null) {
               // The click listener fires before the selected listener, and both get the same
               // position and id.
               this.view.onItemClickListener.onItemClick(this.view, child, this.view.leftViewIndex + 1 + index, this.view.adapter.getItemId(this.view.leftViewIndex + 1 + index));
            }

            if (this.view.onItemSelectedListener != null) {
               this.view.onItemSelectedListener.onItemSelected(this.view, child, this.view.leftViewIndex + 1 + index, this.view.adapter.getItemId(this.view.leftViewIndex + 1 + index));
               return true;
            }

            return true;
         }

         ++index;
      }
   }
}
