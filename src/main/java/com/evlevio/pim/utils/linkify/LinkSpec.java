package com.evlevio.pim.utils.linkify;

/**
 * A link specification is a Linkify pattern that indicates the URI to link to
 * and the range of the matched text where the link should be applied
 */
public class LinkSpec {
    /**
     * Package-private so the linkify classes can fill these fields directly.
     */
    int    mask;
    int    start;
    int    end;
    String url;
}
