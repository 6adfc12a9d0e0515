// Replacement for the controlP5 library: what a menu hands to the sketch's controlEvent when an
// item is chosen.
package controlP5;

public class ControlEvent {
  private final DropdownList group;

  ControlEvent(DropdownList group) {
    this.group = group;
  }

  public boolean isGroup() {
    return group != null;
  }

  public boolean isController() {
    return group == null;
  }

  public DropdownList group() {
    return group;
  }
}
