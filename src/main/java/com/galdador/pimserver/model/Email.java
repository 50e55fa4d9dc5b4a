package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * An e-mail address of a contact, with its category.
 */
public class Email implements Serializable {

  private static final long serialVersionUID = 1L;

  private Category          category;

  private String            address;

  public Email() {
  }

  public Email(Category category, String address) {
    this.category = category;
    this.address = address;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }
}
