// Stand-in for a Tink class as built into Google Mobile Ads (play-services-ads, not served): the AesGcmKey proto: version and key value.
package com.google.android.gms.internal.ads;

public final class v22 {
    public final byte[] value;

    private v22(byte[] value) {
        this.value = value;
    }

    public static v22 A(byte[] bytes, k62 registry) throws zzgpy {
        if (bytes == null) {
            throw new zzgpy("no key");
        }
        return new v22(bytes);
    }

    public int w() {
        return 0;
    }

    public Value B() {
        return new Value(value);
    }

    public static final class Value {
        public final byte[] bytes;

        Value(byte[] bytes) {
            this.bytes = bytes;
        }

        public int i() {
            return bytes.length;
        }

        public byte[] e() {
            return bytes;
        }
    }
}
