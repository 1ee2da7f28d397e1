// Stand-in for ActivityResultRegistry.CallbackAndContract: the contract and the result callback of a key.
package g;

public final class f_2 {
    public final h.c_2 a;
    public final Object b;

    public f_2(h.c_2 contract, Object callback) {
        this.a = contract;
        this.b = callback;
    }
}
