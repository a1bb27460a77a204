/*
 * Writes payload to one device, found by address and characteristic, and always without response,
 * because withResponse is fixed to false in the constructor. The call returns a result whose error
 * field, when set, is thrown from run() by rethrowUnchecked, so checked exceptions leave run()
 * unwrapped.
 */
package app.keypad;

import util.function.RunnableTask;

public final class DataWriteTask
  implements RunnableTask
{
  public final DeviceConnectionManager manager;
  
  public final String address;
  
  public final String characteristic;
  
  public final boolean withResponse;
  
  public final byte[] payload;
  
  public DataWriteTask(DeviceConnectionManager manager, String address, String characteristic, byte[] payload)
  {
    this.manager = manager;
    this.address = address;
    this.characteristic = characteristic;
    // No constructor parameter sets this flag, so every task writes without response.
    this.withResponse = false;
    this.payload = payload;
  }
  
  @Override
  public final void run()
  {
    try
    {
      DeviceConnectionManager manager = this.manager;
      String address = this.address;
      String characteristic = this.characteristic;
      boolean withResponse = this.withResponse;
      byte[] payload = this.payload;
      // The characteristic is passed both to requireDevice and to setPassword.
      Exception error = (Exception) manager.requireDevice(address, characteristic).setPassword(characteristic, withResponse, payload).error;
      if (error == null) {
        return;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      // rethrowUnchecked always throws; the throw here only lets the call end the catch block.
      throw rethrowUnchecked(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it on run().
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
