package unnamed;

public class AdaLanguageSetting extends LanguageBase {

    public AdaLanguageSetting() {
        super(Language2.ADA);
    }

}
