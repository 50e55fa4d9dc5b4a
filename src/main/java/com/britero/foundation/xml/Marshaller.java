/*
 * Contract for XML writers: marshal writes to a stream and reports a total and progress to a
 * Listener.
 */
package com.britero.foundation.xml;

import java.io.IOException;
import java.io.OutputStream;

public interface Marshaller<T> {

    void marshal(OutputStream outputStream, Listener listener) throws IOException;

    void push(T t);

    interface Listener {
        void onTotalCount(int count);
        void onMarshal(int count);
    }
}
