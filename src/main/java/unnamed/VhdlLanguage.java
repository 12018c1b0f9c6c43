package unnamed;

public class VhdlLanguage extends LanguageBase {
    public VhdlLanguage() {
        super(Language2.VHDL);
    }
}
