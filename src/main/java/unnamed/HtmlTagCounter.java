package unnamed;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

class HtmlTagCounter extends HTMLDocument.HTMLReader.TagAction {

  final SuppressingReader reader;

  HtmlTagCounter(SuppressingReader reader) {
    reader.super();
    this.reader = reader;
  }

  @Override
  public void start(HTML.Tag tag, MutableAttributeSet attrs) {
    SuppressingReader.increaseSuppressDepth(this.reader);
  }

  @Override
  public void end(HTML.Tag tag) {
    SuppressingReader.decreaseSuppressDepth(this.reader);
  }
}
