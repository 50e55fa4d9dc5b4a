/*
 * Base for the XML readers and writers. The constructor captures the Context and its
 * ContentResolver and builds one pull-parser factory, from which subclasses create UTF-8
 * serializers and parsers bound to their streams. Factory errors during creation are rethrown as
 * RuntimeException, so callers only declare IOException. XmlSerializerCallbackMapper lets a
 * subclass collect write steps under a group name and emit them later.
 */
package com.britero.foundation.xml;

import android.content.ContentResolver;
import android.content.Context;

import com.britero.foundation.xml.impl.XmlSerializerDecorator;
import com.britero.synclib.manager.PimLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public abstract class AbstractMarshallerUnmarshaller {
    protected static final PimLogger logger = new PimLogger(AbstractMarshallerUnmarshaller.class);

    public static final String ENCODING = "utf-8";

    protected ContentResolver resolver;

    protected Context context;

    protected XmlPullParserFactory xmlPullParserFactory;

    public AbstractMarshallerUnmarshaller(Context context) throws XmlPullParserException {
        this.context = context;
        resolver = context.getContentResolver();
        xmlPullParserFactory = createXmlPullParserFactory();
    }

    private XmlPullParserFactory createXmlPullParserFactory() throws XmlPullParserException {
        // The factory class names come from the XmlPullParserFactory system property; namespace
        // processing and validation are off, so tag names come back as written in the document.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance(
                System.getProperty(XmlPullParserFactory.PROPERTY_NAME), null
        );
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        return factory;
    }

    /**
     * A new serializer is made on each call, so each output stream gets its own writer state.
     */
    protected XmlSerializer createXmlSerializer(OutputStream outputStream) throws IOException {
        try {
            XmlSerializer xmlSerializer = xmlPullParserFactory.newSerializer();
            xmlSerializer.setOutput(outputStream, ENCODING);
            return xmlSerializer;
        } catch (XmlPullParserException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    protected XmlPullParser createXmlPullParser(InputStream inputStream) throws IOException {
        try {
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(inputStream, ENCODING);
            return xmlPullParser;
        } catch (XmlPullParserException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    protected interface XmlSerializerCallback {
        void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException;
    }

    /**
     * Being a HashMap, the group keys iterate in no fixed order, and as an inner class it needs an
     * enclosing instance. add creates the list on a key's first use and keeps callbacks in the
     * order they were added.
     */
    public class XmlSerializerCallbackMapper extends HashMap<String, List<XmlSerializerCallback>> {

        public void add(String key, XmlSerializerCallback callback) {
            List<XmlSerializerCallback> xmlSerializerCallbacks = this.get(key);
            if (xmlSerializerCallbacks == null) {
                xmlSerializerCallbacks = new ArrayList<>();
                this.put(key, xmlSerializerCallbacks);
            }
            xmlSerializerCallbacks.add(callback);
        }
    }
}
