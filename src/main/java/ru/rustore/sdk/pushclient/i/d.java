/*
 * Holds a static module reference b that a() returns. Until b has been assigned, a() throws
 * IllegalStateException.
 */
package ru.rustore.sdk.pushclient.i;

public final class d {
    public static ru.rustore.sdk.pushclient.a.k b;
    public static final d a = new d();

    public static ru.rustore.sdk.pushclient.a.k a() {
        ru.rustore.sdk.pushclient.a.k module = b;
        if (module != null) {
            return module;
        }
        throw new IllegalStateException("CommonModule.init() must be called before accessing its members");
    }
}
