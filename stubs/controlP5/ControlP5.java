// Replacement for the controlP5 library, which no registry serves: holds the sketch's knobs and
// menus, draws them over each frame after the sketch's draw() and hands them the mouse. Only the
// members the sketch calls are here.
package controlP5;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class ControlP5 {
  final PApplet sketch;
  final ArrayList<Knob> knobs = new ArrayList<Knob>();
  final ArrayList<DropdownList> lists = new ArrayList<DropdownList>();
  Knob dragged;
  int lastX, lastY;

  public ControlP5(PApplet sketch) {
    this.sketch = sketch;
    sketch.registerMethod("draw", this);
    sketch.registerMethod("mouseEvent", this);
  }

  public Knob addKnob(String name, float min, float max, float value, int x, int y, int diameter) {
    return addKnob(name).setRange(min, max).setValue(value).setPosition(x, y).setRadius(diameter / 2f);
  }

  public Knob addKnob(String name) {
    Knob knob = new Knob(sketch, name);
    knobs.add(knob);
    return knob;
  }

  public DropdownList addDropdownList(String name, int x, int y, int w, int h) {
    DropdownList list = new DropdownList(sketch, name, x, y, w, h);
    lists.add(list);
    return list;
  }

  public Knob controller(String name) {
    for (Knob knob : knobs) {
      if (knob.name.equals(name)) return knob;
    }
    return null;
  }

  /** Called by the sketch after its draw(); an open list is drawn last, over the rest. */
  public void draw() {
    sketch.pushStyle();
    for (Knob knob : knobs) knob.draw();
    for (DropdownList list : lists) if (!list.open) list.draw();
    for (DropdownList list : lists) if (list.open) list.draw();
    sketch.popStyle();
  }

  /** A press goes to one control only, an open list first. */
  public void mouseEvent(MouseEvent event) {
    int x = event.getX();
    int y = event.getY();
    if (event.getAction() == MouseEvent.PRESS) {
      dragged = null;
      for (DropdownList list : lists) if (list.open && list.press(x, y)) return;
      for (DropdownList list : lists) if (!list.open && list.press(x, y)) return;
      for (Knob knob : knobs) if (knob.inside(x, y)) dragged = knob;
    } else if (event.getAction() == MouseEvent.DRAG && dragged != null) {
      dragged.drag(x - lastX + lastY - y);
    } else if (event.getAction() == MouseEvent.RELEASE) {
      dragged = null;
    } else if (event.getAction() == MouseEvent.WHEEL) {
      for (DropdownList list : lists) if (list.open) list.scroll(x, y, event.getCount());
    }
    lastX = x;
    lastY = y;
  }
}
