package auth.internal;

public final class MessageInfoFactoryChain implements MessageInfoFactory {
  public final MessageInfoFactory[] factories;

  /**
   * Constructs an instance that combines several factories into one, so that the
   * resulting factory queries the first two of them (in the given order) to see if they can
   * build a given message type.
   */
  public MessageInfoFactoryChain(MessageInfoFactory... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class messageType) {
    MessageInfoFactory[] factories = this.factories;
    int count = 2;

    for(int i = 0; i < count; ++i) {
      if (factories[i].isSupported(messageType)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final MessageInfo getMessageInfo(Class messageType) {
    MessageInfoFactory[] factories = this.factories;
    int count = 2;

    for(int i = 0; i < count; ++i) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(messageType)) {
        return factory.getMessageInfo(messageType);
      }
    }

    throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
  }
}
