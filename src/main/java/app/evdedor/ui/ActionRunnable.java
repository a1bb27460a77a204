package app.evdedor.ui;

import app.connection.DeviceLoader;

/**
 * Every type runs action.onComplete(); a null action throws when run.
 */
public final class ActionRunnable implements bb.a_2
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
