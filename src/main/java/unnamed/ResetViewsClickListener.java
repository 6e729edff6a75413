/*
 * Click handler that clears the activity's selected image, brings back the pick and capture
 * buttons and hides the preview and the image info. This returns the image form to its empty
 * state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

public final class ResetViewsClickListener implements View.OnClickListener {

    private ActionActivity activity;

    public ResetViewsClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedImage = null;
        activity.imageSelectButton.setVisibility(View.VISIBLE);
        activity.imageCaptureButton.setVisibility(View.VISIBLE);
        activity.imagePreview.setVisibility(View.GONE);
        activity.imageInfoLayout.setVisibility(View.GONE);
    }

}
