package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * An instant messaging account of a contact, with its category.
 */
public class InstantMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private Category          category;

  private String            account;

  public InstantMessage() {
  }

  public InstantMessage(Category category, String account) {
    this.category = category;
    this.account = account;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }
}
