// Replacement for the controlP5 library: a round knob. Every change of its value sets the sketch's
// int field of the same name, which is how the sketch sees it.
package controlP5;

import java.lang.reflect.Field;

import processing.core.PApplet;

public class Knob {
  final PApplet sketch;
  final String name;
  float min = 0, max = 100, value;
  float x, y, radius = 20;
  int colorBackground = 0xff003652, colorActive = 0xff00b4ea, colorValueLabel = 0xffffffff;

  Knob(PApplet sketch, String name) {
    this.sketch = sketch;
    this.name = name;
  }

  public Knob setRange(float min, float max) {
    this.min = min;
    this.max = max;
    return this;
  }

  public Knob setValue(float newValue) {
    value = PApplet.constrain(newValue, min, max);
    try {
      Field field = sketch.getClass().getDeclaredField(name);
      field.setAccessible(true);
      field.setInt(sketch, (int) value);
    } catch (ReflectiveOperationException e) {
      System.err.println("knob " + name + ": " + e);
    }
    return this;
  }

  public Knob setPosition(float x, float y) {
    this.x = x;
    this.y = y;
    return this;
  }

  public Knob setRadius(float radius) {
    this.radius = radius;
    return this;
  }

  public Knob setColorBackground(int color) {
    colorBackground = color;
    return this;
  }

  public Knob setColorActive(int color) {
    colorActive = color;
    return this;
  }

  public Knob setColorValueLabel(int color) {
    colorValueLabel = color;
    return this;
  }

  // Tick marks, display style, caption and auto update are taken but change nothing here: the
  // sketch turns tick marks and captions off, and every change is reported at once anyway.
  public Knob setTickMarkLength(int length) { return this; }
  public Knob setTickMarkWeight(float weight) { return this; }
  public Knob setDisplayStyle(int style) { return this; }
  public Knob setCaptionLabel(String label) { return this; }
  public Knob setAutoUpdate(boolean autoUpdate) { return this; }

  boolean inside(int mx, int my) {
    return PApplet.dist(mx, my, x + radius, y + radius) <= radius;
  }

  /** Up or right raises the value; one pixel moves it by a hundredth of its range. */
  void drag(int pixels) {
    setValue(value + pixels * (max - min) / 100);
  }

  void draw() {
    float cx = x + radius, cy = y + radius;
    float angle = PApplet.map(value, min, max, PApplet.PI * 0.75f, PApplet.PI * 2.25f);
    sketch.noStroke();
    sketch.fill(colorBackground);
    sketch.ellipse(cx, cy, radius * 2, radius * 2);
    sketch.stroke(colorActive);
    sketch.strokeWeight(2);
    sketch.line(cx + PApplet.cos(angle) * radius * 0.5f, cy + PApplet.sin(angle) * radius * 0.5f,
        cx + PApplet.cos(angle) * radius, cy + PApplet.sin(angle) * radius);
    sketch.fill(colorValueLabel);
    sketch.textSize(9);
    sketch.textAlign(PApplet.CENTER, PApplet.CENTER);
    sketch.text((int) value, cx, cy);
  }
}
