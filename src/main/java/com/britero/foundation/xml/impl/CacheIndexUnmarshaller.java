/*
 * Parses the indexs document written by CacheIndexMarshaller and reports it through the listener
 * given to unmarshal, which is kept in a field for the inner parser. The indexs start tag reports
 * onTotalCount and then onStart. Each index start tag builds a CacheIndex from its attributes, and
 * its end tag passes that object to onUnmarshal. The indexs end tag reports onFinish, and XML
 * errors are rethrown as RuntimeException.
 */
package com.britero.foundation.xml.impl;

import android.content.Context;

import com.britero.cache.model.CacheIndex;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CacheIndexUnmarshaller extends AbstractMarshallerUnmarshaller
        implements Unmarshaller {

    private Unmarshaller.Listener listener;

    public CacheIndexUnmarshaller(Context context) throws XmlPullParserException {
        super(context);
    }

    @Override
    public void unmarshal(InputStream inputStream, Unmarshaller.Listener listener) throws IOException {
        this.listener = listener;
        XmlPullParser xmlPullParser = this.createXmlPullParser(inputStream);
        try {
            new CacheIndexParser(xmlPullParser).parse();
        } catch (XmlPullParserException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private class CacheIndexParser {
        private XmlPullParserDecorator parser;
        private CacheIndex cacheIndex;

        private CacheIndexParser(XmlPullParser parser) {
            this.parser = new XmlPullParserDecorator(parser);
        }

        public void parse() throws IOException, XmlPullParserException {
            // The do-while handles the event the parser already sits on before advancing, and
            // stops at END_DOCUMENT.
            int eventType = parser.getEventType();
            do {
                if (eventType == XmlPullParser.START_TAG) {
                    processStartElement(parser);
                } else if (eventType == XmlPullParser.END_TAG) {
                    processEndElement(parser);
                }
                eventType = parser.next();
            } while (eventType != XmlPullParser.END_DOCUMENT);
        }

        private void processEndElement(XmlPullParserDecorator parser) {
            // Without a listener, end tags are ignored, while start tags are still parsed.
            if (listener == null) {
                return;
            }
            String tag = parser.getName();

            if (StringUtils.equals("index", tag)) {
                listener.onUnmarshal(cacheIndex);
            } else if (StringUtils.equals("indexs", tag)) {
                listener.onFinish();
            }
        }

        private void processStartElement(XmlPullParserDecorator parser) throws IOException, XmlPullParserException {
            String tag = parser.getName();
            if (StringUtils.equals("indexs", tag)) {
                // total is parsed even when no listener is set, so a non-numeric value throws
                // NumberFormatException either way.
                int total = Integer.parseInt(parser.getAttributeValue("total"));
                if (listener != null) {
                    listener.onTotalCount(total);
                    listener.onStart();
                }
            } else if (StringUtils.equals("index", tag)) {
                // The entry lives in the shared field until its end tag hands it out, and a new
                // index start replaces it; non-numeric attribute values throw
                // NumberFormatException.
                cacheIndex = new CacheIndex();
                cacheIndex.setClientId(
                        Long.valueOf(parser.getAttributeValue("clientId")));
                cacheIndex.setClientVersion(
                        Integer.valueOf(parser.getAttributeValue("clientVersion")));
                cacheIndex.setIndex(
                        Integer.valueOf(parser.getAttributeValue("index")));
            }
        }
    }
}
