/*
 * Writes a pushed list of CacheIndex entries as an indexs element whose total attribute is the
 * list size, with one attribute-only index element per entry, then flushes and closes the stream.
 * push must come first, because marshal reads the list without a null check. Example: two entries
 * give indexs with total "2" and two index children.
 */
package com.britero.foundation.xml.impl;

import android.content.Context;

import com.britero.cache.model.CacheIndex;
import com.britero.foundation.utils.IOUtils;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Marshaller;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class CacheIndexMarshaller extends AbstractMarshallerUnmarshaller
        implements Marshaller<List<CacheIndex>> {

    private List<CacheIndex> cacheIndexes;

    public CacheIndexMarshaller(Context context) throws XmlPullParserException {
        super(context);
    }

    @Override
    public void marshal(OutputStream outputStream, Marshaller.Listener listener) throws IOException {
        XmlSerializerDecorator xmlSerializer = new XmlSerializerDecorator(
                this.createXmlSerializer(outputStream)
        );

        xmlSerializer.startDocument(true);

        xmlSerializer
                .startTag("indexs")
                .attribute("total", String.valueOf(cacheIndexes.size()));

        // Progress is reported as onMarshal(1) per entry, so a listener sums the calls;
        // onTotalCount is not called here.
        for (CacheIndex cacheIndex : cacheIndexes) {
            xmlSerializer
                    .startTag("index")
                    .attribute("clientId", String.valueOf(cacheIndex.getClientId()))
                    .attribute("clientVersion", String.valueOf(cacheIndex.getClientVersion()))
                    .attribute("index", String.valueOf(cacheIndex.getIndex()));
            xmlSerializer.endTag("index");
            if (listener != null) {
                listener.onMarshal(1);
            }
        }

        xmlSerializer.endTag("indexs");

        xmlSerializer.endDocument();

        // Flushing before the stream is closed pushes any buffered XML out.
        xmlSerializer.flush();

        IOUtils.closeQuietly(outputStream);
    }

    @Override
    public void push(List<CacheIndex> cacheIndexes) {
        this.cacheIndexes = cacheIndexes;
    }
}
