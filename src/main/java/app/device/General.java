package app.device;

/**
 * The single row of table General (id 0): the vehicle selected in the app, -1 for none.
 */
public final class General {
    public int id;
    public int vehicleId;

    public General() {
        this.id = 0;
        this.vehicleId = -1;
    }
}
