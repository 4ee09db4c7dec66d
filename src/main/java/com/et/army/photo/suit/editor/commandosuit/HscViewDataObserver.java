/*
 * Adapter observer for HscView. A change sets dataChanged under the view's lock, while
 * invalidation resets the view first; both end by redrawing and requesting a new layout.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.database.DataSetObserver;

class HscViewDataObserver extends DataSetObserver {
   final HscView view;

   HscViewDataObserver(HscView hscView) {
      this.view = hscView;
   }

   public void onChanged() {
      synchronized(this.view) {
         this.view.dataChanged = true;
      }

      this.view.invalidate();
      this.view.requestLayout();
   }

   public void onInvalidated() {
      this.view.reset();
      this.view.invalidate();
      this.view.requestLayout();
   }
}
