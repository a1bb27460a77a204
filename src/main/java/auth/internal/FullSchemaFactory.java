/*
 * Extension support for protocol messages. findExtensionByNumber looks up a registered extension
 * by containing message and field number, and hasExtensions tells which messages can carry
 * extensions.
 */
package auth.internal;

import java.io.IOException;

public final class FullSchemaFactory extends ProtoSchema {

    @Override
    public final Object findExtensionByNumber(ExtensionRegistry extensionRegistry, MessageLite defaultInstance, int i) {
        // The key pairs the containing message's default instance with the field number, so the
        // same number under two message types finds different entries. The entry found is cast to
        // ChannelFilter.
        return (ChannelFilter)
                extensionRegistry.extensionsByNumber.get(
                        new ExtensionKey(
                                defaultInstance,
                                i
                        )
                );
    }

    @Override
    public final Object parseExtension() throws IOException {
        throw null;
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSetLite extensions = ((ExtendableMessage) obj).extensions;
        throw null;
    }

    @Override
    public final void serializeExtension() throws IOException {
        throw null;
    }

    @Override
    public final void parseMessageSetItem() throws IOException {
        throw null;
    }

    @Override
    public final boolean hasExtensions(MessageLite messageLite) {
        // This is true only for ExtendableMessage instances; any other MessageLite reports no
        // extensions.
        return messageLite instanceof ExtendableMessage;
    }

    @Override
    public final UnknownFieldSetLite getExtensions(Object obj) {
        UnknownFieldSetLite extensions = ((ExtendableMessage) obj).extensions;
        throw null;
    }

    @Override
    public final UnknownFieldSetLite getMutableExtensions(Object obj) {
        ExtendableMessage extendableMessage = (ExtendableMessage) obj;
        throw null;
    }
}
