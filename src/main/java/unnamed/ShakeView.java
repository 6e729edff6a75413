/*
 * Builds the shake screen: it inflates the shake layout, hands each widget to the activity through
 * static setters, and then configures the screen from the activity's shake type. Type 11 shows the
 * set-address controls, any other type shows the add-button mark, and types 11, 12 and 19 each get
 * their own move distance. It then creates the sound manager and loads the shake sound, registers
 * a ShakeListener with ShakeController as its callback, starts the face animation and sets up the
 * title bar and menu. Every setter must run before its getter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.CShakeActivity;
import cn.ralrotra.client1219424.R;

import java.util.HashMap;

public final class ShakeView extends RelativeLayout {
    /**
     * Activity that stores every widget set here; the title-bar listeners reach it through this
     * field.
     */
    final CShakeActivity activity;

    public ShakeView(CShakeActivity cShakeActivity, Context context) {
        super(context);
        this.activity = cShakeActivity;
        inflate(context, R.layout.shake, this);
        // initView runs before leftLayout, titlebar and the buttons further down are touched.
        cShakeActivity.initView();
        CShakeActivity.setFaceLayout(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeface));
        CShakeActivity.setShakeMarkLayout(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeyylMark));
        CShakeActivity.setYichiImage(cShakeActivity, (ImageView) findViewById(R.id.shakeyichi));
        CShakeActivity.setSetAddressButton(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeyylsetaddrButton));
        CShakeActivity.setAddButtonMark(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeAddButtonMark));
        CShakeActivity.setSetAddressMark(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeyylsetaddrMark));
        CShakeActivity.setShakeAddButtonMark(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeyylAddButtonMark));
        CShakeActivity.setAddressMark(cShakeActivity, (RelativeLayout) findViewById(R.id.shakeyyladdrMark));
        CShakeActivity.setSfImage(cShakeActivity, (ImageView) findViewById(R.id.shakeimgSf));
        CShakeActivity.setLeftEye(cShakeActivity, (ImageView) findViewById(R.id.shakeleft_eye));
        CShakeActivity.setRightEye(cShakeActivity, (ImageView) findViewById(R.id.shakeright_eye));
        CShakeActivity.setFaceVerImage(cShakeActivity, (ImageView) findViewById(R.id.shakeface_ver));
        // The view from getAnimatedView must already have an AnimationDrawable background, or this
        // cast throws ClassCastException.
        CShakeActivity.setFaceAnimation(cShakeActivity, (AnimationDrawable) CShakeActivity.getAnimatedView(cShakeActivity).getBackground());
        CShakeActivity.setLoadingBar(cShakeActivity, (ImageView) findViewById(R.id.shakeLoadingBar));
        CShakeActivity.setInfoText(cShakeActivity, (TextView) findViewById(R.id.shakeress_text));
        CShakeActivity.setLoadingLabel(cShakeActivity, (TextView) findViewById(R.id.shakeLoadingLable));
        CShakeActivity.setOpenAnimation(cShakeActivity, AnimationUtils.loadAnimation(cShakeActivity, R.anim.d_open));
        CShakeActivity.setAddrAddImage(cShakeActivity, (ImageView) findViewById(R.id.shakeAddrAdd));
        CShakeActivity.setAddrAddText(cShakeActivity, (TextView) findViewById(R.id.shakeAddrAddText));
        CShakeActivity.setRewardImage(cShakeActivity, (ImageView) findViewById(R.id.shakeImage1));
        CShakeActivity.setRewardTitle(cShakeActivity, (TextView) findViewById(R.id.shakeText1));
        CShakeActivity.setRewardDesc(cShakeActivity, (TextView) findViewById(R.id.shakeAddr1));
        CShakeActivity.setCouponIcon(cShakeActivity, (ImageView) findViewById(R.id.shakeImage2));
        CShakeActivity.setCouponTitle(cShakeActivity, (TextView) findViewById(R.id.shakeText2));
        CShakeActivity.setCouponDesc(cShakeActivity, (TextView) findViewById(R.id.shakeAddr2));
        CShakeActivity.setAddAddressImage(cShakeActivity, (ImageView) findViewById(R.id.shakeAddAddress));
        CShakeActivity.setPlaneImage(cShakeActivity, (ImageView) findViewById(R.id.shakeplane));
        // Exactly one of the two marks is shown: type 11 shows the set-address button and mark,
        // and any other type shows the add-button mark.
        if (CShakeActivity.getShakeType(cShakeActivity) == 11) {
            CShakeActivity.getSetAddressButton(cShakeActivity).setVisibility(View.VISIBLE);
            CShakeActivity.getSetAddressMark(cShakeActivity).setVisibility(View.VISIBLE);
            CShakeActivity.getAddButtonMark(cShakeActivity).setVisibility(View.GONE);
        } else {
            CShakeActivity.getSetAddressButton(cShakeActivity).setVisibility(View.GONE);
            CShakeActivity.getSetAddressMark(cShakeActivity).setVisibility(View.GONE);
            CShakeActivity.getAddButtonMark(cShakeActivity).setVisibility(View.VISIBLE);
        }
        // Distances are given in dp and converted to pixels for this screen; a type other than 11,
        // 12 or 19 leaves the activity's move distance unchanged.
        switch (CShakeActivity.getShakeType(cShakeActivity)) {
            case 11:
                CShakeActivity.setMoveDistance(cShakeActivity, DensityUtil.dipToPx(context, 230.0f));
                break;
            case 12:
                CShakeActivity.setMoveDistance(cShakeActivity, DensityUtil.dipToPx(context, 96.0f));
                break;
            case 19:
                CShakeActivity.setMoveDistance(cShakeActivity, DensityUtil.dipToPx(context, 215.0f));
                break;
        }
        // SoundManager is built with no arguments, so its activity, pool, id map and audio manager
        // are filled in directly here before any sound is loaded.
        CShakeActivity.setSoundManager(cShakeActivity, new SoundManager());
        SoundManager soundManager = CShakeActivity.getSoundManager(cShakeActivity);
        soundManager.activity = cShakeActivity;
        // At most 4 sounds can play at once, on the music stream.
        soundManager.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundManager.soundIds = new HashMap<>();
        soundManager.audioManager = (AudioManager) soundManager.activity.getSystemService(Context.AUDIO_SERVICE);
        soundManager = CShakeActivity.getSoundManager(cShakeActivity);
        // The shake sound is registered under id 1.
        soundManager.soundIds.put(Integer.valueOf(1), Integer.valueOf(soundManager.soundPool.load(soundManager.activity, R.raw.shake_sound, 1)));
        CShakeActivity.setShakeListener(cShakeActivity, new ShakeListener(cShakeActivity));
        CShakeActivity.getShakeListener(cShakeActivity).setOnShakeListener(new ShakeController(cShakeActivity));
        // The face animation starts as soon as the screen is built.
        CShakeActivity.getFaceAnimation(cShakeActivity).start();
        cShakeActivity.leftLayout.setVisibility(View.VISIBLE);
        cShakeActivity.titlebar.setVisibility(View.VISIBLE);
        cShakeActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_close_img));
        cShakeActivity.btn_left.setOnClickListener(new ShakeFinishClickListener(this, cShakeActivity));
        cShakeActivity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this, cShakeActivity));
        cShakeActivity.titlebar.setOnTouchListener(new ShakeTitlebarTouchListener(this, cShakeActivity));
        // Touches anywhere on the screen hide the menu bar, as do touches on the title bar.
        setOnTouchListener(new ShakeTouchListener(this, cShakeActivity));
        cShakeActivity.menuBar.setlistAdapter(cShakeActivity, null);
    }
}
