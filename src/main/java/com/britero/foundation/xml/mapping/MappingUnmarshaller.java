/*
 * Reads a "mappings" XML document and hands each mapping to a listener as soon as it is parsed. An
 * inner parser walks the pull events: at the "mappings" start tag it reports the total and start,
 * at each "mapping" start tag it builds a SyncMapping from the attributes, at that element's end
 * tag it passes the object on, and at the "mappings" end tag it calls onFinish. The listener is
 * kept in a field that the inner parser reads.
 */
package com.britero.foundation.xml.mapping;

import android.content.Context;

import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.impl.XmlPullParserDecorator;
import com.britero.synclib.proto.model.SyncMapping;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MappingUnmarshaller extends AbstractMarshallerUnmarshaller implements Unmarshaller {

  private Listener listener;

  public MappingUnmarshaller(Context context) throws XmlPullParserException {
    super(context);
  }

  @Override
  public void unmarshal(InputStream is, Listener listener) throws IOException {
    // Stored before parsing because MappingParser reads this outer field; a null listener means
    // the document is parsed but nothing is reported.
    this.listener = listener;

    XmlPullParser p = createXmlPullParser(is);
    try {
      new MappingParser(p).parse();
    } catch (final XmlPullParserException e) {
      // unmarshal only declares IOException, so parser errors are rethrown unchecked with the same
      // message and cause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  private class MappingParser {

    /**
     * Holds the object built at the last "mapping" start tag until its end tag hands it to the
     * listener.
     */
    private SyncMapping mapping;
    private XmlPullParserDecorator parser;

    private MappingParser(XmlPullParser parser) {
      this.parser = new XmlPullParserDecorator(parser);
    }

    public void parse() throws IOException, XmlPullParserException {

      // The do-while handles the current event before advancing; the END_DOCUMENT event itself is
      // never processed.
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

    /**
     * With no listener, end tags are ignored entirely.
     */
    private void processEndElement(XmlPullParserDecorator p) {
      if (listener == null) {
        return;
      }
      String tag = p.getName();
      if (StringUtils.equals("mapping", tag)) {
        listener.onUnmarshal(mapping);
      } else if (StringUtils.equals("mappings", tag)) {
        listener.onFinish();
      }
    }

    private void processStartElement(XmlPullParserDecorator p) throws IOException, XmlPullParserException {
      String tag = p.getName();
      if (StringUtils.equals("mappings", tag)) {
        // parseInt throws NumberFormatException if the total attribute is not a decimal integer.
        int total = Integer.parseInt(p.getAttributeValue("total"));
        logger.debug("sync#unmarshaller total:%0", total);
        if (listener != null) {
          listener.onTotalCount(total);
          listener.onStart();
        }
      } else if (StringUtils.equals("mapping", tag)) {
        mapping = new SyncMapping();
        // The attribute must hold the exact name of a DataType constant, as written by name() in
        // the marshaller, or valueOf throws.
        mapping.setDataType(SyncMapping.DataType.valueOf(p.getAttributeValue("dataType")));
        mapping.setClientId(p.getAttributeValue("clientId"));
        mapping.setServerId(p.getAttributeValue("serverId"));
        // Each version attribute must be a decimal integer, or Integer.valueOf throws
        // NumberFormatException.
        mapping.setClientVersion(Integer.valueOf(p.getAttributeValue("clientVersion")));
        mapping.setServerVersion(Integer.valueOf(p.getAttributeValue("serverVersion")));
        mapping.setPhotoId(p.getAttributeValue("photoId"));
        mapping.setServerPortraitVersion(Integer.valueOf(p.getAttributeValue("serverPortraitVersion")));
      }
    }
  }
}
