/*
 * Creates its schema objects once, when the class loads. FULL_SCHEMA is always created. SCHEMA is
 * set only if the named class can be loaded and built through reflection.
 */
package auth.internal;

public final class SchemaHolder {
  public static final FullSchemaFactory FULL_SCHEMA = new FullSchemaFactory();
  public static final ProtoSchema SCHEMA;

  static {
    ProtoSchema schema = null;

    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      schema = (ProtoSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      schema = null;
    }

    SCHEMA = schema;
  }
}
