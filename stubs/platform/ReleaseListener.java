// Stand-in for Compose's pooling-container listener of a compose view: release disposes its
// composition.
package platform;

import dialog.DialogLayout;

public final class ReleaseListener {
    public final DialogLayout owner;

    public ReleaseListener(DialogLayout owner) {
        this.owner = owner;
    }
}
