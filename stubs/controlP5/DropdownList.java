// Replacement for the controlP5 library: a menu. Its bar sits just above y; a click on the bar
// opens the list of items below it, the wheel scrolls the list, and choosing an item shows it in
// the caption and calls the sketch's controlEvent.
package controlP5;

import java.util.ArrayList;

import processing.core.PApplet;

public class DropdownList {
  final PApplet sketch;
  final String name;
  final int x, y, w, h;
  final ArrayList<String> labels = new ArrayList<String>();
  final ArrayList<Integer> ids = new ArrayList<Integer>();
  final Label captionLabel = new Label(), valueLabel = new Label();
  int barHeight = 10, itemHeight = 10, scroll, chosen = -1;
  int backgroundColor = 0xff000000, colorBackground = 0xff003652, colorActive = 0xff00b4ea,
      colorLabel = 0xffffffff;
  float value;
  boolean open;

  DropdownList(PApplet sketch, String name, int x, int y, int w, int h) {
    this.sketch = sketch;
    this.name = name;
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    captionLabel.set(name);
  }

  public String name() {
    return name;
  }

  public float value() {
    return value;
  }

  public Label captionLabel() {
    return captionLabel;
  }

  public Label valueLabel() {
    return valueLabel;
  }

  public void addItem(String label, int id) {
    labels.add(label);
    ids.add(id);
  }

  public void setValue(float id) {
    int index = ids.indexOf((int) id);
    if (index >= 0) choose(index);
  }

  public void setBackgroundColor(int color) { backgroundColor = color; }
  public void setColorBackground(int color) { colorBackground = color; }
  public void setColorActive(int color) { colorActive = color; }
  public void setColorLabel(int color) { colorLabel = color; }
  public void setItemHeight(int height) { itemHeight = height; }
  public void setBarHeight(int height) { barHeight = height; }

  int visibleItems() {
    return Math.min(labels.size(), h / itemHeight);
  }

  /** Takes a press on the bar or, when open, on an item; returns whether it was taken. */
  boolean press(int mx, int my) {
    if (mx < x || mx > x + w) return false;
    if (my >= y - barHeight && my < y) {
      open = !open;
      return true;
    }
    if (open && my >= y && my < y + visibleItems() * itemHeight) {
      choose(scroll + (my - y) / itemHeight);
      return true;
    }
    return false;
  }

  void scroll(int mx, int my, int count) {
    if (mx >= x && mx <= x + w && my >= y - barHeight && my < y + visibleItems() * itemHeight) {
      scroll = PApplet.constrain(scroll + count, 0, labels.size() - visibleItems());
    }
  }

  void choose(int index) {
    chosen = index;
    captionLabel.set(labels.get(index));
    open = false;
    value = ids.get(index);
    try {
      sketch.getClass().getMethod("controlEvent", ControlEvent.class).invoke(sketch, new ControlEvent(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void draw() {
    sketch.noStroke();
    sketch.fill(colorBackground);
    sketch.rect(x, y - barHeight, w, barHeight);
    sketch.textSize(10);
    sketch.textAlign(PApplet.LEFT, PApplet.TOP);
    sketch.fill(colorLabel);
    sketch.text(captionLabel.text, x + captionLabel.style.marginLeft, y - barHeight + captionLabel.style.marginTop - 2);
    if (!open) return;
    sketch.fill(backgroundColor);
    sketch.rect(x, y, w, visibleItems() * itemHeight);
    for (int i = 0; i < visibleItems(); i++) {
      int top = y + i * itemHeight;
      sketch.fill(colorBackground);
      if (scroll + i == chosen) sketch.stroke(colorActive); else sketch.noStroke();
      sketch.rect(x, top, w, itemHeight - 1);
      sketch.fill(colorLabel);
      sketch.text(labels.get(scroll + i), x + captionLabel.style.marginLeft, top + 4);
    }
  }
}
