/*
 * Keeps a set of on/off recorder states as the bits of one int. Each public method sets, clears or
 * tests a single bit through addFlags, removeFlags and hasFlags. A new instance starts with every
 * bit clear, and because the bits are independent, changing one never changes another.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

public class RecorderFlags {

    private static final String MODULE_NAME = "audio_record_control_module";

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;

    /**
     * Starts at 0. Example: setFlag4 makes it 4, setFlag32 makes it 36, clearFlag4 leaves 32, and
     * isFlag4 then tests 4 & 32 = 0 and returns false.
     */
    private int flags;

    public void setFlag2() {
        addFlags(FLAG_2);
    }

    public boolean isFlag2() {
        return hasFlags(FLAG_2);
    }

    public void setFlag4() {
        addFlags(FLAG_4);
    }

    public void clearFlag4() {
        removeFlags(FLAG_4);
    }

    public boolean isFlag4() {
        return hasFlags(FLAG_4);
    }

    public void setFlag8() {
        addFlags(FLAG_8);
    }

    public void clearFlag8() {
        removeFlags(FLAG_8);
    }

    public boolean isFlag8() {
        return hasFlags(FLAG_8);
    }

    public void setFlag16() {
        addFlags(FLAG_16);
    }

    public void clearFlag16() {
        removeFlags(FLAG_16);
    }

    public boolean isFlag16() {
        return hasFlags(FLAG_16);
    }

    public void setFlag32() {
        addFlags(FLAG_32);
    }

    public void clearFlag32() {
        removeFlags(FLAG_32);
    }

    public boolean isFlag32() {
        return hasFlags(FLAG_32);
    }

    public void setFlag64() {
        addFlags(FLAG_64);
    }

    public void clearFlag64() {
        removeFlags(FLAG_64);
    }

    public boolean isFlag64() {
        return hasFlags(FLAG_64);
    }

    public void setFlag128() {
        addFlags(FLAG_128);
    }

    public void clearFlag128() {
        removeFlags(FLAG_128);
    }

    public boolean isFlag128() {
        return hasFlags(FLAG_128);
    }

    private void addFlags(int addFlags) {
        flags |= addFlags;
    }

    private void removeFlags(int removeFlags) {
        // ANDing with the inverted mask clears only the given bits; clearing a bit that is already
        // clear leaves flags unchanged.
        flags &= ~removeFlags;
    }

    private boolean hasFlags(int checkFlags) {
        // True when any bit of the mask is set; every caller passes a single bit, so this tests
        // exactly that bit.
        return ((checkFlags & flags) != 0);
    }

}
