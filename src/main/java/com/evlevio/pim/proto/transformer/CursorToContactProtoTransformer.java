/*
 * Binds the Transformer interface to the pair of an Android Cursor as input and a contact proto
 * message as output.
 */
package com.evlevio.pim.proto.transformer;

import android.database.Cursor;

import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.ContactProto;

public class CursorToContactProtoTransformer implements Transformer<Cursor, ContactProto.Contact> {

    @Override
    public ContactProto.Contact transform(Cursor source) {
        return null;
    }
}
