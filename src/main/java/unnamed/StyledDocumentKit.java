package unnamed;

import javax.swing.text.Document;
import javax.swing.text.StyledEditorKit;

public class StyledDocumentKit extends StyledEditorKit {

    @Override
    public Document createDefaultDocument() {
        return new ScaledStyledDocument();
    }

}
