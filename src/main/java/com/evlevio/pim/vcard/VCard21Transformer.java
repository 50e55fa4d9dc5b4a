package com.evlevio.pim.vcard;

import org.apache.commons.codec.net.QuotedPrintableCodec;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * VCard2.1 转换基类: a subclass maps its object to property lines (key to value; a key may carry
 * parameters such as "TEL;CELL"), and format writes them between BEGIN and END, each value UTF-8
 * and quoted-printable. Empty values are left out.
 */
public abstract class VCard21Transformer<T> {

    private static final String CRLF = "\r\n";

    protected QuotedPrintableCodec codec = new QuotedPrintableCodec("UTF-8");

    public String format(T value) {
        StringBuilder sb = new StringBuilder("BEGIN:VCARD").append(CRLF).append("VERSION:2.1").append(CRLF);
        if (getAdditional() != null) {
            sb.append(getAdditional()).append(CRLF);
        }
        for (Map.Entry<String, String> entry : executeFormat(value).entrySet()) {
            if (entry.getValue() == null || entry.getValue().replace(";", "").length() == 0) {
                continue;
            }
            try {
                sb.append(entry.getKey()).append(";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:")
                        .append(codec.encode(entry.getValue())).append(CRLF);
            } catch (Exception e) {
                sb.append(entry.getKey()).append(':').append(entry.getValue()).append(CRLF);
            }
        }
        return sb.append("END:VCARD").append(CRLF).toString();
    }

    /** An extra line written after VERSION, or null. */
    protected String getAdditional() {
        return null;
    }

    protected abstract Map<String, String> executeFormat(T value);

    protected abstract T executeParse(Map<String, String> content);

    public abstract boolean isGroup();

    public abstract boolean isContact();

    /**
     * Property values; a structured value is given as its parts and stored joined by ';', a null
     * part as empty.
     */
    protected static class VCard21Map extends LinkedHashMap<String, String> {

        private static final long serialVersionUID = 6310982287151373104L;

        public String put(String key, String... values) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                sb.append(i == 0 ? "" : ";").append(values[i] == null ? "" : values[i]);
            }
            return put(key, sb.toString());
        }
    }
}
