package app.databinding;

/** The text adapters' binding version. */
public final class BindingConstants {
    public static final int VALUE = 1;

    private BindingConstants() {
    }
}
