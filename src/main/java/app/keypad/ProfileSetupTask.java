/*
 * Builds one ConfigPacket that gives both channels the same ChannelMode and writes it to a single
 * device found by address and key. A non-null error in the write result is thrown from run()
 * unchecked, the same way the other write tasks report failure.
 */
package app.keypad;

import protocol.ChannelMode;
import util.function.RunnableTask;
import app.ledcontrol.ConfigPacket;

public final class ProfileSetupTask
  implements RunnableTask
{
  public final DeviceConnectionManager manager;
  
  public final ChannelMode profile;
  
  public final String address;
  
  public final String key;
  
  public ProfileSetupTask(DeviceConnectionManager manager, ChannelMode profile, String address, String key)
  {
    this.manager = manager;
    this.profile = profile;
    this.address = address;
    this.key = key;
  }
  
  @Override
  public final void run()
  {
    try
    {
      DeviceConnectionManager manager = this.manager;
      ChannelMode profile = this.profile;
      String address = this.address;
      String key = this.key;
      ConfigPacket.ConfigPacketBuilder builder = new ConfigPacket.ConfigPacketBuilder();
      // Both channels get identical settings; changing one call without the other makes the
      // channels differ.
      builder.setChannel1Mode(profile, 1, 10);
      builder.setChannel2Mode(profile, 1, 10);
      // key both selects the device and names the target of the write.
      Exception error = (Exception) manager.requireDevice(address, key).writeConfig(key, builder.packet).error;
      if (error == null) {
        return;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      throw rethrowUnchecked(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it on run().
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
