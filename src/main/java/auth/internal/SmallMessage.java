/*
 * Protocol message with a single int value, read by getValue and written by the static setValue.
 * The default instance built in the static block backs getDefaultInstance, newBuilder, parseFrom
 * and invokeMethod.
 */
package auth.internal;

public final class SmallMessage extends GeneratedMessage
    implements MessageOrBuilder {
  private int bitField0_;
  private int value_;

  public final int getValue() {
    return value_;
  }

  public static SmallMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Returns the value for the given operation number. */
  @Override
  public final Object invokeMethod(int method) {
    // 1 returns the byte 1, 3 the message info, 4 a new instance, 5 a new builder and 6 the
    // default instance. Any other number gives null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3: {
        Object[] objects = {
          "",
          "",
        };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4:
        return new SmallMessage();
      case 5:
        return new SmallMessageBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final SmallMessage DEFAULT_INSTANCE;
  public static SmallMessageBuilder newBuilder() {
    return (SmallMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SmallMessage parseFrom(ByteString data, ExtensionRegistry extensionRegistry)
      throws ProtoParseException {
    // Parses from a ByteString into the type given by DEFAULT_INSTANCE, using the registry passed
    // in for extensions.
    return (SmallMessage) GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  static {
    SmallMessage defaultInstance = new SmallMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(
        SmallMessage.class, defaultInstance);
  }

  public static void setValue(SmallMessage message, int value) {
    // Writes straight into the message passed in. Passing the default instance would change the
    // value seen by every getDefaultInstance caller.
    message.value_ = value;
  }
}
