// Stand-in for a Google Mobile Ads SDK flag (obfuscated, no public name). There is no flag service
// here, so a flag holds the value it is made with.
package a7;

public final class pt {
    private final Object value;

    public pt(Object value) {
        this.value = value;
    }

    // The flag's value.
    public Object e() {
        return value;
    }
}
