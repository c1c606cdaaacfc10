// Stand-in for Material Components' SwipeDismissBehavior (the library is not a dependency): the
// drag helper that b0.TaskRunnable settles.
package com.google.android.material.behavior;

import w0.c_2;

public class SwipeDismissBehavior {
    public c_2 a;
}
