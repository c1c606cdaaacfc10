// Stand-in for the support-preference library (net.xpece.android, served by no registry): the
// dialog of its SeekBarDialogPreference, a plain preference dialog here.
package u3;

public class h0_2 extends x_2 {
}
