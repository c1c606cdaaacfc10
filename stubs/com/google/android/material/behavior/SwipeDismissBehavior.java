// Stand-in for Material Components' SwipeDismissBehavior (the library is not a dependency): the
// drag helper that b0.TaskRunnable settles.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Unlike Material's, this is not a CoordinatorLayout behavior.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
}
