/*
 * Contract for XML readers: unmarshal parses a stream and reports lifecycle events and each
 * decoded object to a Listener.
 */
package com.britero.foundation.xml;

import java.io.IOException;
import java.io.InputStream;

public interface Unmarshaller {

    void unmarshal(InputStream inputStream, Listener listener) throws IOException;

    interface Listener<T> {
        void onTotalCount(int totalCount);
        void onUnmarshal(T t);
        void onStart();
        void onFinish();
        void onAnalysis();
        void onDeleteContacts();
    }

}
