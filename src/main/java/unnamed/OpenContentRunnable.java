/*
 * Posted by StartupLoader to open content named by notification extras. A ZidInfo with several
 * actions opens ContentActivityGroup. One with a single action launches it directly, and one with
 * an empty list does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client1219424.ContentActivityGroup;

final class OpenContentRunnable implements Runnable {

    private StartupLoader parent;
    private ZidInfo zi;

    OpenContentRunnable(StartupLoader parent, ZidInfo zi) {
        this.parent = parent;
        this.zi = zi;
    }

    @Override
    public final void run() {
        if (zi.actions.size() > 1) {
            Intent single2 = new Intent(parent.activity, ContentActivityGroup.class);
            // The extra is a fresh ZidInfo that carries only the actions list; its other fields
            // keep their defaults.
            ZidInfo zinew = new ZidInfo();
            zinew.actions = zi.actions;
            single2.putExtra("zidinfo", zinew);
            parent.activity.startActivity(single2);
        } else if (zi.actions.size() == 1) {
            ActionLauncher.launchAction(parent.activity, (ActionItem) zi.actions.get(0));
        }
    }

}
