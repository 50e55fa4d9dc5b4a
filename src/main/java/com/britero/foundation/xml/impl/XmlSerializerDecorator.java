/*
 * Wraps an XmlPull serializer and forwards each XmlSerializer call to it unchanged, adding shorter
 * overloads that fill in the namespace given at construction. The name-only startTag, attribute
 * and endTag return the decorator itself, so calls can be chained without losing those overloads.
 * The name-only attribute trims its value and turns null into an empty string. encloseTag writes a
 * start tag, trimmed text and an end tag only when the text is not blank.
 */
package com.britero.foundation.xml.impl;

import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.xmlpull.v1.XmlSerializer;

/**
 * Decorates a {@link org.xmlpull.v1.XmlSerializer} object so that it can be programmed with fewer
 * keystrokes.
 * 
 *
 */
public class XmlSerializerDecorator implements XmlSerializer {

  /**
   * The one-argument constructor uses this null value, so the name-only overloads then pass a null
   * namespace to the delegate.
   */
  private static final String DEFAULT_NAMESPACE = null;

  private XmlSerializer delegate;
  /**
   * Namespace applied by every name-only tag and attribute call and by encloseTag; it is fixed for
   * the life of the decorator.
   */
  private String namespace;

  public XmlSerializerDecorator(XmlSerializer delegate, String namespace) {
    this.delegate = delegate;
    this.namespace = namespace;
  }

  public XmlSerializerDecorator(XmlSerializer delegate) {
    this.delegate = delegate;
    this.namespace = DEFAULT_NAMESPACE;
  }

  @Override
  public void setFeature(String name, boolean state) throws IllegalArgumentException,
      IllegalStateException {
    delegate.setFeature(name, state);
  }

  @Override
  public boolean getFeature(String name) {
    return delegate.getFeature(name);
  }

  @Override
  public void setProperty(String name, Object value) throws IllegalArgumentException,
      IllegalStateException {
    delegate.setProperty(name, value);
  }

  @Override
  public Object getProperty(String name) {
    return delegate.getProperty(name);
  }

  @Override
  public void setOutput(OutputStream os, String encoding) throws IOException,
      IllegalArgumentException, IllegalStateException {
    delegate.setOutput(os, encoding);
  }

  @Override
  public void setOutput(Writer writer) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.setOutput(writer);
  }

  @Override
  public void startDocument(String encoding, Boolean standalone) throws IOException,
      IllegalArgumentException, IllegalStateException {
    delegate.startDocument(encoding, standalone);
  }

  public void startDocument(Boolean standalone) throws IOException,
      IllegalArgumentException, IllegalStateException {
    // Passes a null encoding, so the delegate falls back to the one given to setOutput, if any.
    delegate.startDocument(null, standalone);
  }


  @Override
  public void endDocument() throws IOException, IllegalArgumentException, IllegalStateException {
    delegate.endDocument();
  }

  @Override
  public void setPrefix(String prefix, String namespace) throws IOException,
      IllegalArgumentException, IllegalStateException {
    delegate.setPrefix(prefix, namespace);
  }

  @Override
  public String getPrefix(String namespace, boolean generatePrefix) throws IllegalArgumentException {
    return delegate.getPrefix(namespace, generatePrefix);
  }

  @Override
  public int getDepth() {
    return delegate.getDepth();
  }

  @Override
  public String getNamespace() {
    return delegate.getNamespace();
  }

  @Override
  public String getName() {
    return delegate.getName();
  }

  /**
   * Returns the delegate's result, not the decorator, so a chain that starts here continues on the
   * wrapped serializer and loses the short overloads.
   */
  @Override
  public XmlSerializer startTag(String namespace, String name) throws IOException,
      IllegalArgumentException, IllegalStateException {
    return delegate.startTag(namespace, name);
  }

  /**
   * Returns this rather than the delegate's result so further name-only calls stay on the
   * decorator.
   */
  public XmlSerializerDecorator startTag(String name) throws IOException,
      IllegalArgumentException, IllegalStateException {
    delegate.startTag(namespace, name);
    return this;
  }


  @Override
  public XmlSerializer attribute(String namespace, String name, String value) throws IOException,
      IllegalArgumentException, IllegalStateException {
    return delegate.attribute(namespace, name, value);
  }

  /**
   * trimToEmpty means a null value still writes the attribute, as an empty string, and a value
   * such as "  abc " is written as "abc".
   */
  public XmlSerializerDecorator attribute(String name, String value) throws
      IOException, IllegalArgumentException, IllegalStateException {
    delegate.attribute(namespace, name, StringUtils.trimToEmpty(value));
    return this;
  }


  @Override
  public XmlSerializer endTag(String namespace, String name) throws IOException,
      IllegalArgumentException, IllegalStateException {
    return delegate.endTag(namespace, name);
  }

  /**
   * Must be given the same name as the matching startTag, since both use the same stored
   * namespace.
   */
  public XmlSerializerDecorator endTag(String name) throws IOException,
      IllegalArgumentException, IllegalStateException {
    delegate.endTag(namespace, name);
    return this;
  }

  @Override
  public XmlSerializer text(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    return delegate.text(text);
  }

  /**
   * Nothing is written for null, empty or whitespace-only text; for example tag "note" with text "
   * hi " writes <note>hi</note>.
   */
  public XmlSerializerDecorator encloseTag(String tagName, String text) throws IOException {
    if (StringUtils.isNotBlank(text)) {
      // The two-argument startTag returns the delegate, so text and endTag run on the wrapped
      // serializer directly.
      startTag(namespace, tagName).text(StringUtils.trim(text)).endTag(namespace, tagName);
    }
    return this;
  }

  @Override
  public XmlSerializer text(char[] chars, int start, int length) throws IOException,
      IllegalArgumentException, IllegalStateException {
    return delegate.text(chars, start, length);
  }

  @Override
  public void cdsect(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.cdsect(text);
  }

  @Override
  public void entityRef(String name) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.entityRef(name);
  }

  @Override
  public void processingInstruction(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.processingInstruction(text);
  }

  @Override
  public void comment(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.comment(text);
  }

  @Override
  public void docdecl(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.docdecl(text);
  }

  @Override
  public void ignorableWhitespace(String text) throws IOException, IllegalArgumentException,
      IllegalStateException {
    delegate.ignorableWhitespace(text);
  }

  @Override
  public void flush() throws IOException {
    delegate.flush();
  }
}
