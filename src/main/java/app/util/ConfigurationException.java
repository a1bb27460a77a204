/*
 * Unchecked exception that carries only a message, so it needs no throws clause.
 */
package app.util;

import androidx.annotation.NonNull;

public final class ConfigurationException extends RuntimeException {
    public ConfigurationException(@NonNull String message) {
        super(message);
    }
}
