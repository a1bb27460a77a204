/*
 * Holder for two values of any types in final fields. Two pairs are equal when both components
 * match under Checks.areEqual, and hashCode and toString are built from both components.
 */
package app.util;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import checks.Checks;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Pair2) {
            Pair2 pair = (Pair2)other;
            if (!Checks.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return Checks.areEqual(this.second, pair.second);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        Object component = this.first;
        int secondHash = 0;
        int firstHash;
        if (component == null) {
            firstHash = 0;
        } else {
            firstHash = component.hashCode();
        }

        component = this.second;
        if (component != null) {
            secondHash = component.hashCode();
        }

        // Null components count as 0, and order matters. Example: (null, x) with x hashing to 5
        // gives 5, while (x, null) gives 5 * 31 = 155.
        return firstHash * 31 + secondHash;
    }

    @NotNull
    public String toString() {
        StringBuilder text = new StringBuilder();
        text.append('(');
        text.append(this.first);
        text.append(", ");
        text.append(this.second);
        text.append(')');
        return text.toString();
    }
}
