// Stand-in for a Google Mobile Ads SDK flag (obfuscated, no public name). There is no flag service
// here, so a flag holds the value it is made with.
package adsdk;

public final class Flag {
    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    // The flag's value.
    public Object get() {
        return value;
    }
}
