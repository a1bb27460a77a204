/*
 * Protocol message with a flags number, a kind number and a byte payload. Static helpers write the
 * fields, and the getters map stored numbers to the values callers see. One default instance is
 * built and registered in the static block, and getDefaultInstance, newBuilder and invokeMethod
 * all hand out or build on it.
 */
package auth.internal;

public final class DataMessage extends GeneratedMessage
    implements MessageOrBuilder {
  private int flags_;

  /** Maps the stored flags number to its value; unrecognized numbers give 1. */
  public final int getFlags() {
    // Traced: a stored 3 gives 5, while a stored 1 falls to default, so result 0 is then reported
    // as 1.
    int result;
    switch (flags_) {
      case 0:
        result = 2;
        break;
      case 2:
        result = 4;
        break;
      case 3:
        result = 5;
        break;
      case 4:
        result = 6;
        break;
      case 5:
        result = 7;
        break;
      default:
        result = 0;
    }
    return result == 0 ? 1 : result;
  }

  public static void initFlags(DataMessage message) {
    // Stores 2, which getFlags then reports as 4.
    message.flags_ = 2;
  }

  private int kind_;

  public final int getKind() {
    int result = EnumCodes.fromNumber(kind_);
    // A 0 from EnumCodes.fromNumber is reported as 1.
    return result == 0 ? 1 : result;
  }

  public static void initKind(DataMessage message) {
    message.kind_ = EnumCodes.toNumber(5);
  }

  private ByteString data_ = ByteString.EMPTY;

  public final ByteString getData() {
    return data_;
  }

  public static void setData(DataMessage message, ByteString value) {
    message.data_ = value;
  }

  public static DataMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Returns the value for the given operation number. */
  @Override
  public final Object invokeMethod(int method) {
    // 1 returns the byte 1, 3 the message info, 4 a new empty instance, 5 a new builder and 6 the
    // shared default instance. Any other number gives null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3: {
        Object[] objects = {
          "",
          "",
          "",
        };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4:
        return new DataMessage();
      case 5:
        return new DataMessageBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final DataMessage DEFAULT_INSTANCE;
  public static DataMessageBuilder newBuilder() {
    return (DataMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DataMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DataMessage defaultInstance = new DataMessage();
    // Assigned before registration, so the registered object is the same one returned by
    // getDefaultInstance and defaultInstance.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(
        DataMessage.class, defaultInstance);
  }
}
