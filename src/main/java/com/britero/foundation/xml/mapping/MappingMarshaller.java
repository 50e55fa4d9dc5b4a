/*
 * Writes the list of SyncMapping objects given to push as an XML document: a "mappings" root
 * carrying a total, then one empty "mapping" element per entry whose data type is set, with its
 * ids and versions as attributes. push must be called before marshal, because marshal reads the
 * stored list directly. The output stream is closed when writing ends.
 */
package com.britero.foundation.xml.mapping;

import android.content.Context;

import com.britero.foundation.utils.IOUtils;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Marshaller;
import com.britero.foundation.xml.impl.XmlSerializerDecorator;
import com.britero.synclib.proto.model.SyncMapping;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MappingMarshaller extends AbstractMarshallerUnmarshaller implements Marshaller<List<SyncMapping>> {

  private List<SyncMapping> mappings;

  public MappingMarshaller(Context context) throws XmlPullParserException {
    super(context);
  }

  @Override
  public void marshal(OutputStream out, Listener listener) throws IOException {

    XmlSerializerDecorator s = new XmlSerializerDecorator(createXmlSerializer(out));

    // Standalone is declared true and the encoding is left to the serializer's output setting.
    s.startDocument(Boolean.TRUE);
    // The total counts every entry, including those skipped below for a null data type.
    s.startTag("mappings").attribute("total", String.valueOf(mappings.size()));
    logger.debug("sync#marshaller total:%0", mappings.size());

    for (SyncMapping mapping : mappings) {
      if (mapping.getDataType() != null) {
        s
         .startTag("mapping")
         .attribute("dataType", mapping.getDataType().name())
         .attribute("clientId", mapping.getClientId())
         .attribute("serverId", mapping.getServerId())
         .attribute("clientVersion", String.valueOf(mapping.getClientVersion()))
         .attribute("serverVersion", String.valueOf(mapping.getServerVersion()))
         .attribute("photoId", mapping.getPhotoId())
         .attribute("serverPortraitVersion", String.valueOf(mapping.getServerPortraitVersion()))
         .endTag("mapping");
      }

      // The listener is told once per entry, whether or not an element was written for it.
      if (listener != null) {
        listener.onMarshal(1);
      }
    }

    s.endTag("mappings");
    s.endDocument();
    s.flush();

    // The stream is closed here, so callers cannot append to it afterwards.
    IOUtils.closeQuietly(out);
  }

  @Override
  public void push(List<SyncMapping> e) {
    this.mappings = e;
  }

}
