// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package common;

public final class AccountAccessorStub {
    public static int marker;
}
