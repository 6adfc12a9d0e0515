// Replacement for the controlP5 library: the text of a menu's caption, with its margins.
package controlP5;

public class Label {
  String text = "";
  final Style style = new Style();

  public Label set(String text) {
    this.text = text;
    return this;
  }

  public Style style() {
    return style;
  }

  public static class Style {
    public int marginTop, marginLeft;
  }
}
