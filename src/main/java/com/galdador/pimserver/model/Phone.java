package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * A phone number of a contact, with its category.
 */
public class Phone implements Serializable {

  private static final long serialVersionUID = 1L;

  private Category          category;

  private String            number;

  public Phone() {
  }

  public Phone(Category category, String number) {
    this.category = category;
    this.number = number;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }
}
