/*
 * A Binder for CheckNewService that holds no state and keeps nothing from the service passed in.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client1219424.CheckNewService;

public final class ServiceBinder extends Binder {

	public ServiceBinder(CheckNewService checkNewService) {}
	
}
