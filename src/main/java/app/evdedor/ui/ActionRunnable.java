/*
 * Wraps a load callback as an RxJava Action whose run calls onComplete for every type value, since
 * the switch has only a default branch.
 */
package app.evdedor.ui;

import loader.DeviceLoader;

public final class ActionRunnable implements io.reactivex.functions.Action
{
	public final int type;
	public final DeviceLoader.LoadCallback action;

	public ActionRunnable(DeviceLoader.LoadCallback action, int type)
	{
		this.type = type;
		this.action = action;
	}

	@Override
	public void run()
	{
		switch(type)
		{
			default:
				action.onComplete();
		}
	}
}
