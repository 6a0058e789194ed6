package o;

/** A study sheet button drawn with one text style of the theme. */
public final class ButtonViewModel {
    public final TextStyle style;

    public ButtonViewModel(TextStyle style) {
        this.style = style;
    }

    public boolean isValid() {
        return style != null && Boolean.TRUE.equals(style.valid);
    }
}
