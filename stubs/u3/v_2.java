// Stand-in for the support-preference library (net.xpece.android, served by no registry): the
// dialog of its MultiSelectListPreference, a plain preference dialog here.
package u3;

public class v_2 extends x_2 {
}
