package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/**
 * No login and no auto-register (cfg_loginstr empty): asks to log in or to register.
 */
final class RegPromptRunnable implements Runnable {
	StartupLoader loader;

	RegPromptRunnable(StartupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Both buttons get this runnable, through which they reach the loader and its activity.
		new AlertDialog.Builder(loader.activity).setTitle(R.string.prompt).setMessage(R.string.not_logged_in)
				.setPositiveButton(R.string.btn_login, new StartLoginClickListener(this))
				.setNegativeButton(R.string.btn_register, new StartRegClickListener(this)).show();
	}
}
