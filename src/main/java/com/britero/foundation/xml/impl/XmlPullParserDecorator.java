/*
 * Wraps an XmlPullParser and forwards each call to it unchanged, adding one convenience:
 * getAttributeValue with a name only, which looks the attribute up in the namespace fixed at
 * construction. The wrapper keeps no parsing state of its own, so the current position and events
 * always come from the delegate.
 */
package com.britero.foundation.xml.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullParserDecorator implements XmlPullParser {

	/**
	 * A null namespace, which the XmlPullParser API uses when namespace processing is off.
	 */
	private static final String DEFAULT_NAMESPACE = null;

	private XmlPullParser delegate;
	/**
	 * Namespace for the one-argument attribute lookup; it is not changed after construction.
	 */
	private String namespace;

	public XmlPullParserDecorator(XmlPullParser parser) {
		this.delegate = parser;
		this.namespace = DEFAULT_NAMESPACE;
	}

	/**
	 * For namespaced attributes. The namespace comes first in the arguments, unlike in the
	 * single-argument constructor.
	 */
	public XmlPullParserDecorator(String namespace, XmlPullParser parser) {
		this.namespace = namespace;
		this.delegate = parser;
	}

	public void setFeature(String name, boolean state) throws XmlPullParserException {
		delegate.setFeature(name, state);
	}

	public boolean getFeature(String name) {
		return delegate.getFeature(name);
	}

	public void setProperty(String name, Object value) throws XmlPullParserException {
		delegate.setProperty(name, value);
	}

	public Object getProperty(String name) {
		return delegate.getProperty(name);
	}

	public void setInput(Reader input) throws XmlPullParserException {
		delegate.setInput(input);
	}

	public void setInput(InputStream inputStream, String inputEncoding) throws XmlPullParserException {
		delegate.setInput(inputStream, inputEncoding);
	}

	public String getInputEncoding() {
		return delegate.getInputEncoding();
	}

	public void defineEntityReplacementText(String entityName, String replacementText) throws XmlPullParserException {
		delegate.defineEntityReplacementText(entityName, replacementText);

	}

	public int getNamespaceCount(int depth) throws XmlPullParserException {
		return delegate.getNamespaceCount(depth);
	}

	public String getNamespacePrefix(int pos) throws XmlPullParserException {
		return delegate.getNamespacePrefix(pos);
	}

	public String getNamespaceUri(int pos) throws XmlPullParserException {
		return delegate.getNamespaceUri(pos);
	}

	public String getNamespace(String prefix) {
		return delegate.getNamespace(prefix);
	}

	public int getDepth() {
		return delegate.getDepth();
	}

	public String getPositionDescription() {
		return delegate.getPositionDescription();
	}

	public int getLineNumber() {
		return delegate.getLineNumber();
	}

	public int getColumnNumber() {
		return delegate.getColumnNumber();
	}

	public boolean isWhitespace() throws XmlPullParserException {
		return delegate.isWhitespace();
	}

	public String getText() {
		return delegate.getText();
	}

	public char[] getTextCharacters(int[] holderForStartAndLength) {
		return delegate.getTextCharacters(holderForStartAndLength);
	}

	public String getNamespace() {
		return delegate.getNamespace();
	}

	public String getName() {
		return delegate.getName();
	}

	public String getPrefix() {
		return delegate.getPrefix();
	}

	public boolean isEmptyElementTag() throws XmlPullParserException {
		return delegate.isEmptyElementTag();
	}

	public int getAttributeCount() {
		return delegate.getAttributeCount();
	}

	public String getAttributeNamespace(int index) {
		return delegate.getAttributeNamespace(index);
	}

	public String getAttributeName(int index) {
		return delegate.getAttributeName(index);
	}

	public String getAttributePrefix(int index) {
		return delegate.getAttributePrefix(index);
	}

	public String getAttributeType(int index) {
		return delegate.getAttributeType(index);
	}

	public boolean isAttributeDefault(int index) {
		return delegate.isAttributeDefault(index);
	}

	public String getAttributeValue(int index) {
		return delegate.getAttributeValue(index);
	}

	/**
	 * Returns null when the element has no such attribute in that namespace, following the
	 * XmlPullParser contract; callers that parse numbers from it must handle that case.
	 */
	public String getAttributeValue(String attr) {
		return getAttributeValue(namespace, attr);
	}

	public String getAttributeValue(String namespace, String name) {
		return delegate.getAttributeValue(namespace, name);
	}

	/**
	 * Reports the current event without moving the parser; before the first next() this is
	 * START_DOCUMENT.
	 */
	public int getEventType() throws XmlPullParserException {
		return delegate.getEventType();
	}

	/**
	 * Moves to the next START_TAG, END_TAG, TEXT or END_DOCUMENT event, skipping comments and
	 * processing instructions.
	 */
	public int next() throws XmlPullParserException, IOException {
		return delegate.next();
	}

	/**
	 * Unlike next, this also reports comments, ignorable whitespace and other low-level tokens.
	 */
	public int nextToken() throws XmlPullParserException, IOException {
		return delegate.nextToken();
	}

	public void require(int type, String namespace, String name) throws XmlPullParserException, IOException {
		delegate.require(type, namespace, name);
	}

	/**
	 * Valid only on a START_TAG. It returns the element's text and leaves the parser on the
	 * matching END_TAG, so the caller's next step moves past that end tag.
	 */
	public String nextText() throws XmlPullParserException, IOException {
		return delegate.nextText();
	}

	/**
	 * Skips whitespace-only text and returns START_TAG or END_TAG; any other event makes it throw.
	 */
	public int nextTag() throws XmlPullParserException, IOException {
		return delegate.nextTag();
	}
}
