package auth.internal;

import java.util.List;

/**
 * Protocol message holding a flags number and a repeated list of ListItem values. Static helpers
 * change a given message and the getters read it. parseFrom, newBuilder and invokeMethod all start
 * from the default instance registered in the static block.
 */
public final class RepeatedMessageList extends GeneratedMessage
    implements MessageOrBuilder {
  private int flags_;

  public final int getFlags() {
    return flags_;
  }

  public static void setFlags(RepeatedMessageList list, int value) {
    list.flags_ = value;
  }

  /**
   * Starts as the shared empty list, which addItem never adds to directly.
   */
  private ProtoList items_ = ProtoArrayList.EMPTY_LIST;

  public static void addItem(RepeatedMessageList list, ListItem value) {
    ProtoList tmp = list.items_;
    // An unmodifiable list, such as the shared empty one, is first replaced by a copy with spare
    // room. An empty list gets capacity 10, and a list of three items gets capacity 6.
    if (!tmp.isModifiable()) {
      int size = tmp.size();
      list.items_ = tmp.copyWithCapacity(
          size == 0 ? 10 : size * 2);
    }
    list.items_.add(value);
  }

  public final int getItemCount() {
    return items_.size();
  }

  public static RepeatedMessageList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Returns the value for the given operation number. */
  @Override
  public final Object invokeMethod(int method) {
    // 1 returns the byte 1, 3 the message info naming ListItem as the element class, 4 a new
    // instance, 5 a new builder and 6 the default instance. Other numbers give null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3: {
        Object[] objects = {
          "",
          "",
          ListItem.class,
        };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4:
        return new RepeatedMessageList();
      case 5:
        return new RepeatedMessageListBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final RepeatedMessageList DEFAULT_INSTANCE;
  public static RepeatedMessageListBuilder newBuilder() {
    return (RepeatedMessageListBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final ListItem getItem(int index) {
    return (ListItem) items_.get(index);
  }
  public final List getItems() {
    // Returns the list field itself, not a copy.
    return items_;
  }

  public static RepeatedMessageList parseFrom(byte[] data, ExtensionRegistry extensionRegistry)
      throws ProtoParseException {
    // Parses into the type given by DEFAULT_INSTANCE, using the registry passed in for extensions.
    return (RepeatedMessageList) GeneratedMessage.parseFromByteArray(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  static {
    RepeatedMessageList defaultInstance = new RepeatedMessageList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(
        RepeatedMessageList.class, defaultInstance);
  }
}
