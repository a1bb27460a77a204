/*
 * Value wrapper for one token string. Equality and hashing depend on that string alone, and
 * toString prints it by name.
 */
package app.auth;

import app.common.ObjectUtils;

import java.util.Arrays;

/**
 * Value object holding an access token.
 */
public final class AuthToken {

    /** The token string. */
    public String token;

    @Override
    public String toString() {
        ObjectUtils.FieldPrinter printer = new ObjectUtils.FieldPrinter(this);
        printer.add("token", token);
        return printer.toString();
    }

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof AuthToken) && ObjectUtils.equal(this.token, ((AuthToken) obj).token);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal tokens give equal hashes; a
        // null token hashes without error.
        return Arrays.hashCode(new Object[] {this.token});
    }

}
