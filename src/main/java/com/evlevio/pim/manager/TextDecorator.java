/*
 * Maps a plain string to a decorated CharSequence.
 */
package com.evlevio.pim.manager;

public interface TextDecorator {

    CharSequence decorate(String text);
}
