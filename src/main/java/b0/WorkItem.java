/*
 * A unit of queued work: its intent, plus a call that marks it done.
 */
package b0;

import android.content.Intent;

public interface WorkItem {
    void complete();

    Intent getIntent();
}
