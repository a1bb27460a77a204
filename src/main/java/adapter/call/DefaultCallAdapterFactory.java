/*
 * Subclasses the base adapter factory so each createCallAdapterFactory call returns a new
 * SimpleCallAdapterFactory.
 */
package adapter.call;

import call.CallAdapterFactory;
import factory.BaseCallAdapterFactory;
import impl.SimpleCallAdapterFactory;

public class DefaultCallAdapterFactory extends BaseCallAdapterFactory {

    @Override
    public final CallAdapterFactory createCallAdapterFactory() {
        return new SimpleCallAdapterFactory();
    }
}
