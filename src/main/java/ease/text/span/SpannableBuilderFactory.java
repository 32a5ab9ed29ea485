package ease.text.span;

public final class SpannableBuilderFactory {
    private SpannableBuilderFactory() {
    }

    public static SpannableBuilder create() {
        return new SpannableBuilder();
    }
}
