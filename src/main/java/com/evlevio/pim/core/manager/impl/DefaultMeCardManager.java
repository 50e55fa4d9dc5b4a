/*
 * Declares a single private method that takes a response string and has an empty body.
 */
package com.evlevio.pim.core.manager.impl;

public class DefaultMeCardManager {

	private void parser(String response){
	}

}
