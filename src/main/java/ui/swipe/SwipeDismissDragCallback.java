/*
 * Drag-helper callback that lets a view be swiped sideways and dismissed, following a
 * SwipeDismissBehavior's settings. On capture it records the pointer and the view's starting left
 * edge. While the view is dragged, horizontal movement is clamped to one view width in the allowed
 * direction, the top stays fixed, and alpha fades with distance. On release it picks a settle
 * target, either back at the start or one width away. If the settle call reports more motion, it
 * posts a DismissRunnable carrying whether this was a dismissal.
 */
package ui.swipe;

import animation.StateSnapshot;

import drag.DragHelperCallback;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissRunnable;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragHelperCallback {
   public int activePointerId;
   public int capturedLeft;
   public final SwipeDismissBehavior behavior;

   public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
      this.behavior = swipeDismissBehavior;
      // A value of -1 means no pointer holds the view, and tryCaptureView then accepts any
      // pointer.
      this.activePointerId = -1;
   }

   @Override
   public int clampViewPositionHorizontal(View child, int left) {
      WeakHashMap viewMap = StateSnapshot.viewMap;
      boolean isRtl = child.getLayoutDirection() == 1;

      int min;
      int max;
      // Example in left-to-right layout with capturedLeft 0 and width 300: d 0 clamps left to [0,
      // 300], d 1 to [-300, 0], and any other value to [-300, 300]. Right-to-left swaps the ranges
      // of 0 and 1.
      switch(this.behavior.d) {
         case 0:
            if (isRtl) {
               min = this.capturedLeft - child.getWidth();
               max = this.capturedLeft;
            } else {
               min = this.capturedLeft;
               max = child.getWidth() + this.capturedLeft;
            }
            break;
         case 1:
            if (isRtl) {
               min = this.capturedLeft;
               max = child.getWidth() + this.capturedLeft;
            } else {
               min = this.capturedLeft - child.getWidth();
               max = this.capturedLeft;
            }
            break;
         default:
            min = this.capturedLeft - child.getWidth();
            max = child.getWidth() + this.capturedLeft;
      }

      // The inner max applies the lower bound and the outer min the upper one; min never exceeds
      // max because a width is never negative.
      return Math.min(Math.max(min, left), max);
   }

   @Override
   public int clampViewPositionVertical(View child, int top) {
      // Returning the current top keeps the view from moving vertically.
      return child.getTop();
   }

   @Override
   public int getViewWidth(View child) {
      // The horizontal drag range reported to the helper is the view's own width.
      return child.getWidth();
   }

   @Override
   public void onEdgeStateChanged(int edgeFlags) {
   }

   @Override
   public void onViewCaptured(View capturedChild, int activePointerId) {
      this.activePointerId = activePointerId;
      // capturedLeft is the origin for clamping, fading and the release decision until the next
      // capture.
      this.capturedLeft = capturedChild.getLeft();
      ViewParent parent = capturedChild.getParent();
      if (parent != null) {
         // The flag is only set while the parent is asked not to intercept.
         SwipeDismissBehavior swipeBehavior = this.behavior;
         swipeBehavior.c = true;
         parent.requestDisallowInterceptTouchEvent(true);
         swipeBehavior.c = false;
      }

   }

   @Override
   public void onViewPositionChanged(View changedView, int left, int top) {
      float fadeStart = (float)changedView.getWidth();
      float startFactor = this.behavior.e;
      float fadeEnd = (float)changedView.getWidth();
      fadeStart *= startFactor;
      fadeEnd *= this.behavior.f;
      float distance = (float)Math.abs(left - this.capturedLeft);
      // Example: width 200, e 0.1 and f 0.6 give full opacity up to 20 px and full transparency
      // from 120 px; at 70 px the alpha is 1 - 50/100 = 0.5.
      if (distance <= fadeStart) {
         changedView.setAlpha(1.0F);
      } else if (distance >= fadeEnd) {
         changedView.setAlpha(0.0F);
      } else {
         changedView.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0F));
      }

   }

   @Override
   public void onViewReleased(View child, float xvel, float yvel) {
      // Clearing the pointer lets any pointer capture the view next.
      this.activePointerId = -1;
      int width = child.getWidth();
      boolean dismiss = false;
      SwipeDismissBehavior swipeBehavior = this.behavior;
      int targetLeft;
      decide: {
         // With a fling, direction alone decides: d 2 dismisses on any fling, d 0 and d 1 dismiss
         // only on a fling in their allowed direction, and any other d settles back.
         if (xvel != 0.0F) {
            WeakHashMap viewMap = StateSnapshot.viewMap;
            boolean isRtl = child.getLayoutDirection() == 1;
            int direction = swipeBehavior.d;
            // A fling against the allowed direction settles the view back.
            if (direction != 2 && (direction == 0 ? (isRtl ? !(xvel < 0.0F) : !(xvel > 0.0F))
                  : direction != 1 || (isRtl ? !(xvel > 0.0F) : !(xvel < 0.0F)))) {
               targetLeft = this.capturedLeft;
               break decide;
            }
         } else {
            int moved = child.getLeft() - this.capturedLeft;
            // Example: width 300 gives a threshold of 150, so a 149 px drag settles back and a 150
            // px drag dismisses.
            int threshold = Math.round((float)child.getWidth() * 0.5F);
            // Without a fling the view has to be dragged at least half its width.
            if (Math.abs(moved) < threshold) {
               targetLeft = this.capturedLeft;
               break decide;
            }
         }

         // A leftward fling or a view left of its start goes one width left; otherwise it goes one
         // width right.
         if (xvel < 0.0F || child.getLeft() < this.capturedLeft) {
            targetLeft = this.capturedLeft - width;
         } else {
            targetLeft = this.capturedLeft + width;
         }

         dismiss = true;
      }

      // The runnable is posted on the next animation frame only when the settle call returns true.
      if (swipeBehavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
         DismissRunnable settleTask = new DismissRunnable(swipeBehavior, child, dismiss);
         WeakHashMap viewMap = StateSnapshot.viewMap;
         child.postOnAnimation(settleTask);
      }

   }

   @Override
   public boolean tryCaptureView(View child, int pointerId) {
      int capturedPointer = this.activePointerId;
      boolean canCapture;
      // The view is capturable when no pointer holds it or the same pointer returns, and the
      // behavior's r also accepts the child.
      if ((capturedPointer == -1 || capturedPointer == pointerId) && this.behavior.r(child)) {
         canCapture = true;
      } else {
         canCapture = false;
      }

      return canCapture;
   }
}
