package app.playback;

import app.playback.b0_2;

public final class HolderSupplier implements fb.p_2 {
    public final b0_2 owner;

    public HolderSupplier(b0_2 owner) {
        this.owner = owner;
    }

    /**
     * Reads owner.A on every call, so later changes to that field are visible.
     */
    @Override
    public Object get() {
        Object obj;
        obj = this.owner.A;
        return obj;
    }
}
