package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * The kind of a contact field (home, work, mobile, ...): its type number and its label.
 */
public class Category implements Serializable {

  private static final long serialVersionUID = 1L;

  private int               type;

  private String            label;

  public Category() {
  }

  public Category(int type, String label) {
    this.type = type;
    this.label = label;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
