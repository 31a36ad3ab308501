package app.util;

/** Enum values kept as numbers from 1: a value's ordinal is one less. */
public final class EnumHelper {
    private EnumHelper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
