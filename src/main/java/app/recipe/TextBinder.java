package app.recipe;

/**
 * Kind 0 shows a subtitle, kind 1 a caption and any other kind a section title, all with flags
 * S(1). changed is not kept.
 */
public final class TextBinder implements y3.Function2 {
    public final int kind;
    public final String text;

    public TextBinder(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        O.p_2 composer = (O.p_2) composerObject;
        ((Integer) changedObject).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = O.d_2.S(1);
                    ApplianceScreensKt.SubtitleText(this.text, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = O.d_2.S(1);
                    ApplianceScreensKt.CaptionText(this.text, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            default:
                {
                    int flags = O.d_2.S(1);
                    RecipeUiKt.SectionTitle(this.text, composer, flags);
                    return l3.Unit.INSTANCE;
                }
        }
    }
}
