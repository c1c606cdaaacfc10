// Stand-in for androidx.core's consumer as b0.TaskRunnable calls it: a takes one value.
package k0;

public interface e_2 {
    void a(Object value);
}
