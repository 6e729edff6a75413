/*
 * A clickable text span that launches its action item through ActionLauncher when it is tapped,
 * drawn as blue text with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

public final class LinkSpan extends ClickableSpan {
    private WeiboDetailPageActivity activity;
    private ActionItem linkInfo;

    public LinkSpan(WeiboDetailPageActivity weiboDetailPageActivity, ActionItem info) {
        this.activity = weiboDetailPageActivity;
        this.linkInfo = info;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        ActionLauncher.launchAction(this.activity, this.linkInfo);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // This call must come after the super call, because the opaque ARGB (255, 61, 174, 254)
        // replaces the link color the super call sets.
        ds.setARGB(255, 61, 174, 254);
    }
}
