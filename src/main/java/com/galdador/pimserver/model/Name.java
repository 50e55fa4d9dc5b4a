/*
 * Holds the parts of a person's name and derives a display name from them when none was set.
 * Equality and hash code use only family, given and nick names. Two names that differ only in
 * display name therefore compare equal. Both methods use commons-lang builders over the same
 * fields, which keeps them consistent.
 */
package com.galdador.pimserver.model;

import com.galdador.foundation.lang.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Name implements Serializable {

  private static final long serialVersionUID = -1893227890765315347L;

  private String            nickName;

  private String            displayName;

  private String            familyName;

  private String            givenName;

  public Name() {
  }

  /**
   * @param displayName
   */
  public Name(String displayName) {
    this.displayName = displayName;
  }

  /**
   * @param familyName
   * @param givenName
   */
  public Name(String familyName, String givenName) {
    super();
    this.familyName = familyName;
    this.givenName = givenName;
  }

  /**
   * @return the familyName
   */
  public String getFamilyName() {
    return familyName;
  }

  /**
   * @param familyName
   *          the familyName to set
   */
  public void setFamilyName(String familyName) {
    this.familyName = familyName;
  }

  /**
   * @return the givenName
   */
  public String getGivenName() {
    return givenName;
  }

  /**
   * @param givenName
   *          the givenName to set
   */
  public void setGivenName(String givenName) {
    this.givenName = givenName;
  }

  /**
   * @return the nickName
   */
  public String getNickName() {
    return nickName;
  }

  /**
   * @param nickName
   *          the nickName to set
   */
  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getDisplayName() {
    // When the stored displayName is blank, the result is the family name followed by the given
    // name, each passed through trimToEmpty, with no separator. A non-blank displayName is
    // returned unchanged.
    return StringUtils.isBlank(displayName) ? StringUtils.trimToEmpty(familyName) + StringUtils.trimToEmpty(givenName)
                                           : displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  @Override
  public boolean equals(Object obj) {
    // Null and any object that is not a Name are unequal; subclasses of Name pass this check.
    if (!(obj instanceof Name)) {
      return false;
    }
    Name other = (Name) obj;
    return new EqualsBuilder().append(familyName, other.familyName).append(givenName, other.givenName).append(nickName,
                                                                                                              other.nickName).isEquals();
  }

  @Override
  public int hashCode() {
    // Appends the same three fields in the same order as equals, so equal names hash alike.
    return new HashCodeBuilder().append(familyName).append(givenName).append(nickName).toHashCode();
  }
}
