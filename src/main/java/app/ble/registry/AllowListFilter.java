/*
 * Decides whether a device name is accepted by exact membership in the allowed list; every mode
 * value takes the same default branch.
 */
package app.ble.registry;

import java.util.List;


public final class AllowListFilter implements ServiceConfig.NameFilter {
	public final int mode;
	public final List allowed;

	public AllowListFilter(List allowed, int mode) {
		this.mode = mode;
		this.allowed = allowed;
	}

	@Override
	public final boolean matches(String name) {
		switch (this.mode) {
			default:
				return this.allowed.contains(name);
		}
	}
}
