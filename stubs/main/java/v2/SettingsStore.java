/* Stand-in for the Facebook SDK's user settings store (shrunk name), only the members the app's merged callback class uses. */
package v2;

public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();
    public static final Flag setupFlag = new Flag();

    public static final class Flag {
        public boolean value;

        public boolean isSet() {
            return value;
        }
    }

    public void ensureLoaded() {
    }
}
