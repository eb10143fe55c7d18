package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

import java.lang.reflect.Field;

public final class HolderSupplier implements Supplier {
    public final ExoPlayerImplInternal owner;

    public HolderSupplier(ExoPlayerImplInternal owner) {
        this.owner = owner;
    }

    /**
     * Reads the owner's released flag on every call, so later changes to that field are visible.
     */
    @Override
    public Object get() {
        // released is private to ExoPlayerImplInternal, so it is read reflectively.
        try {
            Field released = ExoPlayerImplInternal.class.getDeclaredField("released");
            released.setAccessible(true);
            return released.get(this.owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
